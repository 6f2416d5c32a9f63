/*
 * Zero-argument callback bound to a transfer destination fragment and an alert view model, with
 * type choosing the action. Type 0 opens an address search sheet for the current chain. Every
 * other type first clears the chosen destination and then closes something. Type 3 chooses between
 * finishing S0() and dismissing through the navigation lookup.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.address.TransferDestinationInputFragment;
import one.mixin.android.vo.safe.TokenItem;

public final class DestinationInputAction implements Function0 {
    public final byte type;
    public final TransferDestinationInputFragment fragment;
    public final AlertViewModel alertViewModel;

    public DestinationInputAction(TransferDestinationInputFragment transferDestinationInputFragment, AlertViewModel alertViewModel, byte b) {
        this.type = b;
        this.fragment = transferDestinationInputFragment;
        this.alertViewModel = alertViewModel;
    }

    @Override
    public final Object invoke() {
        String chainId;
        switch (this.type) {
            case 0:
                MultiRoleHelper multiRoleHelper = TransferDestinationInputFragment.Companion;
                TransferDestinationInputFragment transferDestinationInputFragment = this.fragment;
                TokenItem token = transferDestinationInputFragment.getToken();
                // Fall back to the web3 token when there is no token or it has no chain id
                if (token == null || (chainId = token.getChainId()) == null) {
                    Web3TokenItem web3Token = transferDestinationInputFragment.getWeb3Token();
                    if (web3Token == null) {
                        return Unit.INSTANCE;
                    }
                    chainId = web3Token.getChainId();
                }
                // A web3 token whose chain id is null stops here with a NullPointerException
                // instead of opening the sheet with no chain.
                chainId.getClass();
                AddressSearchBottomSheetDialogFragment addressSearchBottomSheetDialogFragment = new AddressSearchBottomSheetDialogFragment();
                // The chain id reaches the sheet only through its arguments, under the
                // args_chain_id key, so it is set before v1 is called.
                Bundle bundle = new Bundle();
                bundle.putString("args_chain_id", chainId);
                addressSearchBottomSheetDialogFragment.setArguments(bundle);
                // All three handlers are attached before v1, so the sheet has them from the start.
                // Address book picks go to the fragment's handleAddressBookClick, selection goes
                // to a CoroutineEffectAction holding both fragments, and dismissal goes to a
                // MnemonicSetupAction on the alert view model.
                addressSearchBottomSheetDialogFragment.addressClickHandler = new PerpsActionHandler(1, transferDestinationInputFragment, TransferDestinationInputFragment.class, "handleAddressBookClick", "handleAddressBookClick(Lone/mixin/android/vo/Address;)V", 0, (byte) 12);
                addressSearchBottomSheetDialogFragment.selectionHandler = new CoroutineEffectAction(transferDestinationInputFragment, addressSearchBottomSheetDialogFragment, (byte) 7);
                addressSearchBottomSheetDialogFragment.dismissHandler = new MnemonicSetupAction(this.alertViewModel, (byte) 8);
                addressSearchBottomSheetDialogFragment.v1(transferDestinationInputFragment.N(), "AddressSearchBottomSheetDialogFragment");
                return Unit.INSTANCE;
            case 1:
                MultiRoleHelper multiRoleHelper2 = TransferDestinationInputFragment.Companion;
                // Types 1, 2 and the default run the same two steps: clear the destination, then
                // dismiss the bound alert view model.
                this.fragment.updateDestination(null);
                this.alertViewModel.dismiss();
                return Unit.INSTANCE;
            case 2:
                MultiRoleHelper multiRoleHelper3 = TransferDestinationInputFragment.Companion;
                this.fragment.updateDestination(null);
                this.alertViewModel.dismiss();
                return Unit.INSTANCE;
            case 3:
                MultiRoleHelper multiRoleHelper4 = TransferDestinationInputFragment.Companion;
                TransferDestinationInputFragment transferDestinationInputFragment2 = this.fragment;
                transferDestinationInputFragment2.updateDestination(null);
                // With an initial destination, the model returned by findNavController decides: if
                // it has no message, S0() is finished, otherwise that model is dismissed. Without
                // an initial destination, the bound alert view model is dismissed.
                if (transferDestinationInputFragment2.getInitialDestination() != null) {
                    AlertViewModel findNavController = NavigationUtils.findNavController(transferDestinationInputFragment2);
                    if (findNavController.getMessage() == null) {
                        transferDestinationInputFragment2.S0().finish();
                    } else {
                        findNavController.dismiss();
                    }
                } else {
                    this.alertViewModel.dismiss();
                }
                return Unit.INSTANCE;
            default:
                MultiRoleHelper multiRoleHelper5 = TransferDestinationInputFragment.Companion;
                this.fragment.updateDestination(null);
                this.alertViewModel.dismiss();
                return Unit.INSTANCE;
        }
    }
}
