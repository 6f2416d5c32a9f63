/*
 * Click listener for a message item that routes the click to a ViewEventListener, based on a mode
 * byte and two flags captured at construction. The two constructors take the same values in a
 * different parameter order, and the order picked sets the mode. In both modes, an enabled click
 * calls b() on the holder and then reports the inverted checked flag with the item. The modes
 * differ only when the handler is disabled: mode 0 does nothing, and mode 1 reports the item's
 * message and conversation ids through onPairAdded.
 */
package unnamed;

import android.view.View;

public final class ClickHandler3 implements View.OnClickListener {
    public final byte kind;
    public final boolean enabled;
    public final ViewEventListener callbacks;
    public final boolean checked;
    public final Item item;
    public final MessageItemHolder holder;

    /**
     * Boolean, listener, boolean order selects mode 0.
     */
    public ClickHandler3(boolean z, ViewEventListener viewEventListener, boolean z2, Item item, MessageItemHolder messageItemHolder) {
        this.kind = 0;
        this.enabled = z;
        this.callbacks = viewEventListener;
        this.checked = z2;
        this.item = item;
        this.holder = messageItemHolder;
    }

    /**
     * Listener, item, boolean order selects mode 1.
     */
    public ClickHandler3(boolean z, ViewEventListener viewEventListener, Item item, boolean z2, MessageItemHolder messageItemHolder) {
        this.kind = 1;
        this.enabled = z;
        this.callbacks = viewEventListener;
        this.item = item;
        this.checked = z2;
        this.holder = messageItemHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                boolean isOwner = this.enabled;
                MessageItemHolder viewHolder = this.holder;
                boolean isChecked = this.checked;
                ViewEventListener callback = this.callbacks;
                Item data = this.item;
                // In mode 0 a disabled handler swallows the click.
                if (isOwner) {
                    viewHolder.b();
                    // The new state is the opposite of the one captured at construction, so the
                    // flag must be current when the handler is built.
                    callback.onVisibilityChanged(!isChecked, data);
                    return;
                }
                return;
            default:
                boolean isOwner2 = this.enabled;
                MessageItemHolder viewHolder2 = this.holder;
                boolean isChecked2 = this.checked;
                Item data2 = this.item;
                ViewEventListener callback2 = this.callbacks;
                if (!isOwner2) {
                    // Message id is passed before conversation id.
                    callback2.onPairAdded(data2.getMessageId(), data2.getConversationId());
                    return;
                } else {
                    viewHolder2.b();
                    callback2.onVisibilityChanged(!isChecked2, data2);
                    return;
                }
        }
    }
}
