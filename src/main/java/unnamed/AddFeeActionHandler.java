/*
 * Routes a choice made in the add-fee bottom sheet to one of two flows for the given token. SWAP
 * records an analytics event and opens the swap screen with the token's asset id. DEPOSIT looks up
 * an address for the chain of the input fragment's token and navigates to the web3 send screen
 * with that address and the chosen token. The three cases selected by caseId run the same steps
 * and differ only in the last number passed to openSwap.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.R;
import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.home.web3.trade.SwapActivity;
import one.mixin.android.ui.wallet.AddFeeBottomSheetDialogFragment;
import one.mixin.android.ui.wallet.InputFragment;

/**
 * Used as a Kotlin two-argument callback whose arguments are the chosen action type and the token
 * it applies to.
 */
public final class AddFeeActionHandler implements Function2 {
    /**
     * Picks the branch in invoke: 0 and 1 have their own cases, and every other value runs the
     * default branch.
     */
    public final byte caseId;
    /**
     * Source of the context handed to openSwap through S0(); only the SWAP branch reads it.
     */
    public final AddFeeBottomSheetDialogFragment fragment;
    /**
     * Supplies both the token whose chain id picks the deposit address and the view used for
     * navigation; only the DEPOSIT branch reads it.
     */
    public final InputFragment inputFragment;

    public AddFeeActionHandler(AddFeeBottomSheetDialogFragment addFeeBottomSheetDialogFragment, InputFragment inputFragment, byte i) {
        this.caseId = i;
        this.fragment = addFeeBottomSheetDialogFragment;
        this.inputFragment = inputFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        // Both arguments are cast without checks, so a caller passing other types gets a
        // ClassCastException here.
        switch (this.caseId) {
            case 0:
                AddFeeBottomSheetDialogFragment.ActionType actionType = (AddFeeBottomSheetDialogFragment.ActionType) arg1;
                Web3TokenItem web3TokenItem = (Web3TokenItem) arg2;
                // Action types other than SWAP and DEPOSIT do nothing, but invoke still returns
                // Unit.
                if (actionType == AddFeeBottomSheetDialogFragment.ActionType.SWAP) {
                    Analytics.trackEvent("web3", "fee");
                    int companion = SwapActivity.companion;
                    // Only the asset id of the chosen token varies between calls; the other
                    // arguments are fixed.
                    SwapLauncher.openSwap(this.fragment.S0(), "4d8c508b-91c5-375b-92b0-ee702ed2dac5", web3TokenItem.getAssetId(), null, null, false, EthSigner.SWAP_OPTION, null, null, null, 896);
                } else if (actionType == AddFeeBottomSheetDialogFragment.ActionType.DEPOSIT) {
                    EthSigner ethTransaction = EthSigner.INSTANCE;
                    PropertyRef[] kPropertyArr = InputFragment.delegatedProperties;
                    Web3TokenItem token = this.inputFragment.getWeb3Token();
                    // If the input fragment has no token yet, getAddress receives a null chain id.
                    String address = EthSigner.getAddress(token != null ? token.getChainId() : null);
                    View view = this.inputFragment.S();
                    // With no view, the deposit request is dropped silently, with no navigation
                    // and no error.
                    if (view != null) {
                        Bundle bundle = new Bundle();
                        // These keys are how the send destination reads its arguments, so they
                        // must match what it expects; network switching is hidden there.
                        bundle.putString("address", address);
                        bundle.putParcelable("web3_token", web3TokenItem);
                        bundle.putBoolean("args_hide_network_switch", true);
                        Unit unit = Unit.INSTANCE;
                        NavigationHelper.navigate(view, R.id.action_global_web3send, bundle);
                    }
                }
                // Kotlin's Function2 must return a value, so Unit is returned whichever branch
                // ran.
                return Unit.INSTANCE;
            case 1:
                AddFeeBottomSheetDialogFragment.ActionType actionType2 = (AddFeeBottomSheetDialogFragment.ActionType) arg1;
                Web3TokenItem web3TokenItem2 = (Web3TokenItem) arg2;
                if (actionType2 == AddFeeBottomSheetDialogFragment.ActionType.SWAP) {
                    Analytics.trackEvent("web3", "fee");
                    int companion2 = SwapActivity.companion;
                    // Same as case 0 except the final argument is 920 instead of 896.
                    SwapLauncher.openSwap(this.fragment.S0(), "4d8c508b-91c5-375b-92b0-ee702ed2dac5", web3TokenItem2.getAssetId(), null, null, false, EthSigner.SWAP_OPTION, null, null, null, 920);
                } else if (actionType2 == AddFeeBottomSheetDialogFragment.ActionType.DEPOSIT) {
                    EthSigner ethTransaction2 = EthSigner.INSTANCE;
                    PropertyRef[] kPropertyArr2 = InputFragment.delegatedProperties;
                    Web3TokenItem token2 = this.inputFragment.getWeb3Token();
                    String address2 = EthSigner.getAddress(token2 != null ? token2.getChainId() : null);
                    View view2 = this.inputFragment.S();
                    if (view2 != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("address", address2);
                        bundle2.putParcelable("web3_token", web3TokenItem2);
                        bundle2.putBoolean("args_hide_network_switch", true);
                        Unit unit2 = Unit.INSTANCE;
                        NavigationHelper.navigate(view2, R.id.action_global_web3send, bundle2);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Same steps as case 1, including the final argument 920.
                AddFeeBottomSheetDialogFragment.ActionType actionType3 = (AddFeeBottomSheetDialogFragment.ActionType) arg1;
                Web3TokenItem web3TokenItem3 = (Web3TokenItem) arg2;
                if (actionType3 == AddFeeBottomSheetDialogFragment.ActionType.SWAP) {
                    Analytics.trackEvent("web3", "fee");
                    int companion3 = SwapActivity.companion;
                    SwapLauncher.openSwap(this.fragment.S0(), "4d8c508b-91c5-375b-92b0-ee702ed2dac5", web3TokenItem3.getAssetId(), null, null, false, EthSigner.SWAP_OPTION, null, null, null, 920);
                } else if (actionType3 == AddFeeBottomSheetDialogFragment.ActionType.DEPOSIT) {
                    EthSigner ethTransaction3 = EthSigner.INSTANCE;
                    PropertyRef[] kPropertyArr3 = InputFragment.delegatedProperties;
                    Web3TokenItem token3 = this.inputFragment.getWeb3Token();
                    String address3 = EthSigner.getAddress(token3 != null ? token3.getChainId() : null);
                    View view3 = this.inputFragment.S();
                    if (view3 != null) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("address", address3);
                        bundle3.putParcelable("web3_token", web3TokenItem3);
                        bundle3.putBoolean("args_hide_network_switch", true);
                        Unit unit3 = Unit.INSTANCE;
                        NavigationHelper.navigate(view3, R.id.action_global_web3send, bundle3);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
