/*
 * Reads the trace row that matches a transfer's opponent or destination and tag, plus its amount
 * and asset. invoke prepares the sql and binds opponentId, destination and tag at indexes 1 to 3,
 * as text or SQL NULL. It binds amount and assetId at 4 and 5, then passes the statement to
 * poj.readFirst, which gives the first row or null. The statement is closed in finally, also when
 * reading throws. The continuation argument is not kept.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Reads the newest trace of a transfer: to the opponent, or to the destination and tag, with the
 * amount and asset given; null when there is none.
 */
public final class ooj implements Function1<SQLiteConnection, ExtraPayload> {
    public final String sql;
    public final String opponentId;
    public final String destination;
    public final String tag;
    public final String amount;
    public final String assetId;

    public ooj(String sql, String opponentId, String destination, String tag, String amount, String assetId, Continuation<?> continuation) {
        this.sql = sql;
        this.opponentId = opponentId;
        this.destination = destination;
        this.tag = tag;
        this.amount = amount;
        this.assetId = assetId;
    }

    @Override
    public final ExtraPayload invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            bindNullable(statement, 1, this.opponentId);
            bindNullable(statement, 2, this.destination);
            bindNullable(statement, 3, this.tag);
            // Unlike indexes 1 to 3, these two are bound as text with no null branch.
            statement.bindText(4, this.amount);
            statement.bindText(5, this.assetId);
            return poj.readFirst(statement);
        } finally {
            statement.close();
        }
    }

    /**
     * Chooses bindNull or bindText by whether value is null, so a null parameter reaches the query
     * as SQL NULL.
     */
    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
