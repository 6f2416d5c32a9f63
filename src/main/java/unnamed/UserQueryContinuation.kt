/*
 * Runs the given SQL as is and builds a User from each row, using the DAO's membership converter
 * for the last field and closing the statement in every case. All column positions are found by
 * name before stepping through rows. The first four text columns are read directly, while the
 * others are null-checked so that SQL NULL becomes a Kotlin null.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import one.mixin.android.vo.User

// Reads every row of the prepared user query into User objects.
suspend fun queryUserByUserIdsWithConverter(
    connection: SqlConnection,
    sql: String,
    dao: UserDaoImpl,
): MutableList<User> {
    // No parameters are bound, so sql must be complete as given.
    val statement = connection.prepare(sql)
    try {
        // Throws before any row is read if a named column is missing from the result.
        val userIdIndex = getColumnIndexOrThrow(statement, "user_id")
        val identityNumberIndex = getColumnIndexOrThrow(statement, "identity_number")
        val relationshipIndex = getColumnIndexOrThrow(statement, "relationship")
        val biographyIndex = getColumnIndexOrThrow(statement, "biography")
        val fullNameIndex = getColumnIndexOrThrow(statement, "full_name")
        val avatarUrlIndex = getColumnIndexOrThrow(statement, "avatar_url")
        val phoneIndex = getColumnIndexOrThrow(statement, "phone")
        val isVerifiedIndex = getColumnIndexOrThrow(statement, "is_verified")
        val createdAtIndex = getColumnIndexOrThrow(statement, "created_at")
        val muteUntilIndex = getColumnIndexOrThrow(statement, "mute_until")
        val hasPinIndex = getColumnIndexOrThrow(statement, "has_pin")
        val appIdIndex = getColumnIndexOrThrow(statement, "app_id")
        val isScamIndex = getColumnIndexOrThrow(statement, "is_scam")
        val isDeactivatedIndex = getColumnIndexOrThrow(statement, "is_deactivated")
        val membershipIndex = getColumnIndexOrThrow(statement, "membership")
        // Rows are appended in the order the statement returns them; an empty result gives an
        // empty list.
        val result = ArrayList<User>()
        while (statement.step()) {
            // user_id, identity_number, relationship and biography are read without an isNull
            // check, unlike every later column.
            val userId = statement.getText(userIdIndex)
            val identityNumber = statement.getText(identityNumberIndex)
            val relationship = statement.getText(relationshipIndex)
            val biography = statement.getText(biographyIndex)
            val fullName = if (statement.isNull(fullNameIndex)) null else statement.getText(fullNameIndex)
            val avatarUrl = if (statement.isNull(avatarUrlIndex)) null else statement.getText(avatarUrlIndex)
            val phone = if (statement.isNull(phoneIndex)) null else statement.getText(phoneIndex)
            // Integer flags map to Boolean by a nonzero test: 1 and 2 give true, 0 gives false,
            // and NULL stays null rather than false.
            val isVerifiedValue: Int? =
                if (statement.isNull(isVerifiedIndex)) null else statement.getLong(isVerifiedIndex).toInt()
            val isVerified: Boolean? = isVerifiedValue?.let { it != 0 }
            val createdAt = if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex)
            val muteUntil = if (statement.isNull(muteUntilIndex)) null else statement.getText(muteUntilIndex)
            val hasPinValue: Int? =
                if (statement.isNull(hasPinIndex)) null else statement.getLong(hasPinIndex).toInt()
            val hasPin: Boolean? = hasPinValue?.let { it != 0 }
            val appId = if (statement.isNull(appIdIndex)) null else statement.getText(appIdIndex)
            val isScamValue: Int? =
                if (statement.isNull(isScamIndex)) null else statement.getLong(isScamIndex).toInt()
            val isScam: Boolean? = isScamValue?.let { it != 0 }
            val isDeactivatedValue: Int? =
                if (statement.isNull(isDeactivatedIndex)) null else statement.getLong(isDeactivatedIndex).toInt()
            val isDeactivated: Boolean? = isDeactivatedValue?.let { it != 0 }
            val membershipValue = if (statement.isNull(membershipIndex)) null else statement.getText(membershipIndex)
            // The raw membership text, or null for SQL NULL, is handed to the converter taken from
            // the DAO, which decides the resulting value.
            val membership = UserDaoImpl.getMembershipConverter(dao).toMembership(membershipValue)
            // Arguments are positional, so their order must match the User constructor's
            // parameters.
            result.add(
                User(
                    userId,
                    identityNumber,
                    relationship,
                    biography,
                    fullName,
                    avatarUrl,
                    phone,
                    isVerified,
                    createdAt,
                    muteUntil,
                    hasPin,
                    appId,
                    isScam,
                    isDeactivated,
                    membership,
                ),
            )
        }
        return result
    } finally {
        // Runs after the list is returned or after any exception, including a missing column.
        statement.close()
    }
}
