/*
 * Kotlin Function1 over a shared list whose behavior depends on the kind byte. Kind 0 places each
 * item as a Placeable at offset 0,0. Other kinds look up the item at the given index and return
 * null.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListDispatcher implements Function1 {
    public final byte kind;
    public final ArrayList items;

    public ListDispatcher(ArrayList arrayList, byte kind) {
        this.kind = kind;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope layoutScope = (Placeable.PlacementScope) obj;
                // An empty list gives lastIndex -1, so nothing is placed; with three items,
                // indices 0, 1 and 2 are placed in list order.
                int lastIndex = this.items.size() - 1;
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        layoutScope.place((Placeable) this.items.get(i), 0, 0, 0f);
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
