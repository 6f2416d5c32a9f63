/*
 * Runs a prepared SQL statement bound to one text parameter and maps each row to a
 * ParticipantSessionEntity. The statement is closed even when reading fails.
 */
package unnamed

import androidx.room.util.getColumnIndex

internal class ConversationQueryJob(private val sql: String, private val parameter: String) : (Database) -> ArrayList<ParticipantSessionEntity> {
  override fun invoke(receiver: Database): ArrayList<ParticipantSessionEntity> {
    val result = receiver.prepare(sql)
    val arrayList = ArrayList<ParticipantSessionEntity>()
    try {
      result.bindText(1, parameter)
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order of the SQL.
      val columnIndex = getColumnIndex(result, "conversation_id")
      val columnIndex3 = getColumnIndex(result, "user_id")
      val columnIndex4 = getColumnIndex(result, "session_id")
      val columnIndex5 = getColumnIndex(result, "sent_to_server")
      val columnIndex6 = getColumnIndex(result, "created_at")
      val columnIndex7 = getColumnIndex(result, "public_key")
      while (result.step()) {
        val text = result.getText(columnIndex)
        val text2 = result.getText(columnIndex3)
        val text3 = result.getText(columnIndex4)
        // sent_to_server is read as a long and narrowed to Int. The last three columns map SQL
        // NULL to null, while the first three are read without a null check.
        val valueOf = if (result.isNull(columnIndex5)) null else result.getLong(columnIndex5).toInt()
        val text4 = if (result.isNull(columnIndex6)) null else result.getText(columnIndex6)
        val text5 = if (result.isNull(columnIndex7)) null else result.getText(columnIndex7)
        arrayList.add(ParticipantSessionEntity(text, text2, text3, valueOf, text4, text5))
      }
    } finally {
      result.close()
    }
    return arrayList
  }
}
