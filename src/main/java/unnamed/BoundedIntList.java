/*
 * Collects int values into a list capped at 256 entries: tryAddItem locks on the instance, appends
 * only while fewer than 256 are held, and returns whether it appended.
 */
package unnamed;

import java.util.ArrayList;

public final class BoundedIntList {
    public final ArrayList items = new ArrayList(1);

    public BoundedIntList() {
    }

    public final boolean tryAddItem(int item) {
        synchronized (this) {
            ArrayList arrayList = this.items;
            if (arrayList.size() < 256) {
                arrayList.add(Integer.valueOf(item));
                return true;
            }
            return false;
        }
    }
}
