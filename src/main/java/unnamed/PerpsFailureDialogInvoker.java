/*
 * Holds the order request, flag, error code, message, detail and form data until invoked. It then
 * builds the sheet through SheetAndFlagHelper.newPerpsConfirmSheet, using the Insufficient_orders
 * string and the activity's leader position id. The sheet is shown on the activity's support
 * fragment manager under the tag PerpsOrderFailureBottomSheet, and Unit is returned as the
 * Function0 result.
 */
package unnamed;

import one.mixin.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsActivity;
import unnamed.perps.SheetAndFlagHelper;

/**
 * Deferred action that shows the perps order confirm sheet (PerpsConfirmBottomSheetDialogFragment) for the captured market, side, leverage and margin over the
 * hosting activity.
 */
public final class PerpsFailureDialogInvoker implements Function0 {
    public final BadgeItem request;
    public final boolean flag;
    public final Integer errorCode;
    public final String message;
    public final PerpsActivity activity;
    public final String detail;
    public final ActionState formData;

    public PerpsFailureDialogInvoker(BadgeItem request, boolean flag, Integer errorCode, String message, PerpsActivity activity, String detail, ActionState formData) {
        this.request = request;
        this.flag = flag;
        this.errorCode = errorCode;
        this.message = message;
        this.activity = activity;
        this.detail = detail;
        this.formData = formData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PerpsActivity perpsActivity = this.activity;
        String string = perpsActivity.getString(R.string.Insufficient_orders);
        // getClass() throws NullPointerException if the string lookup returned null.
        string.getClass();
        // The string and leaderPositionId are resolved when the action runs, so they reflect the
        // activity at that moment, not when the invoker was created.
        SheetAndFlagHelper.newPerpsConfirmSheet(this.request, this.flag, this.errorCode, this.message, string, this.detail, null, this.formData, perpsActivity.leaderPositionId(), null, 1216).show(perpsActivity.getSupportFragmentManager(), "PerpsOrderFailureBottomSheet");
        return Unit.INSTANCE;
    }
}
