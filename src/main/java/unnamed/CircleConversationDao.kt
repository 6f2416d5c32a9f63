package unnamed

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** A `circle_conversations` row: a conversation in one of the user's circles (userId: a contact's chat's user). */
data class CircleConversation(
    val conversationId: String,
    val circleId: String,
    val userId: String?,
    val createdAt: String,
    val pinTime: String?,
) {
    companion object {
        /** A row as the circle service answers it (its `circle_conversations` column names). */
        fun fromJson(o: com.google.gson.JsonObject) = CircleConversation(
            o.get("conversation_id").asString, o.get("circle_id").asString,
            o.get("user_id")?.takeUnless { it.isJsonNull }?.asString, o.get("created_at").asString,
            o.get("pin_time")?.takeUnless { it.isJsonNull }?.asString,
        )
    }
}

/** The `circle_conversations` DAO (the conversations of each circle). */
@Dao
interface CircleConversationDao : Listener {
    /** Stores the rows, replacing a stored row of the same conversation and circle. */
    fun insertList(rows: List<CircleConversation>)

    fun delete(circleId: String, conversationId: String)

    /** The ids of the circle's conversations. */
    fun findConversationIds(circleId: String): List<String>
}

/** Room's implementation of [CircleConversationDao] over the main database. */
class CircleConversationDaoImpl(private val __db: RoomDatabase) : CircleConversationDao {
    override fun insertList(rows: List<CircleConversation>) {
        performBlocking(__db, false, true) { connection: androidx.sqlite.SQLiteConnection ->
            rows.forEach {
                RunArgsStatementBlock(
                    "INSERT OR REPLACE INTO circle_conversations(conversation_id, circle_id, user_id, created_at, pin_time) VALUES (?, ?, ?, ?, ?)",
                    it.conversationId, it.circleId, it.userId, it.createdAt, it.pinTime,
                ).invoke(connection)
            }
        }
    }

    override fun delete(circleId: String, conversationId: String) {
        performBlocking(__db, false, true, RunArgsStatementBlock("DELETE FROM circle_conversations WHERE circle_id = ? AND conversation_id = ?", circleId, conversationId))
    }

    override fun findConversationIds(circleId: String): List<String> =
        performBlocking(__db, true, false, MappedRowsBlock("SELECT conversation_id FROM circle_conversations WHERE circle_id = ?", { s -> s.getText(0) }, circleId))
}
