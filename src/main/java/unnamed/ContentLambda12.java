/*
 * Captures every argument of one o08.c call together with its two change masks, so invoking it
 * with a Composer repeats that call. The Integer second argument is only checked for null. The
 * changed mask gets its low bit set before passing through hno.f, while the default mask goes
 * through hno.f unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda12 implements Function2 {
    public final vac modifier;
    public final TextInput textInput;
    public final Function1 onResult;
    public final boolean enabled;
    public final Map values;
    public final androidx.compose.ui.text.TextStyle dpSize;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final a07 fontFamily;
    public final g0h style;
    public final TimeProvider timeProvider;
    public final Function1 onEvent;
    /**
     * Change mask from the original call, kept as received and adjusted only at invoke time.
     */
    public final int changed;
    public final int changedDefault;

    public ContentLambda12(vac modifier, TextInput textInput, Function1 onResult, boolean enabled, Map values, androidx.compose.ui.text.TextStyle dpSize, int overflow, boolean softWrap, int maxLines, int minLines, a07 fontFamily, g0h style, TimeProvider timeProvider, Function1 onEvent, int changed, int changedDefault) {
        this.modifier = modifier;
        this.textInput = textInput;
        this.onResult = onResult;
        this.enabled = enabled;
        this.values = values;
        this.dpSize = dpSize;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.fontFamily = fontFamily;
        this.style = style;
        this.timeProvider = timeProvider;
        this.onEvent = onEvent;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 changes the mask before hno.f: 6 becomes 7, and 7 stays 7.
        int changedFlags = hno.f(this.changed | 1);
        int defaultFlags = hno.f(this.changedDefault);
        o08.c(this.modifier, this.textInput, this.onResult, this.enabled, this.values, this.dpSize, this.overflow, this.softWrap, this.maxLines, this.minLines, this.fontFamily, this.style, this.timeProvider, this.onEvent, composer, changedFlags, defaultFlags);
        // Returns Unit as the Function2 result; the real work is the side effect of o08.c on the
        // composer.
        return Unit.INSTANCE;
    }
}
