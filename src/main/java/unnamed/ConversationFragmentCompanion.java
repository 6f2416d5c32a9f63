package unnamed;

import android.os.Bundle;

import one.mixin.android.ui.conversation.ConversationFragment;

/** Companion of ConversationFragment: builds the fragment for a conversation's arguments. */
public final class ConversationFragmentCompanion {

    /** A new ConversationFragment that shows the conversation named by args. */
    public static ConversationFragment newInstance(Bundle args) {
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
