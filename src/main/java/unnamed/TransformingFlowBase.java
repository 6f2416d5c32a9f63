package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A query that can be run on a connection: its SQL, how its parameters are bound, and the mapper
 * that turns the current row of the stepped statement into a value.
 */
public abstract class TransformingFlowBase {
    public final Function1 mapper;

    public TransformingFlowBase(Function1 mapper) {
        mapper.getClass();
        this.mapper = mapper;
    }

    /** The SQL text; parameters are written as ? and bound by {@link #bind}. */
    public abstract String getSql();

    /** Binds this query's parameters (indexes start at 1). */
    public abstract void bind(SQLiteStatement statement);

    /** Runs the query and maps every row. */
    public final List executeAsList(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(getSql());
        try {
            bind(statement);
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(mapper.invoke(statement));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /** Runs the query and maps the first row, or returns null when there is none. */
    public final Object executeAsOneOrNull(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(getSql());
        try {
            bind(statement);
            return statement.step() ? mapper.invoke(statement) : null;
        } finally {
            statement.close();
        }
    }
}
