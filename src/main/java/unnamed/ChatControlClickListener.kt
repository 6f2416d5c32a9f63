/*
 * Routes a click on the chat control by the action byte: 0 runs the primary click, 1 the
 * secondary, and any other value may launch the media picker and then posts a follow-up runnable.
 */
package unnamed

import android.view.View
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.widget.ChatControlView

class ChatControlClickListener(
    val chatControl: ChatControlView,
    val action: Byte
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action.toInt()) {
            1 -> ChatControlView.onSecondaryClick(chatControl)
            0 -> ChatControlView.onPrimaryClick(chatControl)
            else -> {
                val state = ChatControlView.staticState
                val fragment = (chatControl.callback as StickerAlbumOpener).fragment
                val companion = ConversationFragment.Companion

                // The picker opens only when the fragment allows it, but the runnable below is
                // posted either way.
                if (fragment.canPickMedia()) {
                    fragment.pickMedia.launch(
                        TextInputIconHelper.createScaleBuilder(DefaultScale.instance), null
                    )
                }

                chatControl.post(ChatControlRunnable(chatControl, 1))
            }
        }
    }
}
