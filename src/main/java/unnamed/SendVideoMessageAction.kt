/*
 * Builds a send block from the stored video message fields and runs it through ContextSwitcher on
 * the API's context.
 */
package unnamed

class SendVideoMessageAction(
        private val holder: ApiHolder,
        private val target: AttachmentSource,
        private val url: String,
        private val messageId: String,
        private val createdAt: String,
        private val attachmentExtra: String
) {

    // Runs the send block on the API's own context.
    suspend fun send() {
        // The API is read once, so one instance supplies both the context and the block.
        val api = this.holder.api

        ContextSwitcher.switchTo(api.context, SendVideoMessageBlock(api, target, url, messageId, createdAt, attachmentExtra))
    }
}
