package unnamed;

import android.view.MenuItem;

/**
 * Maps a framework menu item to the item handed to wrapped listeners (ExpandListenerWrapper).
 */
public interface MenuItemMapper {
    MenuItem map(MenuItem menuItem);
}
