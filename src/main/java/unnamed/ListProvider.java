/*
 * Exposes one method, getItems, which returns a raw List.
 */
package unnamed;

import java.util.List;

public interface ListProvider {
    List getItems();
}
