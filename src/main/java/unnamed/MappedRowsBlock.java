package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A query whose rows are read by the given row reader, its arguments bound in order (see
 * SqlArgs); the statement is closed after the read.
 */
public final class MappedRowsBlock<T> implements Function1<SQLiteConnection, List<T>> {
    public final String sql;
    private final Function1<? super SQLiteStatement, ? extends T> row;
    private final Object[] args;

    public MappedRowsBlock(String sql, Function1<? super SQLiteStatement, ? extends T> row, Object... args) {
        this.sql = sql;
        this.row = row;
        this.args = args;
    }

    /** The first row read, or null when none matched. */
    public static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public final List<T> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            SqlArgs.bind(statement, this.args);
            List<T> rows = new ArrayList<>();
            while (statement.step()) {
                rows.add(this.row.invoke(statement));
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
