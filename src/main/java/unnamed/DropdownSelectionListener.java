/*
 * Item-selection listener that un-hides the list selection on the controller's list view whenever
 * a real item is selected. Clearing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownSelectionListener implements AdapterView.OnItemSelectedListener {
    public final DropdownController controller;

    public DropdownSelectionListener(DropdownController dropdownController) {
        this.controller = dropdownController;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Position -1 is AdapterView's invalid position, so nothing changes. A null list view is
        // also ignored.
        if (i == -1) {
            return;
        }
        ExpandableGroupView expandableGroupView = this.controller.listView;
        if (expandableGroupView != null) {
            expandableGroupView.setListSelectionHidden(false);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
