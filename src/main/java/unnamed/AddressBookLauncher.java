/*
 * A zero-argument callback bound to a fragment, a network list and a mutable selection of chain
 * ids. Invoking it hides the keyboard first, then takes one of two paths chosen by kind. Kind 0
 * picks a chain from the current selection and the networks, packs it with the fragment's wallet
 * id into an address-book-add intent and starts the wallet activity. Any other kind opens a
 * network multi-select bottom sheet seeded with the full network list and the current selection.
 * Both paths read selectedChainIds at call time, so the state must already hold an ArrayList by
 * then.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.address.TransferDestinationInputFragment;
import one.mixin.android.ui.wallet.WalletActivity;

public final class AddressBookLauncher implements Function0 {
    /**
     * Only 0 takes the address-book path; every other value opens the network picker.
     */
    public final byte kind;
    public final ComposeFragment3 fragment;
    public final List networks;
    /**
     * Its value is cast to ArrayList in both branches, so it must not hold any other List type.
     */
    public final MutableState selectedChainIds;

    public AddressBookLauncher(ComposeFragment3 composeFragment3, List list, MutableState mutableState, byte b) {
        this.kind = b;
        this.fragment = composeFragment3;
        this.networks = list;
        this.selectedChainIds = mutableState;
    }

    @Override
    public final Object invoke() {
        String chainId;
        switch (this.kind) {
            case 0:
                ViewUtils2.hideKeyboard(this.fragment.V0());
                // Stays null, and is what invoke returns, when the bundle read back below is null.
                Unit unit = null;
                Analytics.track("address_book_add_start", null);
                int i = WalletActivity.initFlag;
                ComposeFragment3 composeFragment3 = this.fragment;
                Activity activityS0 = composeFragment3.S0();
                List networks = this.networks;
                MutableState mutableState = this.selectedChainIds;
                ArrayList arrayList = (ArrayList) mutableState.getValue();

                // The chain id comes from whatever NetworkPicker.pick chooses among the selected
                // ids and the networks.
                chainId = NetworkPicker.pick(arrayList, networks).chainId;
                String walletId = (String) composeFragment3.walletIdState.getValue();
                // Forces a NullPointerException here if the picked network has no chain id, before
                // any intent is built.
                chainId.getClass();
                Intent intent = new Intent(activityS0, WalletActivity.class);
                intent.putExtra("destination", WalletActivity.Destination.AddressBookAdd.INSTANCE);
                TransferDestinationInputFragment.Companion.getClass();
                TransferDestinationInputFragment transferDestinationInputFragment = new TransferDestinationInputFragment();
                Bundle bundle = new Bundle();
                bundle.putString("args_address_book_chain_id", chainId);
                bundle.putString("args_address_book_wallet_id", walletId);
                // The bundle handed to X0 is read back through F; only a non-null result is copied
                // onto the intent and starts the activity.
                transferDestinationInputFragment.X0(bundle);
                Bundle bundleF = transferDestinationInputFragment.F();
                if (bundleF != null) {
                    intent.putExtras(bundleF);
                    activityS0.startActivity(intent);
                    unit = Unit.INSTANCE;
                } else {
                    Logger3.failRequirement("Required value was null.");
                }
                return unit;
            default:
                ViewUtils2.hideKeyboard(this.fragment.V0());
                ComposeFragment3 composeFragment32 = this.fragment;
                List list = this.networks;
                MutableState mutableState2 = this.selectedChainIds;
                // Copied into a fresh ArrayList because putParcelableArrayList requires that type.
                ArrayList networkList = new ArrayList(list);
                ArrayList selected = (ArrayList) mutableState2.getValue();
                NetworkMultiSelectBottomSheetDialogFragment dialog = new NetworkMultiSelectBottomSheetDialogFragment();
                Bundle args = new Bundle();
                args.putParcelableArrayList("args_networks", networkList);
                args.putStringArrayList("args_selected_chain_ids", selected);
                dialog.X0(args);
                // The callback is built over the same MutableState that supplied the initial
                // selection.
                dialog.callback = new StateSetterLambda(mutableState2, (byte) 0);
                dialog.v1(composeFragment32.G(), "NetworkMultiSelectBottomSheetDialogFragment");
                return Unit.INSTANCE;
        }
    }
}
