/*
 * Mutable holder that pairs a fresh, empty ArrayList of items with a closed flag that starts
 * false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemBuffer {
    public final List items;
    public boolean closed;

    public ItemBuffer() {
        ArrayList list = new ArrayList();
        this.items = list;
        this.closed = false;
    }
}
