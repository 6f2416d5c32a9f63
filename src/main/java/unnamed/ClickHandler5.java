/*
 * Routes clicks on a list row to a ViewEventListener, with the kind byte choosing which part of
 * the row was clicked. In every kind, a true selected flag closes the holder's swipe menu and
 * reports a right-submenu change with the negated enabled flag. Otherwise the action depends on
 * kind: slot, details, image preview or description handling, or nothing at all. All inputs are
 * captured at construction, and the clicked View itself is never read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ClickHandler5 implements View.OnClickListener {
    public final byte kind;
    public final boolean selected;
    public final ViewEventListener presenter;
    public final boolean enabled;
    public final Item item;
    public final ViewHolder holder;

    /**
     * Fixes kind to 0, the slot branch; note the parameter order differs from the general
     * constructor below, where the holder comes first and selected and enabled come last.
     */
    public ClickHandler5(boolean selected, ViewEventListener presenter, Item item, boolean value, ViewHolder holder) {
        super();
        this.kind = 0;
        this.selected = selected;
        this.presenter = presenter;
        this.item = item;
        this.enabled = value;
        this.holder = holder;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        byte kind = this.kind;
        ViewHolder viewHolder = this.holder;
        Item item = this.item;
        boolean value = this.enabled;
        ViewEventListener viewEventListener = this.presenter;
        boolean selected = this.selected;
        switch(kind) {
            case 0: {
                if(!selected) {
                    viewEventListener.onSlotClicked(item.getId(), item.getSlot());
                }
                else {
                    viewHolder.closeSwipeMenu();
                    viewEventListener.onRightSubmenuOpen(!value, item);
                }
                break;
            }
            // Kinds 1 to 3 act identically: an unselected click does nothing.
            case 1: {
                if(selected) {
                    viewHolder.closeSwipeMenu();
                    viewEventListener.onRightSubmenuOpen(!value, item);
                }
                break;
            }
            case 2: {
                if(selected) {
                    viewHolder.closeSwipeMenu();
                    viewEventListener.onRightSubmenuOpen(!value, item);
                }
                break;
            }
            case 3: {
                if(selected) {
                    viewHolder.closeSwipeMenu();
                    viewEventListener.onRightSubmenuOpen(!value, item);
                }
                break;
            }
            case 4: {
                if(selected) {
                    viewHolder.closeSwipeMenu();
                    viewEventListener.onRightSubmenuOpen(!value, item);
                }
                else {
                    viewEventListener.onDetailsRequested(item.getId());
                }
                break;
            }
            case 5: {
                if(selected) {
                    viewHolder.closeSwipeMenu();
                    viewEventListener.onRightSubmenuOpen(!value, item);
                }
                else {
                    // Casts the binding's imageView to ImageView; any other view type there would
                    // throw ClassCastException.
                    viewEventListener.onImagePreview(item, (ImageView) viewHolder.binding.imageView);
                }
                break;
            }
            default: {
                if(selected) {
                    viewHolder.closeSwipeMenu();
                    viewEventListener.onRightSubmenuOpen(!value, item);
                }
                else if(viewHolder.descriptionEnabled && item.getDescription() != null) {
                    viewEventListener.onDescriptionToggled(item.getId());
                }
                else {
                    viewEventListener.onItemTapped(item.getId());
                }
            }
        }
    }

    /**
     * General constructor; kind selects the branch in onClick.
     */
    public ClickHandler5(byte b, ViewHolder viewHolder, ViewEventListener viewEventListener, Item item, boolean selected, boolean enabled) {
        super();
        this.kind = b;
        this.selected = selected;
        this.presenter = viewEventListener;
        this.enabled = enabled;
        this.item = item;
        this.holder = viewHolder;
    }
}
