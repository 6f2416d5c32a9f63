/*
 * Reacts to each FetchWalletState emitted on a flow. For ordinals 4 and 5 it creates a fragment
 * through ImportWalletFragmentFactory tagged "importing". For ordinal 2 it creates a
 * CustomerServiceBottomSheetDialogFragment tagged "select". Any other state changes nothing. Both
 * fragments read customerServiceSource and hideCloseButton from the view model at the moment of
 * each emission. emit never suspends and always returns Unit.INSTANCE.
 */
package one.mixin.android.ui.wallet;

import android.os.Bundle;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import one.mixin.android.ui.wallet.components.FetchWalletState;

import kotlin.coroutines.Continuation;
import unnamed.FragmentExt;

public final class WalletFetchStateCollector implements FlowCollector {
    public final WalletViewModel viewModel;

    public WalletFetchStateCollector(WalletViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object data, Continuation continuation) {
        WalletViewModel viewModel = this.viewModel;
        FetchWalletState state = (FetchWalletState) data;
        // The branches depend on enum ordinals, so reordering the FetchWalletState constants
        // changes which branch runs.
        switch (state.ordinal()) {
            case 5:
            case 4:
                androidx.fragment.app.b0 manager2 = viewModel.N();
                androidx.fragment.app.a transaction2 = new androidx.fragment.app.a(manager2);
                String value = (String) viewModel.customerServiceSource.getValue();
                // Unboxing throws if hideCloseButton holds null; the same applies in the ordinal-2
                // branch.
                boolean booleanValue = (Boolean) viewModel.hideCloseButton.getValue();
                // The third factory argument is fixed at true here, while the first two come from
                // the view model.
                transaction2.m(2131362344, ImportWalletFragmentFactory.Companion.newInstance(value, booleanValue, true), "importing");
                FragmentExt.onCommitted(transaction2.g(false, true));
                break;
            case 2:
                androidx.fragment.app.b0 manager = viewModel.N();
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
                String value2 = (String) viewModel.customerServiceSource.getValue();
                boolean booleanValue2 = (Boolean) viewModel.hideCloseButton.getValue();
                androidx.fragment.app.Fragment fragment = new CustomerServiceBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                // A null source is left out of the bundle, so that key is absent, while the hide
                // flag is always written.
                if (value2 != null) {
                    bundle.putString("args_customer_service_source", value2);
                }

                bundle.putBoolean("args_hide_close_button", booleanValue2);
                fragment.Y0(bundle);
                transaction.m(2131362344, fragment, "select");
                FragmentExt.onCommitted(transaction.g(false, true));
                break;
            // Any other ordinal, for example 0, 1 or 3, does nothing before returning.
            default:
                Unit unit = Unit.INSTANCE;
                break;
        }

        return Unit.INSTANCE;
    }
}
