/*
 * A bound reference to SelectionViewModel.selectAll that toggles whether every enabled item is
 * selected. It reads the selected set and the item list from the view model's state flows and
 * writes a new set back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectAllAction extends FunctionReference2 implements Function0 {
    public SelectAllAction(Object obj) {
        super(0, obj, SelectionViewModel.class, "selectAll", "selectAll()V", 0);
    }

    @Override
    public final Object invoke() {
        SelectionViewModel selectionViewModel = (SelectionViewModel) this.receiver;
        MutableStateFlow selected = selectionViewModel.selectedItems;
        // Only the sizes are compared. With three items, one of them disabled, and two selected,
        // both counts are 2, so the selection is cleared; any other count selects both enabled
        // items.
        int size = ((Set) selected.getValue()).size();
        MutableStateFlow items = selectionViewModel.items;
        Iterable iterable = (Iterable) items.getValue();
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!((SelectableItem) obj).disabled) {
                arrayList.add(obj);
            }
        }
        // Toggle: clear the selection when everything selectable is already selected
        if (size == arrayList.size()) {
            selected.setValue(EmptyValues.EMPTY_SET);
        } else {
            Iterable iterable2 = (Iterable) items.getValue();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : iterable2) {
                if (!((SelectableItem) obj2).disabled) {
                    arrayList2.add(obj2);
                }
            }
            // toSet keeps one entry per distinct item, so duplicates in the list collapse into
            // one.
            selected.setValue(CollectionsKt.toSet(arrayList2));
        }
        return Unit.INSTANCE;
    }
}
