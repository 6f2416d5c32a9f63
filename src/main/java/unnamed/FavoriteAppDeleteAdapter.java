/*
 * Binds a FavoriteApp's app id and user id to the two placeholders of a DELETE, which removes only
 * the row matching both keys.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FavoriteAppDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public FavoriteAppDeleteAdapter() {
    }

    @Override // unnamed.EntityDeletionOrUpdateAdapter
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        FavoriteApp favoriteApp = (FavoriteApp) obj;
        // These getClass calls throw NullPointerException on a null statement or entity before
        // anything is bound.
        sqliteStatement.getClass();
        favoriteApp.getClass();
        sqliteStatement.bindText(1, favoriteApp.getAppId());
        sqliteStatement.bindText(2, favoriteApp.getUserId());
    }

    @Override // unnamed.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `favorite_apps` WHERE `app_id` = ? AND `user_id` = ?";
    }

    public FavoriteAppDeleteAdapter(int i) {
    }
}
