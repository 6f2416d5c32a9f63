package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.tip.wc.SortOrder;

/**
 * One lambda class serves several SheetFragment callbacks, selected by kind. 0 builds the
 * sort-order state and 1 refreshes the sort view. 2 builds the sort menu, 3 the type filter menu,
 * and any other value the status filter menu.
 */
public final class SortFilterLambda implements Function0 {
    public final byte kind;
    public final SheetFragment fragment;

    public SortFilterLambda(SheetFragment sheetFragment, byte b) {
        this.kind = b;
        this.fragment = sheetFragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        SheetFragment sheetFragment = this.fragment;
        switch (kind) {
            case 0: {
                SheetFragment.Companion companion = SheetFragment.companion;
                // Offers two options, Recent and then Oldest; their position in this list is the
                // index that selectedIndex refers to.
                SortOrderState sortOrderState = new SortOrderState(sheetFragment.requireContext(),
                        ArrayUtils2.listOf(new SortOrderItem[]{new SortOrderItem(SortOrder.Recent, 2131231918, 2132017975),
                                new SortOrderItem(SortOrder.Oldest, 2131231916, 2132017825)}));
                // Index 0 selects Recent as the starting choice.
                sortOrderState.selectedIndex = 0;
                return sortOrderState;
            }
            case 1: {
                SheetFragment.Companion companion = SheetFragment.companion;
                // This case only refreshes the view and returns Unit, not a controller.
                sheetFragment.getBinding().sortView.refresh();
                return Unit.INSTANCE;
            }
            case 2: {
                SheetFragment.Companion companion = SheetFragment.companion;
                DropdownController dropdownController = new DropdownController(sheetFragment.requireContext());
                // The sort menu is anchored to the title bar's right button, while the filter
                // menus anchor to their own views.
                dropdownController.anchorView = sheetFragment.getBinding().titleView.getRightIb();
                // Menu items come from the state held by sortOrderStateDelegate, not from a new
                // list.
                dropdownController.setData((SortOrderState) sheetFragment.sortOrderStateDelegate.getValue());
                dropdownController.itemClickListener = new SortItemClickListener(sheetFragment, dropdownController, (byte) 0);
                dropdownController.width = ActivityUtils.dp(sheetFragment.requireContext(), 250.0f);
                dropdownController.setHeight(-2);
                dropdownController.prepare();
                dropdownController.setBackground(sheetFragment.requireContext().getDrawable(2131231091));
                // The sort menu uses different gravity and a 2dp elevation; both filter menus
                // share another gravity value and have no elevation.
                dropdownController.gravity = 8388613;
                dropdownController.elevation = ActivityUtils.dp(sheetFragment.requireContext(), 2.0f);
                dropdownController.setOffset(ActivityUtils.dp(sheetFragment.requireContext(), 10.0f));
                return dropdownController;
            }
            case 3: {
                SheetFragment.Companion companion = SheetFragment.companion;
                DropdownController dropdownController = new DropdownController(sheetFragment.requireContext());
                dropdownController.anchorView = sheetFragment.getBinding().typeView;
                // setOffset is called twice here, first with 8dp and later with 10dp.
                dropdownController.setOffset(ActivityUtils.dp(sheetFragment.requireContext(), 8.0f));
                // Entry i of types pairs with title i below; the first entry is null and the other
                // two are raw type strings.
                List types = ArrayUtils2.listOf(new String[]{null, "swap", "limit"});
                // Must keep the same length and order as types, or a click selects the wrong type.
                List titles = ArrayUtils2.listOf(new String[]{sheetFragment.getString(2132017206), sheetFragment.getString(2132019566), sheetFragment.getString(2132019565)});
                Context context = sheetFragment.requireContext();
                dropdownController.setData(new SheetAdapter(titles, sheetFragment, context));
                // Listener kind 0 handles the type list; the status menu passes kind 1 with its
                // own list.
                dropdownController.itemClickListener = new SelectionItemClickListener(sheetFragment, types, dropdownController, (byte) 0);
                dropdownController.width = ActivityUtils.dp(sheetFragment.requireContext(), 250.0f);
                dropdownController.setHeight(-2);
                dropdownController.prepare();
                dropdownController.setBackground(sheetFragment.requireContext().getDrawable(2131231091));
                dropdownController.gravity = 8388611;
                dropdownController.elevation = 0;
                dropdownController.setOffset(ActivityUtils.dp(sheetFragment.requireContext(), 10.0f));
                // The dismiss listener kind, 0 here and 1 for status, matches the menu it belongs
                // to.
                dropdownController.setOnDismissListener(new DismissListener(sheetFragment, (byte) 0));
                return dropdownController;
            }
            default: {
                SheetFragment.Companion companion = SheetFragment.companion;
                DropdownController dropdownController = new DropdownController(sheetFragment.requireContext());
                dropdownController.anchorView = sheetFragment.getBinding().statusView;
                dropdownController.setOffset(ActivityUtils.dp(sheetFragment.requireContext(), 8.0f));
                // Each title maps to a group of raw status strings, with null first. Both
                // "cancelled" and "canceled" are listed so either spelling matches the same group.
                List statuses = ArrayUtils2.listOf(new List[]{null, ArrayUtils2.listOf(new String[]{"created", "pricing", "quoting", "pending"}),
                        ArrayUtils2.listOf(new String[]{"settled", "success"}),
                        ArrayUtils2.listOf(new String[]{"expired", "cancelled", "canceled", "failed", "refunded", "cancelling"})});
                // Four titles, parallel to the four status groups above; keep both lists aligned.
                List titles = ArrayUtils2.listOf(new String[]{sheetFragment.getString(2132017206), sheetFragment.getString(2132018194), sheetFragment.getString(2132017477), sheetFragment.getString(2132017852)});
                Context context = sheetFragment.requireContext();
                dropdownController.setData(new SheetAdapter(titles, sheetFragment, context));
                dropdownController.itemClickListener = new SelectionItemClickListener(sheetFragment, statuses, dropdownController, (byte) 1);
                dropdownController.width = ActivityUtils.dp(sheetFragment.requireContext(), 250.0f);
                dropdownController.setHeight(-2);
                dropdownController.prepare();
                dropdownController.setBackground(sheetFragment.requireContext().getDrawable(2131231091));
                dropdownController.gravity = 8388611;
                dropdownController.elevation = 0;
                dropdownController.setOffset(ActivityUtils.dp(sheetFragment.requireContext(), 10.0f));
                dropdownController.setOnDismissListener(new DismissListener(sheetFragment, (byte) 1));
                return dropdownController;
            }
        }
    }
}
