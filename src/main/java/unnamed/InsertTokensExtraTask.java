package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the tokens_extra rows through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class InsertTokensExtraTask implements Function1<SQLiteConnection, Unit> {
    public final TokensExtraDaoImpl dao;
    public final TokenExtra[] rows;

    public InsertTokensExtraTask(TokensExtraDaoImpl dao, TokenExtra[] rows, Continuation<?> continuation) {
        this.dao = dao;
        this.rows = rows;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        TokensExtraDaoImpl.getInsertAdapter(this.dao).insert(connection, this.rows);
        return Unit.INSTANCE;
    }
}
