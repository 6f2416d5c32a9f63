/*
 * Reacts to each FetchWalletState from a flow by swapping the page shown in one container of
 * WalletFragment. One state shows a CustomerServiceFragment and two others show an
 * ImportingFragment. Every other state leaves the screen as it is. Both pages read the current
 * customer service source and hide-close-button values from the fragment's flows at the moment of
 * emission.
 */
package one.mixin.android.ui.wallet;

import android.os.Bundle;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import one.mixin.android.ui.wallet.components.FetchWalletState;

import unnamed.BitPolynomialUtils;
import unnamed.CoroutineContinuation;

public final class WalletStateCollector implements FlowCollector {

    public final WalletFragment walletFragment;

    public WalletStateCollector(WalletFragment walletFragment) {
        this.walletFragment = walletFragment;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation coroutineContinuation) {
        FetchWalletState fetchWalletState = (FetchWalletState) obj;
        // The switch works on raw ordinals: 2 opens the customer service page, 4 and 5 open the
        // importing page, and any other ordinal does nothing. Reordering FetchWalletState changes
        // which states open which page.
        int ordinal = fetchWalletState.ordinal();
        WalletFragment walletFragment = this.walletFragment;
        switch (ordinal) {
            case 2:
                // Uses the manager returned by N() and replaces the content of one container id
                // with the new page under the tag select.
                androidx.fragment.app.b0 childFragmentManager = walletFragment.N();
                androidx.fragment.app.a transaction = new androidx.fragment.app.a(childFragmentManager);
                CustomerServiceFragment.Companion companion = CustomerServiceFragment.Companion;
                String str = (String) walletFragment.customerServiceSourceFlow.getValue();
                boolean booleanValue = ((Boolean) walletFragment.hideCloseButtonFlow.getValue()).booleanValue();
                companion.getClass();
                androidx.fragment.app.Fragment fragment = new CustomerServiceFragment();
                Bundle bundle = new Bundle();
                // A null source is left out of the arguments entirely, while the close-button flag
                // is set every time.
                if (str != null) {
                    bundle.putString("args_customer_service_source", str);
                }
                bundle.putBoolean("args_hide_close_button", booleanValue);
                fragment.X0(bundle);
                transaction.m(2131362341, fragment, "select");
                // The transaction is finished with g(false, true). The int it returns is boxed and
                // dropped.
                BitPolynomialUtils.boxInt(transaction.g(false, true));
                break;
            case 4:
            case 5:
                androidx.fragment.app.b0 childFragmentManager2 = walletFragment.N();
                androidx.fragment.app.a transaction2 = new androidx.fragment.app.a(childFragmentManager2);
                ImportingFragment.Companion companion2 = ImportingFragment.Companion;
                String str2 = (String) walletFragment.customerServiceSourceFlow.getValue();
                boolean booleanValue2 = ((Boolean) walletFragment.hideCloseButtonFlow.getValue()).booleanValue();
                companion2.getClass();
                // Uses the same container with the tag importing. The third argument to
                // newInstance is true.
                transaction2.m(2131362341, ImportingFragment.Companion.newInstance(str2, booleanValue2, true), "importing");
                BitPolynomialUtils.boxInt(transaction2.g(false, true));
                break;
            default:
                break;
        }
        // Returns Unit without suspending, so the collector is ready for the next value at once.
        return Unit.INSTANCE;
    }
}
