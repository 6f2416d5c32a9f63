/*
 * Forwards a click to the callback's onShapeClick with the stored item and the holder's bound
 * view, cast to PorterShapeImageView. The mode byte selects a branch of the switch, and each
 * branch makes this same call.
 */
package unnamed;

import android.view.View;

import one.mixin.android.widget.PorterShapeImageView;

public final class PorterShapeClickListener
        implements View.OnClickListener {
    public final byte mode;
    public final ChatAdapterCallback presenter;
    public final ItemModel2 item;
    public final ItemBinding holder;

    public PorterShapeClickListener(byte mode, ChatAdapterCallback presenter, ItemModel2 item, ItemBinding holder) {
        this.mode = mode;
        this.presenter = presenter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    final public void
    onClick(View view) {
        byte modeCopy = mode;
        ItemBinding viewHolderCopy = holder;
        ItemModel2 modelCopy = item;
        ChatAdapterCallback presenterCopy = presenter;
        switch (modeCopy) {
            case 0:
                // The holder's bound view must be a PorterShapeImageView; any other type makes the
                // cast throw ClassCastException on click.
                presenterCopy.onShapeClick(modelCopy, ((PorterShapeImageView)viewHolderCopy
                        .binding.view));
                break;
            default:
                presenterCopy.onShapeClick(modelCopy, ((PorterShapeImageView)viewHolderCopy
                        .binding.view));
                break;
        }
    }
}
