/*
 * Insert adapter that writes a FavoriteApp's app id, user id and created-at value into
 * placeholders 1 to 3. Because of INSERT OR REPLACE, a row with a conflicting key is replaced
 * rather than failing the statement.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class FavoriteAppInsertAdapter extends EntityInsertionAdapter {
    public FavoriteAppInsertAdapter() {
    }

    @Override // unnamed.EntityInsertionAdapter
    public final void bind(SQLiteStatement sqliteStatement, Object obj) {
        FavoriteApp favoriteApp = (FavoriteApp) obj;
        sqliteStatement.getClass();
        favoriteApp.getClass();
        // Bind positions follow the column order in createQuery; reordering either one alone would
        // put values in the wrong columns.
        sqliteStatement.bindText(1, favoriteApp.getAppId());
        sqliteStatement.bindText(2, favoriteApp.getUserId());
        sqliteStatement.bindText(3, favoriteApp.getCreatedAt());
    }

    @Override // unnamed.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_apps` (`app_id`,`user_id`,`created_at`) VALUES (?,?,?)";
    }

    public FavoriteAppInsertAdapter(int i) {
    }
}
