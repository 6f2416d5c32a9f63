/*
 * Callback whose kind byte picks one of two actions on a sheet fragment. Kind 0 turns a list of
 * address items into the fragment's address filter and title. Any other kind opens the detail
 * screen for an order item.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.db.web3.vo.AddressItem;

public final class OrderSetupAction implements Function1 {
   public final byte kind;
   public final SheetFragment fragment;
   public final String argument;

   public OrderSetupAction(SheetFragment fragment, String argument, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object input) {
      byte kind = this.kind;
      String argument = this.argument;
      SheetFragment fragment = this.fragment;
      switch (kind) {
      case 0: {
         List items = (List) input;
         SheetFragment.Companion companion = SheetFragment.Companion;
         ArrayList addresses = ListUtils.sizedListFor(items);
         for (AddressItem item : (List<AddressItem>) items) {
            String address;
            // An item or address that is null is replaced by argument; the entry is still dropped
            // if argument is null too.
            if (item == null || (address = item.getAddress()) == null) {
               address = argument;
            }
            if (address != null) {
               addresses.add(address);
            }
         }
         // An empty address list is stored as null rather than as an empty list.
         fragment.getAddressFilter().addresses = addresses.isEmpty() ? null : addresses;
         ArrayList labels = new ArrayList<>(IterableUtils.collectionSizeOrDefault(items, 10));
         for (AddressItem item : (List<AddressItem>) items) {
            String label;
            if (item == null || (label = item.getLabel()) == null) {
               // Labels get exactly one entry per item, with a string resource as the fallback
               // when the label is missing.
               label = fragment.getString(2132017930);
            }
            labels.add(label);
         }
         // Zero items use a fixed string, one item shows its own label, and more items use a
         // plural text given the count; for example, three items pass 3.
         int size = labels.size();
         String title;
         if (size != 0) {
            if (size != 1) {
               title = fragment.getQuantityText(2132018389, labels.size());
            } else {
               title = (String) CollectionsKt.first(labels);
            }
         } else {
            title = fragment.getString(2132018388);
         }
         fragment.getBinding().titleView.setTitle(title);
         // State is refreshed after the title is set, and then the title view is refreshed.
         fragment.refreshState();
         fragment.getBinding().titleView.refresh();
         return Unit.INSTANCE;
      }
      default: {
         OrderItem order = (OrderItem) input;
         SheetFragment.Companion companion = SheetFragment.Companion;
         String orderId = order.getOrderId();
         androidx.fragment.app.Fragment detail = new OrderDetailFragment();
         Bundle bundle = new Bundle();
         // The order id and argument, stored as the spot type, go into the detail fragment's
         // arguments before it is shown.
         bundle.putString("args_order_id", orderId);
         bundle.putString("args_spot_type", argument);
         detail.setArguments(bundle);
         FragmentNavigator.show(fragment, detail, "OrderDetailFragment");
         return Unit.INSTANCE;
      }
      }
   }
}
