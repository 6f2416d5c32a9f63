/*
 * Adapts callbacks from a ChatControlView into Kotlin one-argument functions, with the kind byte
 * choosing the behavior at call time. Kind 0 takes typed text and hands it to the hosting
 * ConversationFragment, which sends it as a reply or as plain text. Any other kind takes a Unit
 * argument and opens the fragment's chat bottom menu. Both paths reach the fragment through the
 * view's callback, which must be a ConversationControlCallback or the cast throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.conversation.ConversationFragment;
import one.mixin.android.widget.ChatControlView;

public final class ChatControlCallbackFunction implements Function1 {
    public final byte kind;
    public final ChatControlView view;

    public ChatControlCallbackFunction(ChatControlView chatControlView, byte b) {
        this.kind = b;
        this.view = chatControlView;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ChatControlView chatControlView = this.view;

        // Only kind 0 is matched explicitly, so every other byte value, including negative ones,
        // takes the menu branch.
        switch (b) {
            case 0: {
                String s = (String) obj;
                int i = ChatControlView.CHAT_CONTROL_MARKER;
                ChatControlCallback callback = chatControlView.getCallback();
                // getClass() throws NullPointerException when the text is null, so null text never
                // reaches the send calls.
                s.getClass();
                ConversationControlCallback controlCallback = (ConversationControlCallback) callback;
                controlCallback.getClass();
                ConversationFragment conversationFragment = controlCallback.fragment;
                ConversationFragmentCompanion companion = ConversationFragment.Companion;

                // Text goes out as a reply while a quoted message is shown
                if (conversationFragment.getBinding().chatControl.getReplyView().getVisibility() == 0
                        && conversationFragment.getBinding().chatControl.getReplyView().getMessageItem() != null) {
                    // This branch runs only when the reply view is VISIBLE (0) and also holds a
                    // message item; a visible reply view with no item still falls through to
                    // sendText.
                    conversationFragment.sendReplyText(s, null);
                } else {
                    conversationFragment.sendText(s, null);
                }

                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) obj;
                int i2 = ChatControlView.CHAT_CONTROL_MARKER;
                ConversationFragment conversationFragment = ((ConversationControlCallback) chatControlView.getCallback()).fragment;
                ConversationFragmentCompanion companion2 = ConversationFragment.Companion;
                // The menu is opened by this fixed key whatever the argument was.
                conversationFragment.openMenu("chat_bottom_menu");
                return Unit.INSTANCE;
            }
        }
    }
}
