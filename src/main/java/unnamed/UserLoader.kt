/*
 * Runs the query with each id bound as text and maps every result row to a User. Column indices
 * are resolved by name once, before stepping. The statement is closed in finally even if binding
 * or reading throws.
 */
package unnamed

import one.mixin.android.vo.User

class UserLoader(
    private val sql: String,
    private val ids: Set<String>,
    private val repository: UserDaoImpl
) {
    fun load(connection: SqlConnection): List<User> {
        val statement = connection.prepare(sql)
        try {
            // Parameters are 1-based and bound in the set's iteration order. The sql must have one
            // placeholder per id, so an empty set binds nothing.
            var argIndex = 1
            for (id in ids) {
                statement.bindText(argIndex, id)
                argIndex++
            }
            val userIdColumn = CursorUtil.getColumnIndex(statement, "user_id")
            val identityNumberColumn = CursorUtil.getColumnIndex(statement, "identity_number")
            val relationshipColumn = CursorUtil.getColumnIndex(statement, "relationship")
            val biographyColumn = CursorUtil.getColumnIndex(statement, "biography")
            val fullNameColumn = CursorUtil.getColumnIndex(statement, "full_name")
            val avatarUrlColumn = CursorUtil.getColumnIndex(statement, "avatar_url")
            val phoneColumn = CursorUtil.getColumnIndex(statement, "phone")
            val isVerifiedColumn = CursorUtil.getColumnIndex(statement, "is_verified")
            val createdAtColumn = CursorUtil.getColumnIndex(statement, "created_at")
            val muteUntilColumn = CursorUtil.getColumnIndex(statement, "mute_until")
            val hasPinColumn = CursorUtil.getColumnIndex(statement, "has_pin")
            val appIdColumn = CursorUtil.getColumnIndex(statement, "app_id")
            val isScamColumn = CursorUtil.getColumnIndex(statement, "is_scam")
            val isDeactivatedColumn = CursorUtil.getColumnIndex(statement, "is_deactivated")
            val membershipColumn = CursorUtil.getColumnIndex(statement, "membership")

            val result = ArrayList<User>()
            while (statement.step()) {
                val item: User
                // These four columns are read without a null check. The remaining columns map SQL
                // NULL to null.
                val userId = statement.getText(userIdColumn)
                val identityNumber = statement.getText(identityNumberColumn)
                val relationship = statement.getText(relationshipColumn)
                val biography = statement.getText(biographyColumn)
                val fullName = if (statement.isNull(fullNameColumn)) null else statement.getText(fullNameColumn)
                val avatarUrl = if (statement.isNull(avatarUrlColumn)) null else statement.getText(avatarUrlColumn)
                val phone = if (statement.isNull(phoneColumn)) null else statement.getText(phoneColumn)
                // Flags are stored as integers: any nonzero value is true and 0 is false. NULL
                // stays null, so each flag has three states.
                val isVerified = if (statement.isNull(isVerifiedColumn)) null else (statement.getLong(isVerifiedColumn).toInt() != 0)
                val createdAt = if (statement.isNull(createdAtColumn)) null else statement.getText(createdAtColumn)
                val muteUntil = if (statement.isNull(muteUntilColumn)) null else statement.getText(muteUntilColumn)
                val hasPin = if (statement.isNull(hasPinColumn)) null else (statement.getLong(hasPinColumn).toInt() != 0)
                val appId = if (statement.isNull(appIdColumn)) null else statement.getText(appIdColumn)
                val isScam = if (statement.isNull(isScamColumn)) null else (statement.getLong(isScamColumn).toInt() != 0)
                val isDeactivated = if (statement.isNull(isDeactivatedColumn)) null else (statement.getLong(isDeactivatedColumn).toInt() != 0)
                val membership = if (statement.isNull(membershipColumn)) null else statement.getText(membershipColumn)
                val membershipConverter = repository.membershipConverter
                // The raw membership text, possibly null, is converted to the membership object
                // stored on User.
                val membershipInfo = MembershipConverter.toMembershipInfo(membership)
                item = User(userId, identityNumber, relationship, biography, fullName, avatarUrl, phone, isVerified, createdAt, muteUntil, hasPin, appId, isScam, isDeactivated, membershipInfo)
                result.add(item)
            }
            // No matching rows yields an empty list.
            return result
        } finally {
            statement.close()
        }
    }
}
