/*
 * Callbacks for an action mode's menu: one when the mode is destroyed, and one when an item is
 * chosen, which returns a boolean.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ActionModeListener {
    void onActionModeDestroyed(MenuBuilder controller);

    boolean onActionItemSelected(MenuBuilder controller, MenuItem item);
}
