/*
 * Captures every argument of one ActionRenderer.render call so Compose can call it again as a
 * two-argument function that receives a Composer. Each invoke replays the stored values unchanged,
 * adding only the current composer and a recomputed style word.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionHandler implements Function2 {
    public final ComposableLambda onClick;
    public final ComposableLambda subtitle;
    public final Modifier options;
    public final ActionSettings settings;
    public final float elevation;
    public final long maxWidth;
    public final long minWidth;
    public final long paddingEnd;
    public final long paddingStart;
    public final long spacing;
    public final ComposableLambda title;
    public final ComposableLambda leadingContent;
    public final ComposableLambda trailingContent;
    public final byte flags;
    public final boolean enabled;
    public final Shape shape;
    public final short style;
    public final int changed;

    public ComposeActionHandler(Modifier options, ActionSettings settings, ComposableLambda leadingContent, ComposableLambda trailingContent, ComposableLambda title, ComposableLambda subtitle, int flags, boolean enabled, Shape shape, float elevation, long minWidth, long maxWidth, long paddingStart, long paddingEnd, long spacing, ComposableLambda onClick, int style, int changed) {
        this.options = options;
        this.settings = settings;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.title = title;
        this.subtitle = subtitle;
        // Narrowed to a byte, so only the low eight bits survive: a flags value of 300 is stored
        // as 44.
        this.flags = (byte) flags;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.spacing = spacing;
        this.onClick = onClick;
        // Narrowed to a short, keeping the low sixteen bits: 70000 is stored as 4464.
        this.style = (short) style;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mixBits;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored style is forced on before mixing, so style 4 and style 5
        // both pass 5 to mixBits.
        mixBits = TypeCaptureUtils.mixBits(this.style | 1);
        ActionRenderer.render(this.options, this.settings, this.leadingContent, this.trailingContent, this.title, this.subtitle, this.flags, this.enabled, this.shape, this.elevation, this.minWidth, this.maxWidth, this.paddingStart, this.paddingEnd, this.spacing, this.onClick, composer, mixBits, this.changed);
        return Unit.INSTANCE;
    }
}
