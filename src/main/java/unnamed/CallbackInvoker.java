/*
 * Stores every argument of a ComposeSliderUtils.StepsSlider call and replays that call each time
 * it is invoked with a Composer. The stored fields are final, so every invocation passes the same
 * slider settings. Only the flag value is recomputed on each call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements Function2 {
    public final float strokeWidth;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final SliderColors colors;
    public final int flags;
    public final SliderShape shape;
    public final int sizeFlags;
    public final short extraFlags;

    public CallbackInvoker(
            final float strokeWidth,
            final Function1 onChange,
            final Modifier modifier,
            final boolean enabled,
            final SliderColors colors,
            final int flags,
            final SliderShape shape,
            final int sizeFlags,
            final int extraFlags
    ) {
        this.strokeWidth = strokeWidth;
        this.onChange = onChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.flags = flags;
        this.shape = shape;
        this.sizeFlags = sizeFlags;
        // The int argument is narrowed to short, so any bits above the low 16 are dropped before
        // the value reaches StepsSlider.
        this.extraFlags = (short) extraFlags;
    }

    /**
     * Apart from the cast on the next line, the changed argument is ignored; flags come only from
     * the captured fields.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on in sizeFlags before mixBits runs. For example, sizeFlags 6 becomes 7,
        // and the result is passed as StepsSlider's defaults flag.
        final int defaultsChanged = TypeCaptureUtils.mixBits(this.sizeFlags | 1);
        ComposeSliderUtils.StepsSlider(this.strokeWidth, this.onChange, this.modifier, this.enabled, this.colors, this.flags, this.shape, composer2, defaultsChanged, this.extraFlags);
        return Unit.INSTANCE;
    }
}
