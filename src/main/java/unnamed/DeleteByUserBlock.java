package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs a favorite_apps delete with the user id bound as its one parameter. */
public final class DeleteByUserBlock implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    public final String userId;

    public DeleteByUserBlock(String sql, String userId, Continuation<?> continuation) {
        this.sql = sql;
        this.userId = userId;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindText(1, this.userId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
