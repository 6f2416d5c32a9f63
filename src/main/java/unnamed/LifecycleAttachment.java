/*
 * Compose modifier node that keeps itself in the listeners collection of its AttachmentSource
 * while attached and removes itself on detach.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class LifecycleAttachment extends Modifier.Node {

    public AttachmentSource listener;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        // Re-registers this node with the current source.
        AttachmentSource listener = this.listener;
        if (listener != null) {
            // Removing before adding leaves a single entry even if the node was still listed.
            listener.listeners.remove(this);
        }
        if (listener != null) {
            listener.listeners.add(this);
        }
        this.listener = listener;
    }

    @Override
    public final void onDetach() {
        AttachmentSource listener = this.listener;
        // The listener reference is kept, so a later attach can register again.
        if (listener != null) {
            listener.listeners.remove(this);
        }
    }
}
