/*
 * List view for menus that tracks which item the pointer hovers over and reports enter and exit to
 * a hover listener. It maps the two horizontal arrow keys to opening a submenu or collapsing the
 * current menu, mirrored for right-to-left layouts. Both handlers unwrap a HeaderViewListAdapter
 * to reach the MenuAdapter. Hover positions are shifted by the header count so they index the
 * wrapped adapter.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuListView extends ScrollableView
{
    /**
     * While null, onHoverEvent skips all hover tracking and only passes the event on.
     */
    public HoverListener hoverListener;
    /**
     * Item last reported as entered; it is compared by reference with the item under the pointer.
     */
    public MenuItemModel hoveredItem;
    public final byte upKeyCode;
    public final byte downKeyCode;

    public MenuListView(boolean z, Context context)
    {
        super(z, context);
        // 1 is View.LAYOUT_DIRECTION_RTL, and 21 and 22 are KeyEvent DPAD_LEFT and DPAD_RIGHT.
        // Left-to-right layouts open with right and collapse with left; right-to-left layouts swap
        // them.
        if (1 == context.getResources().getConfiguration().getLayoutDirection())
        {
            this.upKeyCode = 21;
            this.downKeyCode = 22;
            return;
        }
        this.upKeyCode = 22;
        this.downKeyCode = 21;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent)
    {
        int headersCount;
        if (this.hoverListener != null)
        {
            ListAdapter adapter = getAdapter();
            MenuAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter)
            {
                HeaderViewListAdapter adapter1 = (HeaderViewListAdapter) adapter;
                headersCount = adapter1.getHeadersCount();
                menuAdapter = (MenuAdapter) adapter1.getWrappedAdapter();
            }
            else
            {
                menuAdapter = (MenuAdapter) adapter;
                headersCount = 0;
            }
            MenuItemModel item = null;
            // 10 is MotionEvent.ACTION_HOVER_EXIT; on exit the item stays null, so the currently
            // hovered item gets an exit callback.
            if (motionEvent.getAction() != 10)
            {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                int pointToPosition = pointToPosition(x, y);
                if (pointToPosition != -1)
                {
                    // With one header, list position 3 maps to adapter item 2, while position 0
                    // (the header) becomes -1 and is rejected, as is any position past the adapter
                    // count.
                    pointToPosition -= headersCount;
                    if (pointToPosition >= 0 && pointToPosition < menuAdapter.getCount())
                    {
                        item = menuAdapter.getItem(pointToPosition);
                    }
                }
            }
            MenuItemModel menuItemModel = this.hoveredItem;
            // Callbacks fire only on a change, with exit for the old item before enter for the new
            // one.
            if (menuItemModel != item)
            {
                ListController menuAdapter2 = menuAdapter.controller;
                HoverListener hoverListener = this.hoverListener;
                if (menuItemModel != null)
                {
                    hoverListener.onItemHoverExit(menuAdapter2, menuItemModel);
                }
                this.hoveredItem = item;
                if (this.hoveredItem != null)
                {
                    this.hoverListener.onItemHoverEnter(menuAdapter2, this.hoveredItem);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        if (listMenuItemView != null)
        {
            // On the open key, an enabled item with a submenu is clicked to open it; the key is
            // consumed either way.
            if (keyCode == this.upKeyCode)
            {
                if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu())
                {
                    performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
                }
                return true;
            }
            else if (keyCode == this.downKeyCode)
            {
                // Clears the selection, then collapses the menu through its controller, and
                // consumes the key.
                setSelection(-1);
                ListAdapter adapter = getAdapter();
                MenuAdapter menuAdapter;
                if (adapter instanceof HeaderViewListAdapter)
                {
                    menuAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                else
                {
                    menuAdapter = (MenuAdapter) adapter;
                }
                menuAdapter.controller.setExpanded(false);
                return true;
            }
        }
        // Reached when nothing is selected or the key is neither of the two mapped keys.
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(HoverListener hoverListener)
    {
        this.hoverListener = hoverListener;
    }
}
