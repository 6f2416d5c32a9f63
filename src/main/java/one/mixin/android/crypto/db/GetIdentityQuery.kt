/*
 * Reads at most one identity for an address from a caller-supplied query. The address is bound to
 * the first placeholder, and column positions are looked up by name before the first step. Only
 * the first result row is mapped into an Identity, and the result is null when no row comes back.
 * The prepared statement is closed on every path, including when mapping throws.
 */
package one.mixin.android.crypto.db

import unnamed.CursorUtil
import unnamed.Identity
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class GetIdentityQuery(
    private val query: String,
    private val address: String,
) {

    suspend operator fun invoke(scope: SqlConnection): Identity? {
        val stmt = scope.prepare(query)
        try {
            stmt.bindText(1, address)
            // Positions are looked up by column name rather than taken from the select order.
            val addressIndex = CursorUtil.getColumnIndex(stmt, "address")
            val registrationIdIndex = CursorUtil.getColumnIndex(stmt, "registration_id")
            val publicKeyIndex = CursorUtil.getColumnIndex(stmt, "public_key")
            val privateKeyIndex = CursorUtil.getColumnIndex(stmt, "private_key")
            val nextPrekeyIdIndex = CursorUtil.getColumnIndex(stmt, "next_prekey_id")
            val timestampIndex = CursorUtil.getColumnIndex(stmt, "timestamp")
            val idIndex = CursorUtil.getColumnIndex(stmt, "_id")
            if (stmt.step()) {
                val address = stmt.getText(addressIndex)
                // registration_id, private_key and next_prekey_id may be NULL, so each is checked
                // with isNull before it is read. registration_id is read as a Long and narrowed to
                // Int.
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
                    // The row id is not a constructor argument, so it is set on the built object
                    // afterwards.
                    it.id = stmt.getLong(idIndex).toInt()
                }
                return result
            } else {
                return null
            }
        } finally {
            stmt.close()
        }
    }
}
