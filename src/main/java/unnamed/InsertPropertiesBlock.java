/*
 * Keeps a DAO and an array of properties from construction and writes them when Room runs it with
 * a connection. The constructor's continuation is not kept.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Inserts the properties through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class InsertPropertiesBlock implements Function1<SQLiteConnection, Unit> {
    public final PropertyDaoImpl dao;
    public final Property[] properties;

    public InsertPropertiesBlock(PropertyDaoImpl dao, Property[] properties, Continuation<?> continuation) {
        this.dao = dao;
        this.properties = properties;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // One adapter call binds and executes the statement for each property in array order on
        // this connection.
        PropertyDaoImpl.getInsertAdapterOfProperty(this.dao).insert(connection, this.properties);
        return Unit.INSTANCE;
    }
}
