package unnamed;

import androidx.compose.material3.SliderState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that draws the slider thumb again with the captured value, measurer,
 * state and enabled flag.
 */
public final class ComposeLambdaInvoker implements Function2 {
    public final float value;
    public final Measurer measurer;
    public final SliderState sliderState;
    public final boolean enabled;

    /**
     * The changed argument is accepted but never stored.
     */
    public ComposeLambdaInvoker(float value, Measurer measurer, SliderState sliderState, boolean enabled, int changed) {
        this.value = value;
        this.measurer = measurer;
        this.sliderState = sliderState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask comes from a fixed constant, not from any captured field.
        int changed = TypeCaptureUtils.mixBits(1572919);
        ComposeSliderUtils.Thumb(this.value, this.measurer, this.sliderState, this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
