/*
 * Loads the single identity row returned by a caller-supplied query that takes no parameters,
 * mapping it the same way as the per-address lookup. Column positions are looked up by name first.
 * The first result row becomes an Identity whose _id is assigned after construction. An empty
 * result throws IllegalStateException through error() instead of returning null, and the statement
 * is closed on both outcomes.
 */
package one.mixin.android.crypto.db

import unnamed.CursorUtil
import unnamed.Identity
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class GetLocalIdentityQuery(
    private val query: String,
) {

    suspend operator fun invoke(scope: SqlConnection): Identity {
        val stmt = scope.prepare(query)
        try {
            val addressIndex = CursorUtil.getColumnIndex(stmt, "address")
            val registrationIdIndex = CursorUtil.getColumnIndex(stmt, "registration_id")
            val publicKeyIndex = CursorUtil.getColumnIndex(stmt, "public_key")
            val privateKeyIndex = CursorUtil.getColumnIndex(stmt, "private_key")
            val nextPrekeyIdIndex = CursorUtil.getColumnIndex(stmt, "next_prekey_id")
            val timestampIndex = CursorUtil.getColumnIndex(stmt, "timestamp")
            val idIndex = CursorUtil.getColumnIndex(stmt, "_id")
            // Only the first row is read, and any further rows are never stepped.
            if (stmt.step()) {
                val address = stmt.getText(addressIndex)
                // SQLite reads NULL as 0 or an empty value, so the nullable columns are checked
                // with isNull first. A NULL registration_id, private_key or next_prekey_id then
                // yields null rather than a zero or an empty array.
                val registrationId: Int? = if (stmt.isNull(registrationIdIndex)) {
                    null
                } else {
                    stmt.getLong(registrationIdIndex).toInt()
                }
                val publicKey = stmt.getBlob(publicKeyIndex)
                val privateKey = if (stmt.isNull(privateKeyIndex)) {
                    null
                } else {
                    stmt.getBlob(privateKeyIndex)
                }
                val nextPrekeyId: Long? = if (stmt.isNull(nextPrekeyIdIndex)) {
                    null
                } else {
                    stmt.getLong(nextPrekeyIdIndex)
                }
                val timestamp = stmt.getLong(timestampIndex)
                val result = Identity(address, registrationId, publicKey, privateKey, nextPrekeyId, timestamp).also {
                    it.id = stmt.getLong(idIndex).toInt()
                }
                return result
            } else {
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'one.mixin.android.crypto.vo.Identity'.")
            }
        } finally {
            stmt.close()
        }
    }
}
