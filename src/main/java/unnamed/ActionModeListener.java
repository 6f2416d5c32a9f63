package unnamed;

import android.view.MenuItem;

/**
 * Receives a ListController's action mode events: item selection and the end of the mode.
 */
public interface ActionModeListener {
    void onActionModeDestroyed(ListController controller);

    boolean onActionItemSelected(ListController controller, MenuItem item);
}
