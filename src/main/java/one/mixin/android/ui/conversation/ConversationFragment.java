package one.mixin.android.ui.conversation;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import one.mixin.android.R;
import unnamed.ConversationFragmentCompanion;

/**
 * The chat screen of one conversation, shown by ConversationActivity in its container. Its
 * arguments name the conversation ("conversation_id") and/or the other user ("recipient_id") the
 * way ConversationFragmentCompanion.newInstance receives them from the activity's intent.
 */
public class ConversationFragment extends Fragment {

    public static final String CONVERSATION_ID = "conversation_id";
    public static final String RECIPIENT_ID = "recipient_id";
    public static final String RECIPIENT = "recipient";
    public static final String KEY_WORD = "key_word";
    public static final String INITIAL_POSITION_MESSAGE_ID = "initial_position_message_id";
    public static final String INITIAL_UNREAD_COUNT = "initial_unread_count";
    public static final String START_PARAM = "start_param";

    /** The compiled form of the companion object; callers read it before they use the class. */
    public static final ConversationFragmentCompanion Companion = new ConversationFragmentCompanion();

    public ConversationFragment() {
        super(R.layout.fragment_conversation);
    }

    /** The conversation this screen shows, or null while only the recipient is known. */
    @Nullable
    public String getConversationId() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(CONVERSATION_ID);
    }

    /** The other user of a one-to-one chat, or null for a group. */
    @Nullable
    public String getRecipientId() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(RECIPIENT_ID);
    }
}
