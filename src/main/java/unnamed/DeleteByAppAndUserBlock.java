package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs a statement with two text keys bound in order (a favorite_apps delete by app id and user id, participant_session deletes). */
public final class DeleteByAppAndUserBlock implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    public final String appId;
    public final String userId;

    public DeleteByAppAndUserBlock(String sql, String appId, String userId, Continuation<?> continuation) {
        this.sql = sql;
        this.appId = appId;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.appId);
            statement.bindText(2, this.userId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
