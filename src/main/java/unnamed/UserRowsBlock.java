/*
 * Prepares the given SQL, binds its arguments, maps each result row to a User and closes the
 * statement when done. invoke reads only users, while read also appends each row's role to a list
 * the caller supplies. Roles are added in the same order as the users, so position i in both lists
 * describes one row. first picks the head of a result list.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.User;

/**
 * Reads the `users` rows a `SELECT *` (or `u.*`) query gives, its arguments bound in order (see
 * SqlArgs). With roles given, the row's `role` column (a participants join) is read into it too.
 */
public final class UserRowsBlock implements Function1<SQLiteConnection, List<User>> {
    public final String sql;
    /**
     * SqlArgs.bind binds these by position on every call to read, so the block can be run again on
     * another connection.
     */
    private final Object[] args;

    public UserRowsBlock(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    /** The first row read, or null when none matched. */
    public static User first(List<User> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public final List<User> invoke(SQLiteConnection connection) {
        // No role list is passed, so the role column is neither looked up nor required in the
        // query.
        return read(connection, null);
    }

    public final List<User> read(SQLiteConnection connection, List<String> roles) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            // Column indices are resolved by name once per call, before stepping.
            // getColumnIndexOrThrow throws if any of these columns is missing, so a narrower
            // projection fails here rather than partway through the rows.
            int userId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "user_id");
            int identityNumber = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "identity_number");
            int relationship = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "relationship");
            int biography = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "biography");
            int fullName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "full_name");
            int avatarUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "avatar_url");
            int phone = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "phone");
            int isVerified = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_verified");
            int createdAt = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int muteUntil = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mute_until");
            int hasPin = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_pin");
            int appId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "app_id");
            int isScam = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scam");
            int isDeactivated = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deactivated");
            int membership = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "membership");
            // The -1 is never read, because role is fetched only when roles is non-null.
            int role = roles == null ? -1 : SQLiteStatementUtil.getColumnIndexOrThrow(statement, "role");
            List<User> rows = new ArrayList<>();
            while (statement.step()) {
                // The first four columns go straight to getText with no null check, while the
                // others go through text and flag, which turn SQL NULL into null.
                rows.add(new User(statement.getText(userId), statement.getText(identityNumber),
                        statement.getText(relationship), statement.getText(biography),
                        text(statement, fullName), text(statement, avatarUrl), text(statement, phone),
                        flag(statement, isVerified), text(statement, createdAt), text(statement, muteUntil),
                        flag(statement, hasPin), text(statement, appId), flag(statement, isScam),
                        flag(statement, isDeactivated), MembershipConverter.toMembershipInfo(text(statement, membership))));
                // roles grows by one per row, so a caller that passes a non-empty list finds the
                // new roles after its existing entries.
                if (roles != null) roles.add(statement.getText(role));
            }
            return rows;
        } finally {
            statement.close();
        }
    }

    private static String text(SQLiteStatement statement, int column) {
        return statement.isNull(column) ? null : statement.getText(column);
    }

    /** A stored integer flag: NULL stays null, any nonzero value is true. */
    private static Boolean flag(SQLiteStatement statement, int column) {
        // For example, a stored 2 gives true and a stored 0 gives false.
        return statement.isNull(column) ? null : statement.getLong(column) != 0;
    }
}
