/*
 * Reads and reorders the user's circles through Room. observeItems builds LiveData that re-runs
 * one grouped query whenever circles, circle_conversations or conversations change.
 * updateOrderedAt writes a circle's ordered_at, which is the first sort key of that observed list.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** Room's implementation of the `circles` DAO (the user's circles, named [CodecMarker] in the code). */
class CircleDaoImpl(private val __db: RoomDatabase) : CodecMarker {
    /**
     * The LEFT JOINs give every circle a row even when it has no conversations. count only counts
     * joined conversations whose category is non-null, so an empty circle shows 0, and ifnull
     * turns its null sum into 0 unseen. Ties on ordered_at go newest-created first.
     */
    override fun observeItems(): LiveData<List<ConversationCircleItem>> =
        LiveDataConverter.createLiveData(
            __db,
            arrayOf("circles", "circle_conversations", "conversations"),
            MappedRowsBlock(
                "SELECT ci.circle_id, ci.name, ci.created_at, ci.ordered_at, count(c.conversation_id), ifnull(sum(c.unseen_message_count), 0) " +
                    "FROM circles ci LEFT JOIN circle_conversations cc ON cc.circle_id = ci.circle_id " +
                    "LEFT JOIN conversations c ON c.conversation_id = cc.conversation_id AND c.category IS NOT NULL " +
                    "GROUP BY ci.circle_id ORDER BY ci.ordered_at ASC, ci.created_at DESC",
                { s ->
                    ConversationCircleItem(
                        s.getText(0), s.getText(1), s.getText(2), if (s.isNull(3)) null else s.getText(3),
                        s.getLong(4).toInt(), s.getLong(5).toInt(),
                    )
                },
            ),
        )

    override fun updateOrderedAt(circleId: String, orderedAt: String) {
        // The arguments bind in placeholder order, orderedAt then circleId, in a writable
        // transaction.
        performBlocking(__db, false, true, RunArgsStatementBlock("UPDATE circles SET ordered_at = ? WHERE circle_id = ?", orderedAt, circleId))
    }
}
