/*
 * Reads and writes App rows of the apps table through Room's DBUtil. insert runs the INSERT OR
 * REPLACE adapter in a blocking write transaction. Each finder runs one SELECT built on COLUMNS as
 * a suspending read and maps every row with row(). capabilities and resource_patterns are stored
 * as JSON text, written with JsonList.toJson and read back with JsonList.parseList.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import one.mixin.android.vo.App;

/** Room-style implementation of [AppDao] over the `apps` table; list columns are JSON text (JsonList). */
public final class AppDaoImpl implements AppDao {
    /**
     * row() reads these columns by position 0 to 12, so any change to this order must be made in
     * row() too.
     */
    private static final String COLUMNS = "SELECT app_id, app_number, home_uri, redirect_uri, name, icon_url, category, description, app_secret, capabilities, creator_id, resource_patterns, updated_at FROM apps";

    private final RoomDatabase db;

    // INSERT OR REPLACE: a stored app of the same id is replaced.
    private final EntityInsertAdapter<App> insertAdapter = new EntityInsertAdapter<App>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `apps` (`app_id`,`app_number`,`home_uri`,`redirect_uri`,`name`,`icon_url`,`category`,`description`,`app_secret`,`capabilities`,`creator_id`,`resource_patterns`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, App app) {
            // Values follow the placeholder order of createQuery, and the two list fields go in as
            // JSON text.
            SqlArgs.bind(statement, new Object[]{app.getAppId(), app.getAppNumber(), app.getHomeUri(), app.getRedirectUri(),
                    app.getName(), app.getIconUrl(), app.getCategory(), app.getDescription(), app.getAppSecret(),
                    JsonList.toJson(app.getCapabilities()), app.getCreatorId(), JsonList.toJson(app.getResourcePatterns()),
                    app.getUpdatedAt()});
        }
    };

    public AppDaoImpl(RoomDatabase database) {
        this.db = database;
    }

    /**
     * Checks for SQL NULL first, so a NULL column maps to null instead of being read as text.
     */
    private static String text(SQLiteStatement s, int i) {
        return s.isNull(i) ? null : s.getText(i);
    }

    private static App row(SQLiteStatement s) {
        // Only category, capabilities, resource_patterns and updated_at (indexes 6, 9, 11 and 12)
        // go through text(); the other columns are read directly.
        return new App(s.getText(0), s.getText(1), s.getText(2), s.getText(3), s.getText(4), s.getText(5), text(s, 6),
                s.getText(7), s.getText(8), JsonList.parseList(text(s, 9)), s.getText(10), JsonList.parseList(text(s, 11)),
                text(s, 12));
    }

    @Override
    public void insert(App... apps) {
        // Read-only is false and in-transaction is true, so all the given apps are written in one
        // transaction.
        DBUtil.performBlocking(db, false, true, (SQLiteConnection connection) -> {
            insertAdapter.insert(connection, apps);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object findAppById(String appId, Continuation<? super App> continuation) {
        // Reads without a transaction; MappedRowsBlock.first reduces the mapped rows to one App.
        return DBUtil.performSuspending(db, true, false, (SQLiteConnection connection) -> MappedRowsBlock.first(
                new MappedRowsBlock<>(COLUMNS + " WHERE app_id = ?", AppDaoImpl::row, appId).invoke(connection)), continuation);
    }

    @Override
    public Object findAppsByIds(List<String> appIds, Continuation<? super List<App>> continuation) {
        // appIds is also bound as the arguments, so the placeholders written here must match its
        // size.
        String sql = SqlPlaceholders.appendIn(")", new StringBuilder(COLUMNS + " WHERE app_id IN ("), appIds);
        return DBUtil.performSuspending(db, true, false, new MappedRowsBlock<>(sql, AppDaoImpl::row, appIds), continuation);
    }

    @Override
    public Object findAppsByCreator(String creatorId, Continuation<? super List<App>> continuation) {
        return DBUtil.performSuspending(db, true, false,
                new MappedRowsBlock<>(COLUMNS + " WHERE creator_id = ? ORDER BY name", AppDaoImpl::row, creatorId), continuation);
    }
}
