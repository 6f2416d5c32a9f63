package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Sets the hidden flag (stored as 1 or 0) of the asset in the wallet. */
public final class UpdateHiddenTask implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    public final boolean hidden;
    public final String assetId;
    public final String walletId;

    public UpdateHiddenTask(String sql, boolean hidden, String assetId, String walletId, Continuation<?> continuation) {
        this.sql = sql;
        this.hidden = hidden;
        this.assetId = assetId;
        this.walletId = walletId;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            statement.bindLong(1, this.hidden ? 1 : 0);
            statement.bindText(2, this.assetId);
            statement.bindText(3, this.walletId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
