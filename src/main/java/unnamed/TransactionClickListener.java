/*
 * Click handler bound to a TokenListBottomSheet. Mode 0 clears the sheet's selection and reloads
 * the transactions fragment with null adapter items; any other mode reloads it with the current
 * selection. Both paths reset the view model's pager before calling refresh. Both then call
 * owner.notifyChanged even when no fragment holder is attached.
 */
package unnamed;

import android.view.View;

import java.util.List;

import kotlin.collections.CollectionsKt;

import one.mixin.android.ui.wallet.AllTransactionsFragment;
import one.mixin.android.ui.wallet.AllTransactionsFragmentHolder;

public final class TransactionClickListener implements View.OnClickListener {
   public final byte mode;
   public final TokenListBottomSheet owner;

   public TransactionClickListener(TokenListBottomSheet owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      TokenListBottomSheet owner = this.owner;
      switch(this.mode) {
         case 0: {
            // Reset: clear the selection and reload without a filter
            owner.items.clear();
            AllTransactionsFragmentHolder holder = owner.holder;
            if (holder != null) {
               AllTransactionsFragment fragment = holder.fragment;
               AllTransactionsFragment.Constants constants = AllTransactionsFragment.CONSTANTS;
               fragment.getViewModel().pager.reset();
               fragment.getAdapter().items = null;
               fragment.refresh();
            }

            owner.notifyChanged();
            break;
         }
         default: {
            // Apply: reload with the current selection
            AllTransactionsFragmentHolder holder = owner.holder;
            if (holder != null) {
               // toList copies the selection, so later edits to owner.items do not change the list
               // handed to the adapter until the next click.
               List selected = CollectionsKt.toList(owner.items);
               AllTransactionsFragment fragment = holder.fragment;
               AllTransactionsFragment.Constants constants = AllTransactionsFragment.CONSTANTS;
               fragment.getViewModel().pager.reset();
               fragment.getAdapter().items = selected;
               fragment.refresh();
            }

            owner.notifyChanged();
         }
      }

   }
}
