package unnamed

/**
 * Applies the expiry value of a successful [ActionScope] to [owner] and stores it.
 */
class ObserveSuspendJob constructor(
    private val owner: ExpireSettingsHost,
    mode: Int
) {
    /**
     * Stored as a Byte, so modes outside -128..127 wrap.
     */
    private val mode: Byte = mode.toByte()

    suspend operator fun invoke(flag: ActionScope) {
        // On failure only the updating flag is cleared; nothing is stored.
        if (!flag.isSuccess()) {
            owner.isUpdating = false
            return
        }
        val expire = flag.data() as ExpireSetting?
        owner.expireIn = expire?.expireIn()
        owner.selectMode(mode.toInt())
        (owner.viewModel().repository.dao as ConversationExpireDao).updateExpireIn(owner.conversationId(), owner.expireIn)
        owner.isUpdating = false
    }
}
