/*
 * Composable content lambda that captures fourteen values at construction and, when invoked with a
 * Composer, forwards them all to ContentScreens.content. The changed mask it passes is not read
 * from the call's second argument; it comes from a fixed seed run through
 * TypeCaptureUtils.mixBits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda3 implements Function2 {
    public final String tag;
    public final String contentDescription;
    public final AssetInfo2 state;
    public final QuoteInfo shape;
    public final Throwable error;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final boolean pressed;

    public final Function1 onClick;

    public final Function1 onLongClick;

    public final DismissCallback colors;

    public final ActionCallbacks typography;

    public final CoroutineScope scope;

    public ContentLambda3(String tag, String contentDescription, AssetInfo2 state, QuoteInfo shape, Throwable error, boolean enabled, boolean visible, boolean selected, boolean pressed, Function1 onClick, Function1 onLongClick, DismissCallback colors, ActionCallbacks typography, CoroutineScope scope, int $changed) {
        this.tag = tag;
        this.contentDescription = contentDescription;
        this.state = state;
        this.shape = shape;
        this.error = error;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.pressed = pressed;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.colors = colors;
        this.typography = typography;
        this.scope = scope;
    }

    /**
     * p1 must be a Composer, and p2 is cast to Integer and unboxed. A null p2 therefore fails with
     * NullPointerException, and any other type with ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer $composer = (Composer)p1;
        ((Integer)p2).intValue();
        int $dirty1;
        $dirty1 = 805310977;
        $dirty1 = TypeCaptureUtils.mixBits($dirty1);

        ContentScreens.content(this.tag, this.contentDescription, this.state, this.shape, this.error, this.enabled, this.visible, this.selected, this.pressed, this.onClick, this.onLongClick, this.colors, this.typography, this.scope, $composer, $dirty1);

        // Returns Unit to satisfy Function2's Object result.
        return Unit.INSTANCE;
    }
}
