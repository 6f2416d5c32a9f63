/*
 * Acts as a two-argument callback bound to an AlertFragment, and the variant byte picks one of
 * three jobs. Variants 0 and 1 open a selection bottom sheet, for an alert type or an alert
 * frequency. The current value goes in through the sheet's arguments, and the change callback goes
 * in through a field. Any other variant is a Compose body that hosts the alert navigation graph,
 * so its two arguments are the Composer and the changed flags instead of a value and a callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.wallet.alert.AlertFragment;
import one.mixin.android.ui.wallet.alert.vo.AlertFrequency;
import one.mixin.android.ui.wallet.alert.vo.AlertType;

public final class AlertSheetLambda implements Function2 {
    /**
     * Set at construction, this picks the branch in invoke and therefore the types invoke expects
     * for both arguments.
     */
    public final byte variant;
    public final AlertFragment fragment;

    public AlertSheetLambda(AlertFragment alertFragment, byte b) {
        this.variant = b;
        this.fragment = alertFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte variant = this.variant;
        AlertFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                AlertType currentType = (AlertType) first;
                Function1 onTypeChanged = (Function1) second;
                ComposeBottomSheet sheet = new ComposeBottomSheet();
                // The args_mode entry and the selected value travel in the arguments Bundle, while
                // the change callback is assigned straight to a sheet field instead.
                Bundle bundle = BundleUtils.bundleOf("args_mode", "type");
                bundle.putString("args_selected_type", currentType.getValue());
                sheet.setArguments(bundle);
                sheet.onTypeChanged = onTypeChanged;
                // Both selection branches show their sheet on the parent fragment manager under
                // the same tag, so type and frequency sheets share that tag.
                sheet.show(fragment.getParentFragmentManager(), "AlertSelectionBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            case 1: {
                AlertFrequency currentFrequency = (AlertFrequency) first;
                Function1 onFrequencyChanged = (Function1) second;
                ComposeBottomSheet sheet = new ComposeBottomSheet();
                Bundle bundle = BundleUtils.bundleOf("args_mode", "frequency");
                bundle.putString("args_selected_frequency", currentFrequency.getValue());
                sheet.setArguments(bundle);
                sheet.onFrequencyChanged = onFrequencyChanged;
                sheet.show(fragment.getParentFragmentManager(), "AlertSelectionBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // When shouldExecute is false, the whole body is skipped with skipToGroupEnd and
                // the previous composition output is kept.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    NavHostController navController = NavHostHelpers.rememberNavController(new Navigator[0], composer);
                    // Remembered slots are read in the same order on every composition. A slot
                    // holding the Empty marker is filled once, so the four transition functions
                    // keep the same instances across recompositions.
                    Object it = composer.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.Empty;
                    if (it == empty) {
                        it = new ActionSwitchFunction((byte) 6);
                        composer.updateRememberedValue(it);
                    }
                    Function1 enterTransition = (Function1) it;
                    Object it2 = composer.rememberedValue();
                    if (it2 == empty) {
                        it2 = new ActionSwitchFunction((byte) 7);
                        composer.updateRememberedValue(it2);
                    }
                    Function1 exitTransition = (Function1) it2;
                    Object it3 = composer.rememberedValue();
                    if (it3 == empty) {
                        it3 = new ActionSwitchFunction((byte) 8);
                        composer.updateRememberedValue(it3);
                    }
                    Function1 popEnterTransition = (Function1) it3;
                    Object it4 = composer.rememberedValue();
                    if (it4 == empty) {
                        it4 = new ActionSwitchFunction((byte) 9);
                        composer.updateRememberedValue(it4);
                    }
                    Function1 popExitTransition = (Function1) it4;
                    // The graph builder captures the fragment and the controller, so it is rebuilt
                    // whenever either instance changes, not only on first composition.
                    boolean invalid = composer.changedInstance(fragment) | composer.changedInstance(navController);
                    Object it5 = composer.rememberedValue();
                    if (invalid || it5 == empty) {
                        it5 = new AlertNavGraphLambda(fragment, navController, (byte) 0);
                        composer.updateRememberedValue(it5);
                    }
                    // The start route is named All, and the two trailing ints are passed on
                    // unchanged as Compose flags.
                    ComposeUtils2.NavHost(navController, "All", null, null, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, null, null, (Function1) it5, composer, 115015680, 3612);
                    Unit unit = Unit.INSTANCE;
                    Object it6 = composer.rememberedValue();
                    if (it6 == empty) {
                        it6 = new DefaultValueProvider((byte) 10);
                        composer.updateRememberedValue(it6);
                    }
                    Function0 effect = (Function0) it6;
                    // composer.changed reports the constant Unit key as new only when the slot
                    // holds no equal value, which means the effect is scheduled on the first
                    // composition of this group.
                    if (composer.changed(unit)) {
                        Effects.sideEffect(composer, effect);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
