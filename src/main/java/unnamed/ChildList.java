/*
 * A random-access List that can also return a nested ChildList for a given index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ChildList extends List, RandomAccess {
    ChildList getChild(int index);
}
