/*
 * MenuItem that holds no state. Every getter returns null, 0 or false, every setter returns null
 * instead of the item, and setShowAsAction does nothing. Because nothing is stored, a value passed
 * to any setter is lost, and later getters still report the defaults.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class EmptyMenuItem implements MenuItem {
    /**
     * Returns null, so a call chained on the result, such as setTitle(id).setIcon(icon), throws
     * NullPointerException.
     */
    public final MenuItem setTitle(int p1) {
        return null;
    }

    /**
     * Returning false from both expand and collapse tells the caller that the action view did not
     * change state.
     */
    public final boolean collapseActionView() {
        return false;
    }

    public final boolean expandActionView() {
        return false;
    }

    public final ActionProvider getActionProvider() {
        return null;
    }

    public final View getActionView() {
        return null;
    }

    /**
     * Character 0 means no alphabetic shortcut is set.
     */
    public final char getAlphabeticShortcut() {
        return 0;
    }

    /**
     * Group 0 equals Menu.NONE, the value for items that belong to no group.
     */
    public final int getGroupId() {
        return 0;
    }

    public final Drawable getIcon() {
        return null;
    }

    public final Intent getIntent() {
        return null;
    }

    /**
     * Item id 0 is also Menu.NONE, so this item cannot be told apart from other items without an
     * id.
     */
    public final int getItemId() {
        return 0;
    }

    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    public final char getNumericShortcut() {
        return 0;
    }

    public final int getOrder() {
        return 0;
    }

    public final SubMenu getSubMenu() {
        return null;
    }

    public final CharSequence getTitle() {
        return null;
    }

    public final CharSequence getTitleCondensed() {
        return null;
    }

    public final boolean hasSubMenu() {
        return false;
    }

    public final boolean isActionViewExpanded() {
        return false;
    }

    public final boolean isCheckable() {
        return false;
    }

    public final boolean isChecked() {
        return false;
    }

    /**
     * Reports the item as disabled and, below, as invisible to any code that reads these flags.
     */
    public final boolean isEnabled() {
        return false;
    }

    public final boolean isVisible() {
        return false;
    }

    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        return null;
    }

    public final MenuItem setActionView(View view) {
        return null;
    }

    /**
     * This setter returns null, like every other setter here. Keep the item reference from when it
     * was created instead of using what a setter returns.
     */
    public final MenuItem setAlphabeticShortcut(char c) {
        return null;
    }

    public final MenuItem setCheckable(boolean z) {
        return null;
    }

    public final MenuItem setChecked(boolean z) {
        return null;
    }

    public final MenuItem setEnabled(boolean z) {
        return null;
    }

    public final MenuItem setIcon(Drawable drawable) {
        return null;
    }

    public final MenuItem setIntent(Intent intent) {
        return null;
    }

    public final MenuItem setNumericShortcut(char c) {
        return null;
    }

    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        return null;
    }

    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        return null;
    }

    public final MenuItem setShortcut(char c, char c2) {
        return null;
    }

    /**
     * Declared void, so unlike setShowAsActionFlags it returns nothing; the flags are ignored.
     */
    public final void setShowAsAction(int i) {
    }

    public final MenuItem setShowAsActionFlags(int i) {
        return null;
    }

    public final MenuItem setTitle(CharSequence charSequence) {
        return null;
    }

    public final MenuItem setTitleCondensed(CharSequence charSequence) {
        return null;
    }

    public final MenuItem setVisible(boolean z) {
        return null;
    }

    /**
     * The int overloads take a resource id and discard it, the same way the other setters discard
     * their values.
     */
    public final MenuItem setActionView(int layout) {
        return null;
    }

    public final MenuItem setIcon(int layout) {
        return null;
    }
}
