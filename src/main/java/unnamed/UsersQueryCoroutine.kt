/*
 * Queries users for one transaction user id and builds a User from each row, reading columns by
 * fixed position rather than by name. Nullable columns are checked with isNull, and membership
 * text goes through the dao's converter.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import one.mixin.android.vo.User

public suspend fun UsersQueryCoroutine(
    connection: SQLiteConnection,
    sql: String,
    transactionUserId: String,
    dao: UserDaoImpl,
): List<User> {
    val statement = connection.prepare(sql)
    try {
        statement.bindText(1, transactionUserId)
        val result = ArrayList<User>()
        while (statement.step()) {
            // Positions 0 to 8 rely on the SELECT listing its columns in exactly this order;
            // reordering it shifts values into the wrong fields.
            val userId = statement.getText(0)
            val identityNumber = statement.getText(1)
            val fullName = if (statement.isNull(2)) null else statement.getText(2)
            val avatarUrl = if (statement.isNull(3)) null else statement.getText(3)
            val relationship = statement.getText(4)
            val biography = statement.getText(5)
            val appId = if (statement.isNull(6)) null else statement.getText(6)
            val membershipText = if (statement.isNull(7)) null else statement.getText(7)
            // The converter receives the raw text, which may be null.
            val membership = dao.membershipConverter.toMembership(membershipText)
            val verifiedValue = if (statement.isNull(8)) null else statement.getLong(8).toInt()
            // A stored 0 gives false, any other integer true, and NULL stays null instead of
            // becoming false.
            val isVerified = verifiedValue?.let { it != 0 }
            // Fields the query does not select are passed as null.
            result.add(
                User(
                    userId,
                    identityNumber,
                    relationship,
                    biography,
                    fullName,
                    avatarUrl,
                    null,
                    isVerified,
                    null,
                    null,
                    null,
                    appId,
                    null,
                    null,
                    membership,
                ),
            )
        }
        return result
    } finally {
        statement.close()
    }
}
