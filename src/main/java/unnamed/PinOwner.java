/*
 * Holds one mutable list of pinned items, created empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PinOwner {
    public final ArrayList pinnedItems = new ArrayList();
}
