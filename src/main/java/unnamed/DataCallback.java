/*
 * Callback that receives either a single command or a list of items.
 */
package unnamed;

import java.util.List;
import unnamed.search.AlertAction2;

public interface DataCallback {
    void onCommand(AlertAction2 command);
    void onItems(List items);
}
