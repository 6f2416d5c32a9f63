/*
 * Callback that receives a changed list or a dismissal.
 */
package unnamed;

import java.util.List;

public interface ListChangeCallback {
    void onListChanged(List list);

    void onDismiss();
}
