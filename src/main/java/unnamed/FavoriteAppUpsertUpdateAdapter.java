/*
 * Update half of the upsert pair, run only after the plain insert hit a key conflict. It rewrites
 * all three columns of the row whose app id and user id match the entity, using a plain UPDATE.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FavoriteAppUpsertUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public FavoriteAppUpsertUpdateAdapter() {
    }

    @Override // unnamed.EntityDeletionOrUpdateAdapter
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        FavoriteApp favoriteApp = (FavoriteApp) obj;
        sqliteStatement.getClass();
        favoriteApp.getClass();
        sqliteStatement.bindText(1, favoriteApp.getAppId());
        sqliteStatement.bindText(2, favoriteApp.getUserId());
        sqliteStatement.bindText(3, favoriteApp.getCreatedAt());
        // Positions 4 and 5 repeat the entity's own keys for the WHERE clause, so exactly the
        // conflicting row is targeted.
        sqliteStatement.bindText(4, favoriteApp.getAppId());
        sqliteStatement.bindText(5, favoriteApp.getUserId());
    }

    @Override // unnamed.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE `favorite_apps` SET `app_id` = ?,`user_id` = ?,`created_at` = ? WHERE `app_id` = ? AND `user_id` = ?";
    }

    public FavoriteAppUpsertUpdateAdapter(int i) {
    }
}
