/*
 * Adapts a Room raw query into a one-argument function: given a SQLite statement, it runs the
 * query's binding function on it and returns Unit. The kind byte selects a switch branch, and both
 * branches do the same work.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunction implements Function1 {
    public final byte kind;
    public final androidx.room.RoomRawQuery holder;

    public ConsumerFunction(androidx.room.RoomRawQuery statementBinder, byte b) {
        this.kind = b;
        this.holder = statementBinder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.sqlite.SQLiteStatement c = (androidx.sqlite.SQLiteStatement) obj;
                // getClass() makes a null statement throw a NullPointerException before any
                // binding runs.
                c.getClass();
                this.holder.getBindingFunction().invoke(c);
                return Unit.INSTANCE;
            default:
                androidx.sqlite.SQLiteStatement c2 = (androidx.sqlite.SQLiteStatement) obj;
                c2.getClass();
                this.holder.getBindingFunction().invoke(c2);
                return Unit.INSTANCE;
        }
    }
}
