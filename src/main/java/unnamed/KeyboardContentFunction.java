/*
 * Compose content lambda with two variants over a PerpsAdjustBottomSheetDialogFragment, chosen by
 * mode. Mode 0 renders an ActionRow whose four callbacks are AdjustAction instances with kinds 0
 * to 3. Each callback is remembered in the composition and rebuilt only when the holder instance
 * changes. Mode 1 renders the holder's Content. Both variants return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyboardContentFunction implements Function2 {
    public final byte mode;
    public final PerpsAdjustBottomSheetDialogFragment stateHolder;

    /**
     * Builds the action-row variant, mode 0.
     */
    public KeyboardContentFunction(PerpsAdjustBottomSheetDialogFragment stateHolder) {
        this.mode = 0;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte currentMode = mode;
        PerpsAdjustBottomSheetDialogFragment stateHolder = this.stateHolder;
        switch (currentMode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The low bits of changed go to ComposerHelper.shouldExecute; when it returns
                // false, the group is skipped. Example: changed = 2 passes 0 and false.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    // Remembered slots are read positionally, so these four rememberedValue calls
                    // must keep this order for each slot to map back to the same action on
                    // recomposition.
                    boolean invalid = composer.changedInstance(stateHolder);
                    Object cached = composer.rememberedValue();
                    // A new AdjustAction is stored when the holder instance changed or the slot
                    // still holds the ComposerConstants.a sentinel.
                    if (invalid || cached == ComposerConstants.a) {
                        cached = new AdjustAction(stateHolder, (byte) 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 first = (Function0) cached;
                    boolean invalid2 = composer.changedInstance(stateHolder);
                    Object cached2 = composer.rememberedValue();
                    if (invalid2 || cached2 == ComposerConstants.a) {
                        cached2 = new AdjustAction(stateHolder, (byte) 1);
                        composer.updateRememberedValue(cached2);
                    }
                    Function0 second = (Function0) cached2;
                    boolean invalid3 = composer.changedInstance(stateHolder);
                    Object cached3 = composer.rememberedValue();
                    if (invalid3 || cached3 == ComposerConstants.a) {
                        cached3 = new AdjustAction(stateHolder, (byte) 2);
                        composer.updateRememberedValue(cached3);
                    }
                    Function0 third = (Function0) cached3;
                    boolean invalid4 = composer.changedInstance(stateHolder);
                    Object cached4 = composer.rememberedValue();
                    if (invalid4 || cached4 == ComposerConstants.a) {
                        cached4 = new AdjustAction(stateHolder, (byte) 3);
                        composer.updateRememberedValue(cached4);
                    }
                    // The actions are passed in kind order, 0 to 3.
                    AttributeUtils.ActionRow(first, second, third, (Function0) cached4, composer, 0);
                } else {
                    // Skipping leaves the previously emitted content in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer contentComposer = (Composer) composerArg;
                // changedArg is ignored here; the int passed to Content comes from
                // TypeCaptureUtils.mixBits(1).
                stateHolder.Content(TypeCaptureUtils.mixBits(1), contentComposer);
                return Unit.INSTANCE;
        }
    }

    // The int only selects this constructor, which builds the content variant.
    public KeyboardContentFunction(PerpsAdjustBottomSheetDialogFragment stateHolder, int marker) {
        this.mode = 1;
        this.stateHolder = stateHolder;
    }
}
