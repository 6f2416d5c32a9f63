/*
 * Runs a query on a connection and maps each row, by column position, to a Conversation. Columns
 * 0, 4, 6 and 8 are read without a null check; every other column becomes null when it holds SQL
 * NULL. Column 13 is text that the DAO's converter turns into a ConversationDetail. The statement
 * is closed in finally, whether mapping finishes or throws.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import one.mixin.android.vo.ConversationDetail

class RowLoader(
  private val query: String,
  private val databaseImpl: ConversationDaoImpl
) {
  suspend fun load(_connection: SQLiteConnection): List<Conversation> {
    // The query's select list must keep the column order that the indices below assume; a
    // reordered query shifts every field.
    val _stmt = _connection.prepare(query)
    try {
      val _result = mutableListOf<Conversation>()
      // step() moves to the next row and returns false after the last one, so an empty result
      // gives an empty list.
      while (_stmt.step()) {
        val _tmpConversationId: String
        // This column is read without isNull, so the query must never return NULL here.
        _tmpConversationId = _stmt.getText(0)
        val _tmpOwnerId: String?
        if (_stmt.isNull(1)) {
          _tmpOwnerId = null
        } else {
          _tmpOwnerId = _stmt.getText(1)
        }
        val _tmpCategory: String?
        if (_stmt.isNull(2)) {
          _tmpCategory = null
        } else {
          _tmpCategory = _stmt.getText(2)
        }
        val _tmpName: String?
        if (_stmt.isNull(3)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(3)
        }
        val _tmpIconUrl: String
        _tmpIconUrl = _stmt.getText(4)
        val _tmpAnnouncement: String?
        if (_stmt.isNull(5)) {
          _tmpAnnouncement = null
        } else {
          _tmpAnnouncement = _stmt.getText(5)
        }
        val _tmpCodeUrl: String
        _tmpCodeUrl = _stmt.getText(6)
        val _tmpPinned: Boolean?
        val _tmp_1: Int?
        if (_stmt.isNull(7)) {
          _tmp_1 = null
        } else {
          // The integer is read as a long and narrowed. NULL stays null, 0 becomes false and any
          // other value becomes true, so 1 gives true.
          _tmp_1 = _stmt.getLong(7).toInt()
        }
        _tmpPinned = _tmp_1?.let { it != 0 }
        val _tmpCreatedAt: String
        _tmpCreatedAt = _stmt.getText(8)
        val _tmpPinTime: String?
        if (_stmt.isNull(9)) {
          _tmpPinTime = null
        } else {
          _tmpPinTime = _stmt.getText(9)
        }
        val _tmpLastMessageId: String?
        if (_stmt.isNull(10)) {
          _tmpLastMessageId = null
        } else {
          _tmpLastMessageId = _stmt.getText(10)
        }
        val _tmpLastMessageCreatedAt: String?
        if (_stmt.isNull(11)) {
          _tmpLastMessageCreatedAt = null
        } else {
          _tmpLastMessageCreatedAt = _stmt.getText(11)
        }
        val _tmpDraft: String?
        if (_stmt.isNull(12)) {
          _tmpDraft = null
        } else {
          _tmpDraft = _stmt.getText(12)
        }
        val _tmp: String?
        if (_stmt.isNull(13)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(13)
        }
        val _tmpDetail: ConversationDetail?
        _tmpDetail = databaseImpl.detailConverter.fromDatabaseValue(_tmp)
        val _item: Conversation
        // The argument order differs from the column order: announcement (column 5) comes second,
        // and codeUrl comes before iconUrl. Keep this in step with the constructor's parameters.
        _item = Conversation(_tmpConversationId,_tmpAnnouncement,_tmpOwnerId,_tmpCategory,_tmpName,_tmpCodeUrl,_tmpIconUrl,_tmpCreatedAt,_tmpPinned,_tmpPinTime,_tmpLastMessageId,_tmpLastMessageCreatedAt,_tmpDraft,_tmpDetail)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing here releases the statement even when a read or the converter throws mid-row.
      _stmt.close()
    }
  }
}
