/*
 * Handles a click on a message item. When enabled is set, every kind dismisses the menu and asks
 * the presenter to set the item's selection to the opposite of flag. When enabled is clear, the
 * kind decides what happens: kind 0 opens the item by id and title, 4 shows info and 5 moves the
 * item using menu.state.value. Kinds 1 to 3 do nothing, and any other kind opens the attachment
 * when the menu is in detail mode and one exists, otherwise the details.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
    public final MessageItem item;
    public final boolean enabled;
    public final ItemActions presenter;
    public final boolean flag;
    public final ItemMenu menu;
    /**
     * Values 0 to 5 have their own cases; any other byte, negatives included, goes to default.
     */
    public final byte kind;

    public ActionClickListener2(byte kind, ItemMenu menu, ItemActions presenter, MessageItem item, boolean enabled,
                                boolean flag) {
        this.kind = kind;
        this.enabled = enabled;
        this.presenter = presenter;
        this.flag = flag;
        this.item = item;
        this.menu = menu;
    }

    /**
     * Fixes kind at 0; the parameter order differs from the six-argument constructor, so
     * positional calls must follow this order.
     */
    public ActionClickListener2(boolean enabled, ItemActions presenter, MessageItem item, boolean flag,
                                ItemMenu menu) {
        this.kind = 0;
        this.enabled = enabled;
        this.presenter = presenter;
        this.item = item;
        this.flag = flag;
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:
                if (!enabled) {
                    presenter.openItem(item.getId(), item.getTitle());
                } else {
                    menu.dismiss();
                    // Fields are final, so repeated clicks on one instance request the same value,
                    // !flag, each time.
                    presenter.setSelected(!flag, item);
                }
                break;

            case 1:
                boolean isRead;
                if (enabled) {
                    menu.dismiss();
                    isRead = !flag;
                    presenter.setSelected(isRead, item);
                }
                break;

            case 2:
                if (enabled) {
                    menu.dismiss();
                    isRead = !flag;
                    presenter.setSelected(isRead, item);
                }
                break;

            case 3:
                if (enabled) {
                    menu.dismiss();
                    isRead = !flag;
                    presenter.setSelected(isRead, item);
                }
                break;

            case 4:
                if (enabled) {
                    menu.dismiss();
                    isRead = !flag;
                    presenter.setSelected(isRead, item);
                } else {
                    presenter.showInfo(item.getId());
                }
                break;

            case 5:
                if (enabled) {
                    menu.dismiss();
                    isRead = !flag;
                    presenter.setSelected(isRead, item);
                } else {
                    // menu.state is read at click time, so the target reflects the menu's state
                    // then, not at construction.
                    presenter.moveTo(item, menu.state.value);
                }
                break;

            default:
                if (enabled) {
                    menu.dismiss();
                    isRead = !flag;
                    presenter.setSelected(isRead, item);
                } else if (menu.detailMode && item.getAttachment() != null) {
                    presenter.openAttachment(item.getId());
                } else {
                    presenter.openDetails(item.getId());
                }
                break;

        }


    }
}
