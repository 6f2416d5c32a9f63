/*
 * Runs a caller-supplied SQL query with no bound parameters and maps every result row to a User.
 * Fifteen column positions are resolved by name up front. For each row, four text columns are read
 * directly and the rest are null-checked first. Integer flags become nullable booleans, and the
 * membership text is turned into a MembershipInfo by the repository's converter. The statement is
 * closed in finally, even when a lookup or conversion throws.
 */
package unnamed

import one.mixin.android.vo.MembershipInfo
import one.mixin.android.vo.User

internal suspend fun SqlConnection.findUsers(sql: String, repository: UserDaoImpl): List<User> {
    // No values are bound here, unlike findOutputs, so any filtering has to be written into sql
    // itself.
    val statement = prepare(sql)
    try {
        // Each lookup throws when the name is missing, so the query must return all fifteen
        // columns even if the caller needs fewer.
        val userIdIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "user_id")
        val identityNumberIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "identity_number")
        val relationshipIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "relationship")
        val biographyIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "biography")
        val fullNameIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "full_name")
        val avatarUrlIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "avatar_url")
        val phoneIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "phone")
        val isVerifiedIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "is_verified")
        val createdAtIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "created_at")
        val muteUntilIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "mute_until")
        val hasPinIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "has_pin")
        val appIdIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "app_id")
        val isScamIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "is_scam")
        val isDeactivatedIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "is_deactivated")
        val membershipIdx: Int = CursorUtil.getColumnIndexOrThrow(statement, "membership")
        val _result = ArrayList<User>()
        while (statement.step()) {
            val _item: User
            val _tmpUserId: String
            // user_id, identity_number, relationship and biography are read without null checks
            // and go into non-null fields.
            _tmpUserId = statement.getText(userIdIdx)
            val _tmpIdentityNumber: String
            _tmpIdentityNumber = statement.getText(identityNumberIdx)
            val _tmpRelationship: String
            _tmpRelationship = statement.getText(relationshipIdx)
            val _tmpBiography: String
            _tmpBiography = statement.getText(biographyIdx)
            val _tmpFullName: String?
            if (statement.isNull(fullNameIdx)) {
                _tmpFullName = null
            } else {
                _tmpFullName = statement.getText(fullNameIdx)
            }
            val _tmpAvatarUrl: String?
            if (statement.isNull(avatarUrlIdx)) {
                _tmpAvatarUrl = null
            } else {
                _tmpAvatarUrl = statement.getText(avatarUrlIdx)
            }
            val _tmpPhone: String?
            if (statement.isNull(phoneIdx)) {
                _tmpPhone = null
            } else {
                _tmpPhone = statement.getText(phoneIdx)
            }
            val _tmpIsVerified: Boolean?
            val _tmp: Int?
            if (statement.isNull(isVerifiedIdx)) {
                _tmp = null
            } else {
                // Flags are stored as integers, and the long is narrowed to Int, after which any
                // non-zero value means true. For example, 1 or 2 gives true, 0 gives false, and
                // NULL stays null.
                _tmp = statement.getLong(isVerifiedIdx).toInt()
            }
            _tmpIsVerified = _tmp?.let { it != 0 }
            val _tmpCreatedAt: String?
            if (statement.isNull(createdAtIdx)) {
                _tmpCreatedAt = null
            } else {
                _tmpCreatedAt = statement.getText(createdAtIdx)
            }
            val _tmpMuteUntil: String?
            if (statement.isNull(muteUntilIdx)) {
                _tmpMuteUntil = null
            } else {
                _tmpMuteUntil = statement.getText(muteUntilIdx)
            }
            val _tmpHasPin: Boolean?
            val _tmp_1: Int?
            if (statement.isNull(hasPinIdx)) {
                _tmp_1 = null
            } else {
                _tmp_1 = statement.getLong(hasPinIdx).toInt()
            }
            // has_pin, is_scam and is_deactivated follow the same non-zero rule.
            _tmpHasPin = _tmp_1?.let { it != 0 }
            val _tmpAppId: String?
            if (statement.isNull(appIdIdx)) {
                _tmpAppId = null
            } else {
                _tmpAppId = statement.getText(appIdIdx)
            }
            val _tmpIsScam: Boolean?
            val _tmp_2: Int?
            if (statement.isNull(isScamIdx)) {
                _tmp_2 = null
            } else {
                _tmp_2 = statement.getLong(isScamIdx).toInt()
            }
            _tmpIsScam = _tmp_2?.let { it != 0 }
            val _tmpIsDeactivated: Boolean?
            val _tmp_3: Int?
            if (statement.isNull(isDeactivatedIdx)) {
                _tmp_3 = null
            } else {
                _tmp_3 = statement.getLong(isDeactivatedIdx).toInt()
            }
            _tmpIsDeactivated = _tmp_3?.let { it != 0 }
            val _tmpMembership: MembershipInfo?
            val _tmp_4: String?
            if (statement.isNull(membershipIdx)) {
                _tmp_4 = null
            } else {
                _tmp_4 = statement.getText(membershipIdx)
            }
            // The raw text, or null when the column is NULL, goes to the repository's membership
            // converter, which decides the resulting MembershipInfo.
            _tmpMembership = UserDaoImpl.getMembershipConverter(repository).toMembership(_tmp_4)
            // Named arguments are used, so the order here does not follow the column order.
            _item = User(identityNumber = _tmpIdentityNumber, relationship = _tmpRelationship, biography = _tmpBiography, fullName = _tmpFullName, avatarUrl = _tmpAvatarUrl, phone = _tmpPhone, isVerified = _tmpIsVerified, createdAt = _tmpCreatedAt, muteUntil = _tmpMuteUntil, hasPin = _tmpHasPin, appId = _tmpAppId, isScam = _tmpIsScam, userId = _tmpUserId, isDeactivated = _tmpIsDeactivated, membership = _tmpMembership)
            _result.add(_item)
        }
        // An empty result set gives an empty list.
        return _result
    } finally {
        statement.close()
    }
}
