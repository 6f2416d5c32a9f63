/*
 * Holds conversation and user ids and a send flag; createdAt defaults to
 * TimeUtil.currentTimestamp(), evaluated at each construction.
 */
package unnamed

class LocalMessage(
    private val conversationId: String,
    private val userId: String,
    private val sentToServer: Int,
    private val senderKeyId: Int? = null,
    private val createdAt: String? = TimeUtil.currentTimestamp(),
)
