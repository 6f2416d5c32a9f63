/*
 * Captures every argument of a renderFilledButton call so it can be run again later as a
 * two-argument function taking a Composer and an Integer. invoke forwards the captured values
 * unchanged, supplies only the Composer and the changed flags per call, and always returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 implements Function2 {
    public final SessionHelper owner;
    public final String label;
    public final Function2 content;
    public final boolean enabled;
    public final UnitValue config;
    public final MutableInteractionSource options;
    public final ComposableLambda leadingProvider;
    public final Shape modifier;
    public final ColorScheme parameters;
    public final PaddingValues state;
    public final ComposableLambda trailingProvider;
    /**
     * Raw flags from the captured call; invoke sets bit 0 before passing them through
     * TypeCaptureUtils.mixBits.
     */
    public final int flags;

    public ContentLambda7(
            SessionHelper receiver,
            String label,
            Function2 content,
            boolean enabled,
            UnitValue config,
            MutableInteractionSource options,
            ComposableLambda leadingProvider,
            Shape modifier,
            ColorScheme parameters,
            PaddingValues state,
            ComposableLambda trailingProvider,
            int flags
    ) {
        this.owner = receiver;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.config = config;
        this.options = options;
        this.leadingProvider = leadingProvider;
        this.modifier = modifier;
        this.parameters = parameters;
        this.state = state;
        this.trailingProvider = trailingProvider;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // A non-Composer first argument throws ClassCastException; the second must be a non-null
        // Integer, but its value is ignored.
        Composer composer = (Composer) param1;
        ((Integer) param2).getClass();
        // For example, flags 6 becomes 7 before mixing, while odd flags reach mixBits unchanged.
        int changed = TypeCaptureUtils.mixBits(flags | 1);

        this.owner.renderFilledButton(
                this.label,
                this.content,
                this.enabled,
                this.config,
                this.options,
                this.leadingProvider,
                this.modifier,
                this.parameters,
                this.state,
                this.trailingProvider,
                composer,
                changed
        );

        return Unit.INSTANCE;
    }
}
