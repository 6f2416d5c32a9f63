package unnamed

/**
 * A row of `messages_metas`: ties a `messages_fts` row (by its rowid, [docId]) to the message it
 * indexes and the fields searches filter on.
 */
class MessageMetaRow {
    @JvmField var docId: Long = 0 // doc_id

    @JvmField var messageId: String = "" // message_id

    @JvmField var conversationId: String = "" // conversation_id

    @JvmField var category: String = "" // category

    @JvmField var userId: String = "" // user_id

    @JvmField var createdAt: Long = 0 // created_at
}
