/*
 * Runs a prepared SQL statement bound to one user id and maps the first result row to a User, or
 * returns null when no row comes back. Column positions are looked up by name before stepping.
 * Each nullable column is checked with isNull before it is read, integer flag columns become
 * Booleans, and the membership text goes through the converter obtained from userConverter. The
 * statement is closed in finally on every path, including when a read throws.
 */
package unnamed

import one.mixin.android.vo.MembershipInfo
import one.mixin.android.vo.User
import unnamed.UserDaoImpl as UserConverter

/**
 * sql must have its first placeholder for the user id and must select the named columns; only the
 * first row is read, and any further rows are ignored.
 */
suspend fun loadUserSuspend(db: Database, sql: String, uid: String, userConverter: UserConverter): User? {
    val _stmt = db.prepare(sql)
    try {
        var _argIndex = 1
        // Binding is 1-based, so uid fills the first placeholder.
        _stmt.bindText(_argIndex, uid)
        // Indexes are resolved once by name, so the order of columns in the query does not matter
        // to the mapping below.
        val _columnIndexOfUserId = StatementColumns.getColumnIndex(_stmt, "user_id")
        val _columnIndexOfIdentityNumber = StatementColumns.getColumnIndex(_stmt, "identity_number")
        val _columnIndexOfRelationship = StatementColumns.getColumnIndex(_stmt, "relationship")
        val _columnIndexOfBiography = StatementColumns.getColumnIndex(_stmt, "biography")
        val _columnIndexOfFullName = StatementColumns.getColumnIndex(_stmt, "full_name")
        val _columnIndexOfAvatarUrl = StatementColumns.getColumnIndex(_stmt, "avatar_url")
        val _columnIndexOfPhone = StatementColumns.getColumnIndex(_stmt, "phone")
        val _columnIndexOfIsVerified = StatementColumns.getColumnIndex(_stmt, "is_verified")
        val _columnIndexOfCreatedAt = StatementColumns.getColumnIndex(_stmt, "created_at")
        val _columnIndexOfMuteUntil = StatementColumns.getColumnIndex(_stmt, "mute_until")
        val _columnIndexOfHasPin = StatementColumns.getColumnIndex(_stmt, "has_pin")
        val _columnIndexOfAppId = StatementColumns.getColumnIndex(_stmt, "app_id")
        val _columnIndexOfScam = StatementColumns.getColumnIndex(_stmt, "is_scam")
        val _columnIndexOfDeactivated = StatementColumns.getColumnIndex(_stmt, "is_deactivated")
        val _columnIndexOfMembership = StatementColumns.getColumnIndex(_stmt, "membership")
        val _result: User?
        if (_stmt.step()) {
            val _tmpUserId: String
            // user_id, identity_number, relationship and biography are read as non-null Strings
            // without an isNull check, unlike the columns that follow.
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpIdentityNumber: String
            _tmpIdentityNumber = _stmt.getText(_columnIndexOfIdentityNumber)
            val _tmpRelationship: String
            _tmpRelationship = _stmt.getText(_columnIndexOfRelationship)
            val _tmpBiography: String
            _tmpBiography = _stmt.getText(_columnIndexOfBiography)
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
            val _tmpIsVerified: Boolean?
            val _tmp: Int?
            if (_stmt.isNull(_columnIndexOfIsVerified)) {
                _tmp = null
            } else {
                // Flags are read as a long and narrowed to Int before the zero test.
                _tmp = _stmt.getLong(_columnIndexOfIsVerified).toInt()
            }
            // A nonzero value maps to true and zero to false; for example, a stored 1 gives true
            // and a SQL NULL gives null, not false.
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
            val _tmpScam: Boolean?
            val _tmp_2: Int?
            if (_stmt.isNull(_columnIndexOfScam)) {
                _tmp_2 = null
            } else {
                _tmp_2 = _stmt.getLong(_columnIndexOfScam).toInt()
            }
            _tmpScam = _tmp_2?.let { it != 0 }
            val _tmpDeactivated: Boolean?
            val _tmp_3: Int?
            if (_stmt.isNull(_columnIndexOfDeactivated)) {
                _tmp_3 = null
            } else {
                _tmp_3 = _stmt.getLong(_columnIndexOfDeactivated).toInt()
            }
            _tmpDeactivated = _tmp_3?.let { it != 0 }
            val _tmpMembership: MembershipInfo?
            val _tmp_4: String?
            if (_stmt.isNull(_columnIndexOfMembership)) {
                _tmp_4 = null
            } else {
                _tmp_4 = _stmt.getText(_columnIndexOfMembership)
            }
            // The membership text, which may be null, is passed to the converter unchanged; how it
            // maps null is up to that converter.
            _tmpMembership = UserConverter.getMembershipConverter(userConverter).toMembership(_tmp_4)
            // Arguments are positional, so their order must match the order of User's constructor
            // parameters.
            _result =
                User(
                    _tmpUserId,
                    _tmpIdentityNumber,
                    _tmpRelationship,
                    _tmpBiography,
                    _tmpFullName,
                    _tmpAvatarUrl,
                    _tmpPhone,
                    _tmpIsVerified,
                    _tmpCreatedAt,
                    _tmpMuteUntil,
                    _tmpHasPin,
                    _tmpAppId,
                    _tmpScam,
                    _tmpDeactivated,
                    _tmpMembership
                )
        } else {
            // step() returned false, meaning the query matched no row.
            _result = null
        }
        return _result
    } finally {
        // Runs on both return paths and on exceptions, so the statement is always released.
        _stmt.close()
    }
}
