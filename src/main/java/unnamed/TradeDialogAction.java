/*
 * Kotlin no-argument function whose invoke does one of several jobs for its owner, chosen by
 * caseIndex. The jobs are: read the required position argument, record a cancel event and dismiss,
 * show a maintenance-margin info sheet, read the increase flag, or build state from the initial
 * margin string. The return type differs by case, from FormState or Unit to Boolean or the
 * factory's result.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.R;

public final class TradeDialogAction implements Function0 {
    public final byte caseIndex;
    public final LiveDataExtensions owner;

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        LiveDataExtensions liveDataExtensions = this.owner;
        switch (caseIndex) {
            case 0:
                // A missing position is logged and returns null instead of throwing, so callers of
                // case 0 must handle null.
                Object createFactory = CompatUtils.getParcelableSafe(liveDataExtensions.getArgs(), "args_position", FormState.class);
                if (createFactory != null) {
                    return (FormState) createFactory;
                } else {
                    Logger3.logError("Required value was null.");
                    return null;
                }
            case 1:
                // The tracked event name depends on whether margin is being added or reduced;
                // tracking runs before the dialog is dismissed.
                if (liveDataExtensions.isAddingMargin()) {
                    EventTracker.track("trade_perps_add_margin_cancel", null);
                } else {
                    EventTracker.track("trade_perps_reduce_margin_cancel", null);
                }
                liveDataExtensions.dismissDialog();
                return Unit.INSTANCE;
            case 2:
                PerpsInfoBottomSheetDialogFragment perpsInfoBottomSheetDialogFragment = new PerpsInfoBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("args_title", R.string.action_edit_maintenance_margin);
                bundle.putInt("args_description", R.string.edit_margin_maintenance_margin_tip);
                perpsInfoBottomSheetDialogFragment.setArguments(bundle);
                perpsInfoBottomSheetDialogFragment.show(liveDataExtensions.getParentFragmentManager(), "PerpsInfoBottomSheetDialogFragment");
                return Unit.INSTANCE;
            case 3:
                // Bundle.getBoolean yields false when the key is absent.
                return Boolean.valueOf(liveDataExtensions.getArgs().getBoolean("args_increase"));
            // Every other caseIndex lands here; a null extras bundle or a missing key falls back
            // to an empty string.
            default:
                String str = null;
                BaseBundle arguments = liveDataExtensions.getExtras();
                if (arguments != null) {
                    str = arguments.getString("args_initial_margin");
                }
                if (str == null) {
                    str = "";
                }
                return StateFactory.create(str);
        }
    }

    public TradeDialogAction(LiveDataExtensions perpsSeek1xAmount, byte b) {
        caseIndex = b;
        owner = perpsSeek1xAmount;
    }

}
