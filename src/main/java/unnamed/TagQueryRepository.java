/*
 * Looks up entries by name by running a StatementCallback of kind 3 through DebugFlags.execute on
 * the database and casting the result to a List. A null name throws before any query.
 */
package unnamed;

import java.util.List;

public final class TagQueryRepository {
    public final StateHolder10 database;
    public final EntityAdapter cache;

    public TagQueryRepository(StateHolder10 database) {
        this.database = database;
        cache = new EntityAdapter((byte) 0);
    }

    public final List queryByName(String name) {
        name.getClass();
        StatementCallback query = new StatementCallback(name, (byte) 3);
        return (List) DebugFlags.execute(database, true, false, query);
    }
}
