/*
 * Unless the dialog is pinned, fetches conversation data into app, and dismisses the dialog when
 * there is no conversation id.
 */
package unnamed

suspend fun SignBridge.loadMessageState(args: ConversationArgs) {
    if (isPinned()) {
        return
    }

    if (args.conversationId() == null) {
        dismissAllowingStateLoss()
        return
    }

    val assetId = args.conversationId()
    val userId = args.userId()
    val result = chatRepository().api.fetch(assetId, userId)
    app = result

    val selfId = currentUserId()
    // When containsAny matches the fetched members, loading ends and the dialog is dismissed;
    // otherwise loading is set to true.
    if (selfId.containsAny(app?.members())) {
        setLoading(false)
        dismissAllowingStateLoss()
    } else {
        setLoading(true)
    }
}
