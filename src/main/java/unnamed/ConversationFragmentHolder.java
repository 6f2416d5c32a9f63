/*
 * Immutable holder for one ConversationFragment reference, set once at construction.
 */
package unnamed;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class ConversationFragmentHolder {

    public final ConversationFragment fragment;

    public ConversationFragmentHolder(ConversationFragment fragment) {
        this.fragment = fragment;
    }
}
