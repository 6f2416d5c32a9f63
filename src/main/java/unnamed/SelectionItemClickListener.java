/*
 * Item-click handler for a dropdown shown by SheetFragment. The entry of items at the tapped
 * position updates the fragment's SelectionState, then the fragment refreshes and the dropdown is
 * dismissed. type chooses the field: 0 sets account from a string, and any other value sets
 * selectedList from a list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final byte type;
    public final SheetFragment fragment;
    public final List items;
    public final DropdownController dialog;

    public SelectionItemClickListener(SheetFragment sheetFragment, List list, DropdownController dropdownController, byte b) {
        this.type = b;
        this.fragment = sheetFragment;
        this.items = list;
        this.dialog = dropdownController;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        byte b = this.type;
        SheetFragment sheetFragment = this.fragment;
        DropdownController dropdownController = this.dialog;
        List list = this.items;
        switch (b) {
            case 0: {
                SheetFragment.Companion companion = SheetFragment.Companion;
                SelectionState state = sheetFragment.getSelection();
                // For type 0 the entries must be Strings. A null entry clears account instead of
                // being parsed.
                String str = (String) list.get(i);
                state.account = str != null ? AccountListFactory.fromString(str) : null;
                sheetFragment.refreshSelection();
                dropdownController.dismiss();
                return;
            }
            default: {
                SheetFragment.Companion companion = SheetFragment.Companion;
                // For this type the entries must be Lists, or the cast fails. The position indexes
                // items directly, so items must follow the adapter's order.
                sheetFragment.getSelection().selectedList = (List) list.get(i);
                sheetFragment.refreshSelection();
                dropdownController.dismiss();
                return;
            }
        }
    }
}
