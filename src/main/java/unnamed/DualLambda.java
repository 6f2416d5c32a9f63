/*
 * Compose content lambda whose behavior is chosen by kind, which each constructor fixes. Kind 0
 * renders ComposeSliderUtils.SliderEffect from a callback, two SliderValues, a ProgressState and a
 * float. Kind 1 renders ItemActions.selectionList from a list, a set, a callback and a Modifier.
 * Both paths take the Composer as the first argument and null-check the Integer second argument.
 * Both pass TypeCaptureUtils.mixBits(3073) last.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualLambda implements Function2 {
    /**
     * 0 from the slider constructor and 1 from the list constructor; invoke sends any value other
     * than 0 down the list path.
     */
    public final byte kind;
    /**
     * first, second and third hold constructor arguments as Object and are cast back in invoke, so
     * their real types depend on kind.
     */
    public final Object first;
    public final Object second;
    public final Function1 callback;
    public final Object third;
    public final float density;

    public DualLambda(Function1 function1, SliderValue sliderValue, SliderValue sliderValue2, ProgressState progressState, float f, int i) {
        this.kind = 0;
        this.callback = function1;
        this.first = sliderValue;
        this.second = sliderValue2;
        this.third = progressState;
        this.density = f;
    }

    public DualLambda(List list, Set set, Function1 function1, Modifier modifier2, float f, int i) {
        this.kind = 1;
        this.first = list;
        this.second = set;
        this.callback = function1;
        this.third = modifier2;
        this.density = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The same mixed value is computed on both paths, so the two branches differ only
                // in which composable they call.
                final int iMixBits = TypeCaptureUtils.mixBits(3073);
                ComposeSliderUtils.SliderEffect(
                        this.callback,
                        (SliderValue) this.first,
                        (SliderValue) this.second,
                        (ProgressState) this.third,
                        this.density, composer, iMixBits);
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                final int iMixBits2 = TypeCaptureUtils.mixBits(3073);
                ItemActions.selectionList((List) this.first, (Set) this.second,
                        this.callback, (Modifier) this.third,
                        this.density, composer2, iMixBits2);
                return Unit.INSTANCE;
        }
    }
}
