/*
 * Deletes users rows by user id: createQuery supplies a one-placeholder DELETE and bind fills it
 * from the entity, ignoring every other field of the User.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

import one.mixin.android.vo.User;

public final class UserDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public UserDeleteAdapter() {}

    @Override
    public final String createQuery() {
        return "DELETE FROM `users` WHERE `user_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        User user = (User) obj;
        sqliteStatement.getClass();
        user.getClass();
        sqliteStatement.bindText(1, user.getUserId());
    }

    // The argument is not used
    public UserDeleteAdapter(int i) {}
}
