/*
 * Callback for SpotOrdersFragment, and kind chooses its job. Kind 0 takes the list of selected
 * Web3Row assets and stores their asset ids as the order filter. It then sets the title bar from
 * their symbols, reloads the orders and refreshes the title view. Any other kind takes a SpotOrder
 * and opens an OrderDetailFragment for that order's id and the spot type.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.R;
import one.mixin.android.db.web3.vo.Web3Row;

public final class OrderActionHandler implements Function1 {

    public final byte kind;
    public final SpotOrdersFragment fragment;
    public final String spotType;

    public OrderActionHandler(SpotOrdersFragment fragment, String spotType, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.spotType = spotType;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        String spotType = this.spotType;
        SpotOrdersFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                SpotOrdersFragment.Companion companion = SpotOrdersFragment.Companion;
                ArrayList arrayList = ListFactory.sizedFor(list);
                Iterator iterator = list.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    // A null row or a null asset id falls back to spotType, and the entry is
                    // dropped only if that is null as well. Example: rows [A, null] with spotType
                    // "x" give the ids [A, x].
                    String id = ((Web3Row) next) != null ? ((Web3Row) next).getAssetId() : null;
                    if (id == null) {
                        id = spotType;
                    }
                    if (id != null) {
                        arrayList.add(id);
                    }
                }
                // An empty id list clears the filter with null rather than with an empty list.
                fragment.getFilterParams().assetIds = arrayList.isEmpty() ? null : arrayList;
                // Symbols are collected in a second pass that adds one entry for every row, so the
                // title count always equals the list size, null rows included.
                ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(list, 10));
                Iterator iterator2 = list.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        int size = arrayList2.size();
                        String title;
                        // The title depends on the count. Zero rows use string resource
                        // 2132018388, one row shows its symbol, and more rows use orders_text
                        // formatted with the count (for example, 3 rows give orders_text with 3).
                        if (size == 0) {
                            title = fragment.P(2132018388);
                        } else if (size == 1) {
                            title = (String) CollectionsKt.firstOrNull(arrayList2);
                        } else {
                            title = fragment.Q(R.string.orders_text, Integer.valueOf(arrayList2.size()));
                        }
                        fragment.getBinding().titleView.setTitle(title);
                        fragment.loadOrders();
                        fragment.getBinding().titleView.refresh();
                        return Unit.INSTANCE;
                    }
                    Object next2 = iterator2.next();
                    String symbol = ((Web3Row) next2) != null ? ((Web3Row) next2).getSymbol() : null;
                    if (symbol == null) {
                        // A missing symbol is shown as the select_asset text.
                        symbol = fragment.P(R.string.select_asset);
                    }
                    arrayList2.add(symbol);
                }
            default:
                SpotOrder order = (SpotOrder) obj;
                SpotOrdersFragment.Companion companion2 = SpotOrdersFragment.Companion;
                String orderId = order.getOrderId();
                OrderDetailFragment detailFragment = new OrderDetailFragment();
                Bundle bundle = new Bundle();
                // The detail fragment must read its arguments back under these same keys,
                // args_order_id and args_spot_type.
                bundle.putString("args_order_id", orderId);
                bundle.putString("args_spot_type", spotType);
                detailFragment.Y0(bundle);
                ContextUtil.show(fragment, detailFragment, "OrderDetailFragment");
                return Unit.INSTANCE;
        }
    }
}
