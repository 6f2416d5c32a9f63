package unnamed

/** A row of the `conversations` table; the write adapters bind its fields in column order. */
data class ConversationSource(
    val conversationId: String,  // conversation_id
    val ownerId: String?,  // owner_id
    val category: String?,  // category
    val name: String?,  // name
    val iconUrl: String?,  // icon_url
    val announcement: String?,  // announcement
    val codeUrl: String?,  // code_url
    val payType: String?,  // pay_type
    val createdAt: String,  // created_at
    val pinTime: String?,  // pin_time
    val lastMessageId: String?,  // last_message_id
    val lastReadMessageId: String?,  // last_read_message_id
    val unseenMessageCount: Int?,  // unseen_message_count
    val status: Int,  // status
    val draft: String?,  // draft
    val muteUntil: String?,  // mute_until
    val lastMessageCreatedAt: String?,  // last_message_created_at
    val expireIn: Long?,  // expire_in
)
