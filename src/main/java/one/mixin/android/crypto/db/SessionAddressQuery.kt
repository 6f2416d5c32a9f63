/*
 * Maps every row of a caller-supplied, parameterless query to a Session, imported here as
 * SessionAddress, and returns them in result order. Columns are looked up by name once, before the
 * loop. Each step then builds one object and sets its _id afterwards. No rows give an empty list,
 * and the statement is closed even on failure.
 */
package one.mixin.android.crypto.db

import unnamed.CursorUtil
import one.mixin.android.crypto.vo.Session as SessionAddress
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class SessionAddressQuery(
    private val query: String,
) {
    suspend operator fun invoke(scope: SqlConnection): List<SessionAddress> {
        val query = scope.prepare(query)
        try {
            // cursor is the same statement under another name, so stepping and reading act on one
            // object.
            val cursor = query
            val addressIndex = CursorUtil.getColumnIndex(cursor, "address")
            val deviceIndex = CursorUtil.getColumnIndex(cursor, "device")
            val recordIndex = CursorUtil.getColumnIndex(cursor, "record")
            val timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp")
            val idIndex = CursorUtil.getColumnIndex(cursor, "_id")
            val result = ArrayList<SessionAddress>()
            while (query.step()) {
                val address = cursor.getText(addressIndex)
                val device = cursor.getLong(deviceIndex).toInt()
                val record = cursor.getBlob(recordIndex)
                val timestamp = cursor.getLong(timestampIndex)
                result.add(SessionAddress(address, device, record, timestamp).also {
                    it.id = cursor.getLong(idIndex).toInt()
                })
            }
            return result
        } finally {
            query.close()
        }
    }
}
