package unnamed;

public final class LifecycleAttachment extends ModifierNode {

    public AttachmentSource listener;

    @Override
    public final boolean isAttachable() {
        return false;
    }

    @Override
    public final void attach() {
        // Re-registers this node with the current source.
        AttachmentSource listener = this.listener;
        if (listener != null) {
            listener.listeners.remove(this);
        }
        if (listener != null) {
            listener.listeners.add(this);
        }
        this.listener = listener;
    }

    @Override
    public final void detach() {
        AttachmentSource listener = this.listener;
        if (listener != null) {
            listener.listeners.remove(this);
        }
    }
}
