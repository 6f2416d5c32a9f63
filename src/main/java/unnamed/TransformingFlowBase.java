package unnamed;

import androidx.sqlite.SQLiteStatement;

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
}
