/*
 * Runs a query on the connection and turns every row it returns into a User, looking up each
 * column by name so the select order does not matter. Column positions are resolved once, then
 * each row is read field by field. Nullable columns are checked with isNull first, integer flags
 * become nullable Booleans, and the membership text goes through the DAO's converter. The
 * statement is closed whether the loop finishes or throws.
 */
package unnamed

import androidx.room.util.getColumnIndex

import one.mixin.android.vo.MembershipInfo
import one.mixin.android.vo.User

internal suspend fun SqlConnection.loadUsersCoroutine(__sql: String, __connection: UserDaoImpl): kotlin.collections.List<User> {
    val _stmt: SqlStatement = prepare(__sql)
    try {
        // Positions are looked up once before any row is read, so the loop below reuses the same
        // indexes for every row.
        val _columnIndexOfUserId: Int = getColumnIndex(_stmt, "user_id")
        val _columnIndexOfIdentityNumber: Int = getColumnIndex(_stmt, "identity_number")
        val _columnIndexOfRelationship: Int = getColumnIndex(_stmt, "relationship")
        val _columnIndexOfBiography: Int = getColumnIndex(_stmt, "biography")
        val _columnIndexOfFullName: Int = getColumnIndex(_stmt, "full_name")
        val _columnIndexOfAvatarUrl: Int = getColumnIndex(_stmt, "avatar_url")
        val _columnIndexOfPhone: Int = getColumnIndex(_stmt, "phone")
        val _columnIndexOfIsVerified: Int = getColumnIndex(_stmt, "is_verified")
        val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
        val _columnIndexOfMuteUntil: Int = getColumnIndex(_stmt, "mute_until")
        val _columnIndexOfHasPin: Int = getColumnIndex(_stmt, "has_pin")
        val _columnIndexOfAppId: Int = getColumnIndex(_stmt, "app_id")
        val _columnIndexOfIsScam: Int = getColumnIndex(_stmt, "is_scam")
        val _columnIndexOfIsDeactivated: Int = getColumnIndex(_stmt, "is_deactivated")
        val _columnIndexOfMembership: Int = getColumnIndex(_stmt, "membership")
        // Rows are added in the order the statement yields them, and a query that matches no rows
        // returns this list empty.
        val _result: MutableList<User> = mutableListOf()
        while (_stmt.step()) {
            val _item: User
            val _tmpUserId: String
            // The four leading columns are read without an isNull check because the User fields
            // they fill are non-null Strings.
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpIdentityNumber: String
            _tmpIdentityNumber = _stmt.getText(_columnIndexOfIdentityNumber)
            val _tmpRelationship: String
            _tmpRelationship = _stmt.getText(_columnIndexOfRelationship)
            val _tmpBiography: String
            _tmpBiography = _stmt.getText(_columnIndexOfBiography)
            // Each optional text column is tested with isNull first, so SQL NULL reaches User as
            // null rather than being read as text.
            val _tmpFullName: String?
            if (_stmt.isNull(_columnIndexOfFullName)) {
                _tmpFullName = null
            } else {
                _tmpFullName = _stmt.getText(_columnIndexOfFullName)
            }
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                _tmpAvatarUrl = null
            } else {
                _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
            }
            val _tmpPhone: String?
            if (_stmt.isNull(_columnIndexOfPhone)) {
                _tmpPhone = null
            } else {
                _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            }
            // SQLite has no boolean type, so the flag is stored as an integer: NULL stays null, 0
            // gives false, and any other value, such as 1 or 2, gives true.
            val _tmpIsVerified: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsVerified)) {
                _tmp = null
            } else {
                _tmp = _stmt.getLong(_columnIndexOfIsVerified).toInt()
            }
            _tmpIsVerified = _tmp?.let { it != 0 }
            val _tmpCreatedAt: String?
            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                _tmpCreatedAt = null
            } else {
                _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            }
            val _tmpMuteUntil: String?
            if (_stmt.isNull(_columnIndexOfMuteUntil)) {
                _tmpMuteUntil = null
            } else {
                _tmpMuteUntil = _stmt.getText(_columnIndexOfMuteUntil)
            }
            // The has_pin, is_scam and is_deactivated flags are decoded with the same null, zero
            // or non-zero mapping as is_verified.
            val _tmpHasPin: Boolean?
            val _tmp_1: Int?
            if (_stmt.isNull(_columnIndexOfHasPin)) {
                _tmp_1 = null
            } else {
                _tmp_1 = _stmt.getLong(_columnIndexOfHasPin).toInt()
            }
            _tmpHasPin = _tmp_1?.let { it != 0 }
            val _tmpAppId: String?
            if (_stmt.isNull(_columnIndexOfAppId)) {
                _tmpAppId = null
            } else {
                _tmpAppId = _stmt.getText(_columnIndexOfAppId)
            }
            val _tmpIsScam: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfIsScam)) {
                _tmp_2 = null
            } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfIsScam).toInt()
            }
            _tmpIsScam = _tmp_2?.let { it != 0 }
            val _tmpIsDeactivated: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfIsDeactivated)) {
                _tmp_3 = null
            } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfIsDeactivated).toInt()
            }
            _tmpIsDeactivated = _tmp_3?.let { it != 0 }
            val _tmpMembership: MembershipInfo?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfMembership)) {
                _tmp_4 = null
            } else {
                _tmp_4 = _stmt.getText(_columnIndexOfMembership)
            }
            // The raw membership text, or null for SQL NULL, is handed to the DAO's
            // membershipConverter, which produces the MembershipInfo.
            _tmpMembership = __connection.membershipConverter.toMembership(_tmp_4)
            // Values are passed by position, so their order must match the User constructor's
            // parameter order exactly.
            _item = User(_tmpUserId,_tmpIdentityNumber,_tmpRelationship,_tmpBiography,_tmpFullName,_tmpAvatarUrl,_tmpPhone,_tmpIsVerified,_tmpCreatedAt,_tmpMuteUntil,_tmpHasPin,_tmpAppId,_tmpIsScam,_tmpIsDeactivated,_tmpMembership)
            _result.add(_item)
        }
        return _result
    } finally {
        // This runs on every exit, including exceptions from step or the converter, so the
        // prepared statement is released even when reading fails.
        _stmt.close()
    }
}
