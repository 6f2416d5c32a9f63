package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * The FTS database's `messages_metas` DAO (FtsDaoFactory's kind 0): a meta row ties an indexed
 * `messages_fts` row (its docid) to the message it indexes; searches match the FTS text and read
 * the message ids back from here.
 */
class FtsMessageDao_Impl(private val __db: RoomDatabase) {
    private val insertAdapter = MessageEntityInserter(1.toByte())

    fun messageExists(messageId: String): Boolean =
        performBlocking(__db, true, false) { connection ->
            connection.prepare("SELECT 1 FROM messages_metas WHERE message_id = ? LIMIT 1").use {
                it.bindText(1, messageId)
                it.step()
            }
        }

    fun insertMetas(meta: MessageMetaRow) {
        performBlocking(__db, false, true) { insertAdapter.insert(it, meta) }
    }

    /** Deletes the messages' FTS rows and meta rows. */
    fun deleteByMessageIds(messageIds: List<String>) {
        performBlocking(__db, false, true) { connection ->
            // Each statement is prepared once and reset for the next id.
            connection.prepare("DELETE FROM messages_fts WHERE docid IN (SELECT doc_id FROM messages_metas WHERE message_id = ?)").use { fts ->
                connection.prepare("DELETE FROM messages_metas WHERE message_id = ?").use { metas ->
                    for (id in messageIds) {
                        for (stmt in arrayOf(fts, metas)) {
                            stmt.bindText(1, id)
                            stmt.step()
                            stmt.reset()
                        }
                    }
                }
            }
        }
    }

    /**
     * The ids of the messages whose text matches [match] (an FTS4 MATCH expression), newest first;
     * only [conversationId]'s when it is given.
     */
    fun search(match: String, conversationId: String?, limit: Int): List<String> =
        performBlocking(__db, true, false) { connection ->
            connection.prepare(
                "SELECT m.message_id FROM messages_metas m WHERE m.doc_id IN (SELECT docid FROM messages_fts WHERE content MATCH ?) " +
                    "AND (? IS NULL OR m.conversation_id = ?) ORDER BY m.created_at DESC LIMIT ?",
            ).use {
                it.bindText(1, match)
                if (conversationId == null) {
                    it.bindNull(2)
                    it.bindNull(3)
                } else {
                    it.bindText(2, conversationId)
                    it.bindText(3, conversationId)
                }
                it.bindLong(4, limit.toLong())
                val ids = ArrayList<String>()
                while (it.step()) ids.add(it.getText(0))
                ids
            }
        }

    /**
     * The conversations with messages whose text matches [match], each with its count of them, the
     * one of the newest such message first; at most [limit] conversations.
     */
    fun searchConversations(match: String, limit: Int): List<Pair<String, Int>> =
        performBlocking(__db, true, false) { connection ->
            connection.prepare(
                "SELECT m.conversation_id, count(*) FROM messages_metas m WHERE m.doc_id IN (SELECT docid FROM messages_fts WHERE content MATCH ?) " +
                    "GROUP BY m.conversation_id ORDER BY max(m.created_at) DESC LIMIT ?",
            ).use {
                it.bindText(1, match)
                it.bindLong(2, limit.toLong())
                val found = ArrayList<Pair<String, Int>>()
                while (it.step()) found.add(it.getText(0) to it.getLong(1).toInt())
                found
            }
        }
}
