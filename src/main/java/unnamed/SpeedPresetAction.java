/*
 * A no-argument click action that reports one preset to a two-argument callback as a label plus a
 * factor. Preset 0 is +20% (1.2), 1 is -10% (0.9), 2 is -20% (0.8), and any other value is +10%
 * (1.1). Each factor first passes through reciprocalIfNeeded with isSelected, and the callback's
 * result is dropped in favor of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.swap.SwapComposablesKt;

public final class SpeedPresetAction implements Function0 {

    public final byte preset;

    public final Function2 callback;

    public final boolean isSelected;

    public SpeedPresetAction(Function2 callback, boolean isSelected, byte preset) {
        this.preset = preset;
        this.callback = callback;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.preset) {
            case 0:
                this.callback.invoke("+20%", SwapComposablesKt.reciprocalIfNeeded(1.2F, this.isSelected));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("-10%", SwapComposablesKt.reciprocalIfNeeded(0.9F, this.isSelected));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke("-20%", SwapComposablesKt.reciprocalIfNeeded(0.8F, this.isSelected));
                return Unit.INSTANCE;
            default:
                this.callback.invoke("+10%", SwapComposablesKt.reciprocalIfNeeded(1.1F, this.isSelected));
                return Unit.INSTANCE;
        }
    }
}
