/*
 * A raw List that can also return its sub-lists.
 */
package unnamed;

import java.util.List;

public interface NestedList extends List {
    List getSubLists();
}
