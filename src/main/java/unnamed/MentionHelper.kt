/*
 * Deletes the mention rows of given messages in one conversation with a single parameterized SQL
 * statement on the app database.
 */
package unnamed

import one.mixin.android.MixinApplication
import one.mixin.android.db.MixinDatabase

/** The mentions of deleted messages (`message_mentions`) go with them (MessageDeleter). */
object MentionHelper {
    fun delete(conversationId: String, messageIds: List<*>) {
        if (messageIds.isEmpty()) return
        // One placeholder per id, so each id is bound rather than spliced; three ids give "?,?,?".
        val placeholders = messageIds.joinToString(",") { "?" }
        val args = (listOf(conversationId) + messageIds.map { it.toString() }).toTypedArray()
        MixinDatabase.getDatabase(MixinApplication.appContext).openHelper.writableDatabase
            .execSQL("DELETE FROM message_mentions WHERE conversation_id = ? AND message_id IN ($placeholders)", args)
    }
}
