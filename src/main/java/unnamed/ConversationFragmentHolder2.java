/*
 * Keeps one conversation fragment reference, fixed when the holder is constructed.
 */
package unnamed;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class ConversationFragmentHolder2 {
    public final ConversationFragment fragment;

    public ConversationFragmentHolder2(ConversationFragment fragment) {
        this.fragment = fragment;
    }
}
