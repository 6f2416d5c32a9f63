/*
 * Adds a message to full-text search at most once. If metadata already exists for the message id,
 * it returns early. Otherwise it inserts the spaced content and links the returned FTS row id to a
 * new metadata row.
 */
package unnamed

import one.mixin.android.fts.FtsDatabase

internal suspend fun indexMessage(
    ftsDatabase: FtsDatabase,
    messageId: String,
    conversationId: String,
    category: String,
    content: String,
    ownerId: String,
    createdAt: Long,
) {
    if (ftsDatabase.messageMetaDao().messageExists(messageId)) return
    val rowId = ftsDatabase.messageFtsDao().insert(FtsMessageRow(FtsHelper.spaced(content)))
    ftsDatabase.messageMetaDao().insertMetas(
        MessageMetaRow().apply {
            // The docId joins this metadata row to the FTS row inserted just above.
            this.docId = rowId
            this.messageId = messageId
            this.category = category
            this.conversationId = conversationId
            this.userId = ownerId
            this.createdAt = createdAt
        }
    )
}
