package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Upserts the tokens_extra rows (insert, or update the row of the same wallet and asset) on the given connection. */
public final class UpsertTokensExtraTask implements Function1<SQLiteConnection, Unit> {
    public final TokensExtraDaoImpl dao;
    public final List<TokenExtra> rows;

    public UpsertTokensExtraTask(TokensExtraDaoImpl dao, List<TokenExtra> rows, Continuation<?> continuation) {
        this.dao = dao;
        this.rows = rows;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        TokensExtraDaoImpl.getUpsertAdapter(this.dao).upsert(connection, this.rows);
        return Unit.INSTANCE;
    }
}
