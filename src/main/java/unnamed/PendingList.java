/*
 * A mutable list paired with a dirty flag; it starts empty and not dirty, and nothing here sets
 * the flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingList {
    public final List items;
    public boolean dirty;

    public PendingList() {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        this.dirty = false;
    }
}
