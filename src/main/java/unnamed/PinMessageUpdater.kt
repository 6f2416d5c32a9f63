/*
 * Refreshes the conversation's pinned-message bar for a given message id. With no id, the bar is
 * hidden and its id cleared. Otherwise the pinned details are looked up through the chat view
 * model's repositories, and the bar is shown only when a record comes back. Tapping the pin
 * scrolls the fragment to that message, and tapping close collapses the bar. The preview text
 * fills a format string with a sender label and either mention-rendered content or a placeholder
 * chosen by message type.
 */
package unnamed

import androidx.core.view.isVisible
import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.util.mention.MentionTextView
import one.mixin.android.widget.PinMessageLayout

class PinMessageUpdater(
    private val messageId: String?,
    private val fragment: ConversationFragment
) {
    suspend fun update() {
        if (messageId == null) {
            fragment.binding.pinMessageLayout.isVisible = false
            fragment.binding.pinMessageLayout.messageId = null
            return
        }

        // Throws NullPointerException if the fragment's conversationId is null at this point.
        val messageItem =
            fragment.chatViewModel
                .conversationRepository
                .pinMessageRepository
                .findPinnedDetails(fragment.conversationId!!, messageId)

        // The id is stored even when no details are found, before visibility is decided.
        fragment.binding.pinMessageLayout.messageId = messageId
        fragment.binding.pinMessageLayout.isVisible = messageItem != null
        if (null == messageItem) return

        val pinLayout: PinMessageLayout = fragment.binding.pinMessageLayout
        val onPinClick: (PinMessageItem) -> Unit = { fragment.scrollToPinMessage(it) }
        pinLayout.closeView.setOnClickListener { pinLayout.collapse() }
        pinLayout.pinView.setOnClickListener { onPinClick(messageItem) }

        val contentView: MentionTextView = pinLayout.contentView
        // "<user> pinned <content>" style format; the current account is shown with its own label
        val format = pinLayout.context.getString(2132018709)
        val userName =
            if (Session.getAccountId() == messageItem.userId) {
                pinLayout.context.getString(2132018416)
            } else {
                messageItem.userFullName
            }

        // Messages with mentions go through mention rendering, and null content falls back to a
        // placeholder string.
        if (messageItem.mentions != null) {
            val content = messageItem.content ?: pinLayout.context.getString(2132018427)
            val text = String.format(format, userName, content)
            renderMessage(
                contentView,
                text,
                MentionRenderCache.singleton.getMentionRenderContext(messageItem.mentions)
            )
        } else {
            val context = pinLayout.binding.root.context
            val text: CharSequence =
                when {
                    messageItem.isImage() -> context.getText(2132018428)
                    messageItem.isVideo() -> context.getText(2132018432)
                    messageItem.isLive() -> context.getText(2132018425)
                    messageItem.isData() -> context.getText(2132018424)
                    messageItem.isAppCard() -> context.getText(2132018560)
                    messageItem.isSticker() -> context.getText(2132018430)
                    messageItem.isContact() -> context.getText(2132018423)
                    messageItem.isPost() -> context.getText(2132018429)
                    messageItem.isLocation() -> context.getText(2132018426)
                    messageItem.isTranscript() -> context.getText(2132018431)
                    messageItem.isAudio() -> context.getText(2132018422)
                    // Types matched by no branch reach the else, which quotes the raw content and
                    // prints null if it is absent.
                    messageItem.type == "APP_BUTTON_GROUP" -> context.getText(2132018427)
                    else -> " \"${messageItem.content}\""
                }
            contentView.text = String.format(format, userName, text)
        }
    }
}
