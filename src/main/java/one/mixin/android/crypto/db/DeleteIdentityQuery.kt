/*
 * Runs a caller-supplied SQL statement once, with the address bound to its first placeholder. The
 * statement is closed in the finally block, even if stepping fails.
 */
package one.mixin.android.crypto.db

import androidx.sqlite.SQLiteConnection as SqlConnection

internal class DeleteIdentityQuery(
    private val query: String,
    private val address: String,
) {

    suspend operator fun invoke(scope: SqlConnection) {
        val statement = scope.prepare(query)
        try {
            statement.bindText(1, address)
            statement.step()
        } finally {
            statement.close()
        }

    }
}
