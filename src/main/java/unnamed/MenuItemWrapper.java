/*
 * Presents a SupportMenuItem as a platform MenuItem. Most calls forward unchanged, and most
 * setters return this so calls can be chained on the wrapper. Objects that differ between the two
 * APIs are translated at the boundary. Action providers, expand listeners and click listeners are
 * wrapped in adapters on the way in. Action providers and collapsible action views are unwrapped
 * on the way out, so callers get back the object they set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.CollapsibleActionView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.lang.reflect.Method;

public final class MenuItemWrapper extends AbstractHelper implements MenuItem {
    public final SupportMenuItem wrapped;
    public Method reflectShowIcon;

    public MenuItemWrapper(Context context, SupportMenuItem supportMenuItem) {
        super(context);
        // A null item is rejected at construction. If Logger3.fail returns, throw null still
        // raises NullPointerException, so later calls can use wrapped without a null check.
        if (supportMenuItem == null) {
            Logger3.fail("Wrapped Object can not be null.");
            throw null;
        }
        this.wrapped = supportMenuItem;
    }

    @Override // android.view.MenuItem
    public final boolean collapseActionView() {
        return this.wrapped.collapseActionView();
    }

    @Override // android.view.MenuItem
    public final boolean expandActionView() {
        return this.wrapped.expandActionView();
    }

    @Override // android.view.MenuItem
    public final ActionProvider getActionProvider() {
        // Returns the platform provider held inside the adapter installed by setActionProvider, or
        // null when no provider is set.
        ActionProviderAdapter adapter = this.wrapped.getSupportActionProvider();
        if (adapter != null) {
            return adapter.provider;
        }
        return null;
    }

    @Override // android.view.MenuItem
    public final View getActionView() {
        View actionView = this.wrapped.getActionView();
        // Unwraps the adapter that setActionView puts around a CollapsibleActionView, so a caller
        // gets back the view it passed in. Any other view is returned as stored.
        return actionView instanceof CollapsibleViewAdapter ? (View) ((CollapsibleViewAdapter) actionView).wrappedView : actionView;
    }

    @Override // android.view.MenuItem
    public final int getAlphabeticModifiers() {
        return this.wrapped.getAlphabeticModifiers();
    }

    @Override // android.view.MenuItem
    public final char getAlphabeticShortcut() {
        return this.wrapped.getAlphabeticShortcut();
    }

    @Override // android.view.MenuItem
    public final CharSequence getContentDescription() {
        return this.wrapped.getContentDescription();
    }

    @Override // android.view.MenuItem
    public final int getGroupId() {
        return this.wrapped.getGroupId();
    }

    @Override // android.view.MenuItem
    public final Drawable getIcon() {
        return this.wrapped.getIcon();
    }

    @Override // android.view.MenuItem
    public final ColorStateList getIconTintList() {
        return this.wrapped.getIconTintList();
    }

    @Override // android.view.MenuItem
    public final PorterDuff.Mode getIconTintMode() {
        return this.wrapped.getIconTintMode();
    }

    @Override // android.view.MenuItem
    public final Intent getIntent() {
        return this.wrapped.getIntent();
    }

    @Override // android.view.MenuItem
    public final int getItemId() {
        return this.wrapped.getItemId();
    }

    @Override // android.view.MenuItem
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return this.wrapped.getMenuInfo();
    }

    @Override // android.view.MenuItem
    public final int getNumericModifiers() {
        return this.wrapped.getNumericModifiers();
    }

    @Override // android.view.MenuItem
    public final char getNumericShortcut() {
        return this.wrapped.getNumericShortcut();
    }

    @Override // android.view.MenuItem
    public final int getOrder() {
        return this.wrapped.getOrder();
    }

    @Override // android.view.MenuItem
    public final SubMenu getSubMenu() {
        return this.wrapped.getSubMenu();
    }

    @Override // android.view.MenuItem
    public final CharSequence getTitle() {
        return this.wrapped.getTitle();
    }

    @Override // android.view.MenuItem
    public final CharSequence getTitleCondensed() {
        return this.wrapped.getTitleCondensed();
    }

    @Override // android.view.MenuItem
    public final CharSequence getTooltipText() {
        return this.wrapped.getTooltipText();
    }

    @Override // android.view.MenuItem
    public final boolean hasSubMenu() {
        return this.wrapped.hasSubMenu();
    }

    @Override // android.view.MenuItem
    public final boolean isActionViewExpanded() {
        return this.wrapped.isActionViewExpanded();
    }

    @Override // android.view.MenuItem
    public final boolean isCheckable() {
        return this.wrapped.isCheckable();
    }

    @Override // android.view.MenuItem
    public final boolean isChecked() {
        return this.wrapped.isChecked();
    }

    @Override // android.view.MenuItem
    public final boolean isEnabled() {
        return this.wrapped.isEnabled();
    }

    @Override // android.view.MenuItem
    public final boolean isVisible() {
        return this.wrapped.isVisible();
    }

    @Override // android.view.MenuItem
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        ActionProviderAdapter adapter;
        // A null provider clears the wrapped item's provider instead of installing an adapter
        // around null.
        ActionProviderAdapter newAdapter = new ActionProviderAdapter(this, actionProvider);
        if (actionProvider == null) {
            adapter = null;
        } else {
            adapter = newAdapter;
        }
        this.wrapped.setSupportActionProvider(adapter);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setActionView(int i) {
        SupportMenuItem supportMenuItem = this.wrapped;
        // The wrapped item inflates the layout first, because only the inflated view shows whether
        // it implements CollapsibleActionView. Such a view is then replaced by an adapter around
        // it.
        supportMenuItem.setActionView(i);
        View actionView = supportMenuItem.getActionView();
        if (actionView instanceof android.view.CollapsibleActionView) {
            supportMenuItem.setActionView(new CollapsibleViewAdapter(actionView));
        }
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setAlphabeticShortcut(char c) {
        this.wrapped.setAlphabeticShortcut(c);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setCheckable(boolean z) {
        this.wrapped.setCheckable(z);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setChecked(boolean z) {
        this.wrapped.setChecked(z);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setContentDescription(CharSequence charSequence) {
        // Goes through the support setter, so the description is stored on the support item.
        this.wrapped.setSupportContentDescription(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setEnabled(boolean z) {
        this.wrapped.setEnabled(z);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setIcon(Drawable drawable) {
        this.wrapped.setIcon(drawable);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setIconTintList(ColorStateList colorStateList) {
        this.wrapped.setIconTintList(colorStateList);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setIconTintMode(PorterDuff.Mode mode) {
        this.wrapped.setIconTintMode(mode);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setIntent(Intent intent) {
        this.wrapped.setIntent(intent);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setNumericShortcut(char c) {
        this.wrapped.setNumericShortcut(c);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        ActionExpandListenerAdapter listenerAdapter;
        // Null clears the listener. Otherwise the adapter is built from this wrapper and the
        // platform listener.
        if (onActionExpandListener != null) {
            listenerAdapter = new ActionExpandListenerAdapter(this, onActionExpandListener);
        } else {
            listenerAdapter = null;
        }
        this.wrapped.setOnActionExpandListener(listenerAdapter);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        MenuItemClickListenerAdapter clickAdapter;
        // Null clears the click listener. Otherwise the adapter is built from this wrapper and the
        // platform listener.
        if (onMenuItemClickListener != null) {
            clickAdapter = new MenuItemClickListenerAdapter(this, onMenuItemClickListener);
        } else {
            clickAdapter = null;
        }
        this.wrapped.setOnMenuItemClickListener(clickAdapter);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setShortcut(char c, char c2) {
        this.wrapped.setShortcut(c, c2);
        return this;
    }

    @Override // android.view.MenuItem
    public final void setShowAsAction(int i) {
        this.wrapped.setShowAsAction(i);
    }

    @Override // android.view.MenuItem
    public final MenuItem setShowAsActionFlags(int i) {
        // The flags form forwards the value and returns this, so unlike setShowAsAction it can be
        // chained.
        this.wrapped.setShowAsActionFlags(i);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setTitle(CharSequence charSequence) {
        this.wrapped.setTitle(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setTitleCondensed(CharSequence charSequence) {
        this.wrapped.setTitleCondensed(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setTooltipText(CharSequence charSequence) {
        // Forwards through the support tooltip setter rather than a plain one.
        this.wrapped.setSupportTooltipText(charSequence);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setVisible(boolean z) {
        // Unlike the other setters, this returns what the wrapped item returns rather than this
        // wrapper.
        return this.wrapped.setVisible(z);
    }

    @Override // android.view.MenuItem
    public final MenuItem setAlphabeticShortcut(char c, int i) {
        this.wrapped.setAlphabeticShortcut(c, i);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setIcon(int i) {
        this.wrapped.setIcon(i);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setNumericShortcut(char c, int i) {
        this.wrapped.setNumericShortcut(c, i);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setShortcut(char c, char c2, int i, int i2) {
        this.wrapped.setShortcut(c, c2, i, i2);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setTitle(int i) {
        this.wrapped.setTitle(i);
        return this;
    }

    @Override // android.view.MenuItem
    public final MenuItem setActionView(View view) {
        View viewToSet;
        // Applies the same wrapping as the resource-id overload, but before storing, since the
        // view is already built.
        if (view instanceof CollapsibleActionView) {
            viewToSet = new CollapsibleViewAdapter(view);
        } else {
            viewToSet = view;
        }
        this.wrapped.setActionView(viewToSet);
        return this;
    }
}
