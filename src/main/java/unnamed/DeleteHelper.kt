package unnamed

import one.mixin.android.db.MixinDatabase

/** Deletes messages by id (MessageDeleter's chunks, at most 500 ids each). */
object DeleteHelper {
    fun deleteMessages(database: MixinDatabase, messageIds: List<*>) {
        if (messageIds.isEmpty()) return
        val placeholders = messageIds.joinToString(",") { "?" }
        database.openHelper.writableDatabase.execSQL("DELETE FROM messages WHERE id IN ($placeholders)", messageIds.map { it.toString() }.toTypedArray())
    }
}
