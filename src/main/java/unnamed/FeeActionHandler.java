/*
 * Two-argument callback run when the add-fee sheet reports a chosen action type and token. For
 * SWAP it logs a fee event and opens the swap screen for the picked token's asset; for DEPOSIT it
 * navigates the view to the address-input destination with the asset to deposit and the network
 * switch hidden; other action types do nothing. The kind byte only decides which asset a deposit
 * uses: kind 0 takes the input fragment's token, any other kind takes the network fee's token. The
 * result is always Unit.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.R;
import one.mixin.android.ui.home.web3.trade.SwapActivity;
import one.mixin.android.ui.wallet.AddFeeBottomSheetDialogFragment;
import one.mixin.android.ui.wallet.InputFragment;
import one.mixin.android.ui.wallet.NetworkFee;
import one.mixin.android.vo.safe.TokenItem;

public final class FeeActionHandler implements Function2 {
    public final byte kind;
    public final AddFeeBottomSheetDialogFragment $dialog;
    public final InputFragment this$0;
    public final View view;

    public FeeActionHandler(AddFeeBottomSheetDialogFragment dialog, View view, InputFragment inputFragment, byte b) {
        this.kind = b;
        this.$dialog = dialog;
        this.view = view;
        this.this$0 = inputFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        InputFragment inputFragment = this.this$0;
        View view = this.view;
        androidx.fragment.app.Fragment dialog = this.$dialog;
        AddFeeBottomSheetDialogFragment.ActionType actionType = (AddFeeBottomSheetDialogFragment.ActionType) obj;
        // The token argument is used only by the SWAP branch; deposits take their asset from the
        // input fragment instead.
        TokenItem tokenItem = (TokenItem) obj2;
        switch (b) {
            case 0:
                // The SWAP branch is the same in both kinds; the swap is opened from the dialog
                // fragment with the fixed id string and the chosen token's asset id as its leading
                // arguments.
                if (actionType == AddFeeBottomSheetDialogFragment.ActionType.SWAP) {
                    Analytics.logEvent("main", "fee");
                    int stability = SwapActivity.stability;
                    AppHelper.openSwap(dialog.S0(), "4d8c508b-91c5-375b-92b0-ee702ed2dac5", tokenItem.getAssetId(), null, null, false, null, null, null, null, 992);
                } else if (actionType == AddFeeBottomSheetDialogFragment.ActionType.DEPOSIT) {
                    Bundle bundle = new Bundle();
                    ReflectedProperty[] properties = InputFragment.delegatedProperties;
                    // A null token throws NullPointerException before anything is navigated.
                    TokenItem token = inputFragment.getToken();
                    token.getClass();
                    bundle.putParcelable("args_asset", token);
                    bundle.putBoolean("args_hide_network_switch", true);
                    Unit unit = Unit.INSTANCE;
                    ViewUtils2.navigateTo(view, R.id.action_input_address, bundle);
                }
                return Unit.INSTANCE;
            default:
                if (actionType == AddFeeBottomSheetDialogFragment.ActionType.SWAP) {
                    Analytics.logEvent("main", "fee");
                    int stability = SwapActivity.stability;
                    AppHelper.openSwap(dialog.S0(), "4d8c508b-91c5-375b-92b0-ee702ed2dac5", tokenItem.getAssetId(), null, null, false, null, null, null, null, 992);
                } else if (actionType == AddFeeBottomSheetDialogFragment.ActionType.DEPOSIT) {
                    Bundle bundle = new Bundle();
                    ReflectedProperty[] properties = InputFragment.delegatedProperties;
                    NetworkFee networkFee = inputFragment.networkFee;
                    // A null network fee throws NullPointerException here; its token is stored
                    // without a separate check.
                    networkFee.getClass();
                    bundle.putParcelable("args_asset", networkFee.token);
                    bundle.putBoolean("args_hide_network_switch", true);
                    Unit unit = Unit.INSTANCE;
                    ViewUtils2.navigateTo(view, R.id.action_input_address, bundle);
                }
                return Unit.INSTANCE;
        }
    }
}
