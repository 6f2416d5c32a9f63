/*
 * Walks the argument array once with a single counter, expanding collections in place, so each
 * value lands in the next parameter slot; bindOne picks the binding by runtime type.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collection;

/** Binds a query's arguments in order: texts, numbers, NULLs; a collection binds each element. */
public final class SqlArgs {
    private SqlArgs() {
    }

    public static void bind(SQLiteStatement statement, Object[] args) {
        // SQLite parameter indexes start at 1.
        int index = 1;
        for (Object arg : args) {
            // For args {"a", [1, 2], null}, "a" binds at 1, 1 at 2, 2 at 3 and NULL at 4; an empty
            // collection binds nothing and leaves the index where it was.
            if (arg instanceof Collection) {
                for (Object item : (Collection<?>) arg) {
                    bindOne(statement, index++, item);
                }
            } else {
                bindOne(statement, index++, arg);
            }
        }
    }

    private static void bindOne(SQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Number) {
            // Every Number, floating ones included, goes through longValue, so 2.5 binds as 2.
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            // Anything else, Boolean included, binds its toString text.
            statement.bindText(index, value.toString());
        }
    }
}
