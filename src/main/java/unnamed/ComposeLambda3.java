/*
 * Compose callback that draws a CloseableScreen in one of two ways fixed at construction. Variant
 * 0 feeds the screen's progress, step index, label and enabled flag into
 * ShapeDefault.StepperContent along with two callbacks kept in the composition; variant 1 hands
 * rendering to the screen's content method.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda3 implements Function2 {

    /**
     * Set to 0 by the one-argument constructor and 1 by the two-argument one; being final, invoke
     * always takes the same branch for a given instance.
     */
    public final byte variant;

    public final CloseableScreen screen;

    public ComposeLambda3(CloseableScreen closeableScreen) {
        this.variant = 0;
        this.screen = closeableScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b2 = this.variant;
        CloseableScreen closeableScreen = this.screen;
        switch (b2) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The second test is false only when the low two bits of the changed flag are 2,
                // as with a flag of 6; if shouldExecute declines, the whole group is skipped.
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    float f = closeableScreen.progress;
                    int i = closeableScreen.stepIndex;
                    String str = closeableScreen.label;
                    boolean z = closeableScreen.enabled;
                    // Each callback is rebuilt only when the screen changed or its slot still
                    // holds EMPTY; the two reads use consecutive slots, so their order must stay
                    // fixed.
                    boolean changed = composer.changed((Object) closeableScreen);
                    Object rememberedValue = composer.rememberedValue();
                    Object colorPalette = ComposerConstants.EMPTY;
                    if (changed || rememberedValue == colorPalette) {
                        rememberedValue = new ThunkDispatcher((byte) 0, closeableScreen);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changed2 = composer.changed((Object) closeableScreen);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == colorPalette) {
                        rememberedValue2 = new CollectorWrapper((byte) 4, closeableScreen);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ShapeDefault.StepperContent(f, i, str, z, function0, (Function1) rememberedValue2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flag is only unboxed, not passed on. Content always receives
                // TypeCaptureUtils.updateChangedFlags(1).
                closeableScreen.content(TypeCaptureUtils.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int is ignored and only selects this variant.
     */
    public ComposeLambda3(CloseableScreen closeableScreen, int i) {
        this.variant = 1;
        this.screen = closeableScreen;
    }
}
