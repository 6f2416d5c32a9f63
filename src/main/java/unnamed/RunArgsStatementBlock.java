/*
 * Prepares one statement on the given connection, binds the arguments in order through SqlArgs,
 * steps it once and closes it.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs a write statement with its arguments bound in order (see SqlArgs). */
public final class RunArgsStatementBlock implements Function1<SQLiteConnection, Unit> {
    public final String sql;
    private final Object[] args;

    /**
     * With no extra arguments, args is an empty array, as for the plain DELETE in the wallet
     * replace.
     */
    public RunArgsStatementBlock(String sql, Object... args) {
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            // One step runs the write; any result rows are not read.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // The close sits in finally, so the statement is released even when binding or
            // stepping throws.
            statement.close();
        }
    }
}
