/*
 * A BaseCursorQuery whose rows come from CursorMapper.readAll. It has two constructors that feed
 * the base class in one argument order.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.MixinDatabase;

public final class MixinCursorQuery extends BaseCursorQuery {
    /**
     * The arguments are reordered so the superclass receives the mapper before the function, which
     * is the same order the second constructor uses.
     */
    public MixinCursorQuery(BoundSqlQuery query, Function1<? super String, BoundSqlQuery> function, MixinDatabase db, DatabaseMapper databaseMapper, String[] listenTableNames) {
        super(query, databaseMapper, function, db, listenTableNames);
    }

    @Override
    public final List mapCursor(Cursor cur) {
        // A null cursor throws NullPointerException before any row is read.
        cur.getClass();
        return CursorMapper.readAll(cur);
    }

    public MixinCursorQuery(BoundSqlQuery query, Function2 mapper, Function1 function, BaseDatabase db, String[] listenTableNames) {
        super(query, mapper, function, db, listenTableNames);
    }
}
