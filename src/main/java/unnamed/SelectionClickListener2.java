/*
 * Item-click handler for a dropdown shared by three screens; the action byte picks the screen, and
 * the host fragment is cast to the matching type. Action 0 sets the session list's sort order and
 * refreshes it, action 1 saves the quote color choice and announces it on RxBus, and any other
 * action sets the inscription sort order. Every branch closes the dropdown last.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import one.mixin.android.tip.wc.SortOrder;

public final class SelectionClickListener2 implements AdapterView.OnItemClickListener {
   public final byte action;
   public final BaseFragment2 host;
   public final DropdownController dialog;

   public SelectionClickListener2(BaseFragment2 host, DropdownController dialog, byte action) {
      this.action = action;
      this.host = host;
      this.dialog = dialog;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      switch(this.action) {
         case 0: {
            SessionListFragment fragment = (SessionListFragment)this.host;
            ((SortMenuAdapter)fragment.sortAdapterLazy.getValue()).checkedPosition = position;
            FilterParams params = fragment.getFilterParams();
            SortOrder order;
            // Position 0 means Recent; every other position, not only 1, maps to Oldest.
            if (position == 0) {
               order = SortOrder.Recent;
            } else {
               order = SortOrder.Oldest;
            }
            params.order = order;
            fragment.refreshList();
            this.dialog.dismiss();
            break;
         }
         case 1: {
            AppearanceFragment fragment = (AppearanceFragment)this.host;
            // Only position 1 turns quote color on; position 0 or any other value turns it off.
            boolean quoteColor = position == 1;
            SharedPreferences preferences = PreferenceUtils.defaultSharedPreferences(fragment.requireContext());
            preferences.edit().putBoolean("pref_quote_color", quoteColor).apply();
            // The event is published after the preference edit is applied, and the label then
            // switches between its two string resources.
            RxBus.publisher.onNext(new QuoteColorEvent());
            ((AppearanceBinding)fragment.bindingDelegate.getValue(fragment, AppearanceFragment.delegatedProperties[0])).quoteColorText.setText(quoteColor ? 2132019788 : 2132019167);
            this.dialog.dismiss();
            break;
         }
         default: {
            InscriptionFragment fragment = (InscriptionFragment)this.host;
            SortOrder order;
            if (position == 0) {
               order = SortOrder.Recent;
            } else {
               order = SortOrder.Alphabetical;
            }
            // When the chosen order is already active, saving and reloading are skipped, but the
            // dialog is still dismissed.
            if (fragment.sortOrder != order) {
               fragment.sortOrder = order;
               SharedPreferences preferences = PreferenceUtils.defaultSharedPreferences(fragment.requireContext());
               // The order is stored by its numeric code, not by its name.
               preferences.edit().putInt("pref_inscription_order", order.getCode()).apply();
               fragment.reloadList();
            }
            this.dialog.dismiss();
         }
      }
   }
}
