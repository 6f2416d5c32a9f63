/*
 * Handles two clicks in AllWeb3TransactionsFragment, chosen by a kind byte. Kind 0 records a
 * tracking event, marks the current token filter in the filter adapter and opens the filter
 * dropdown. Any other kind records an analytics event and shows the multi-select recipients sheet
 * under its class-name tag.
 */
package unnamed;

import kotlin.reflect.KProperty;

import android.view.View;

import one.mixin.android.ui.wallet.AllWeb3TransactionsFragment;
import one.mixin.android.ui.wallet.MultiSelectRecipientsListBottomSheetDialogFragment;
import one.mixin.android.ui.wallet.Web3TokenFilterType;

public final class WalletFilterClickListener implements View.OnClickListener {
    public final byte kind;
    public final ActionHolder actions;
    public final AllWeb3TransactionsFragment fragment;

    public WalletFilterClickListener(ActionHolder actionHolder, AllWeb3TransactionsFragment allWeb3TransactionsFragment, byte b) {
        this.kind = b;
        this.actions = actionHolder;
        this.fragment = allWeb3TransactionsFragment;
    }

    @Override
    public final void onClick(View it) {
        byte b = this.kind;
        AllWeb3TransactionsFragment allWeb3TransactionsFragment = this.fragment;
        ActionHolder actionHolder = this.actions;
        switch (b) {
            case 0:
                KProperty[] properties = AllWeb3TransactionsFragment.delegatedProperties;
                actionHolder.tracker.track();
                SelectorAdapter selector = (SelectorAdapter) allWeb3TransactionsFragment.filterAdapter.getValue();
                Web3TokenFilterType value = allWeb3TransactionsFragment.getFilterParams().tokenFilterType;
                // Maps each filter type to an index: ALL 0, SEND 1, RECEIVE 2, APPROVAL 3, SWAP 4,
                // PENDING 5, reusing b to carry it. Any other value calls UnreachableCheck.fail
                // and returns without touching the menu.
                switch (value) {
                    case ALL:
                        b = 0;
                        break;
                    case SEND:
                        b = 1;
                        break;
                    case RECEIVE:
                        b = 2;
                        break;
                    case APPROVAL:
                        b = 3;
                        break;
                    case SWAP:
                        b = 4;
                        break;
                    case PENDING:
                        b = 5;
                        break;
                    default:
                        UnreachableCheck.fail();
                        return;
                }
                // The index is set before show, so the dropdown opens with the current filter
                // already selected in the adapter.
                selector.selectedIndex = b;
                ((DropdownController) allWeb3TransactionsFragment.filterMenu.getValue()).show();
                break;
            default:
                KProperty[] properties2 = AllWeb3TransactionsFragment.delegatedProperties;
                actionHolder.analytics.track();
                ((MultiSelectRecipientsListBottomSheetDialogFragment) allWeb3TransactionsFragment.recipientsSheet.getValue()).w1(allWeb3TransactionsFragment.N(), "MultiSelectRecipientsListBottomSheetDialogFragment");
                break;
        }
    }
}
