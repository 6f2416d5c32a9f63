/*
 * A cursor-backed query whose rows become a list through CursorMapper.map. Both constructors only
 * forward to BaseCursorQuery and differ in the helper and database types they accept.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.MixinDatabase;

public final class CursorListQuery2 extends BaseCursorQuery {
    public CursorListQuery2(BoundSqlQuery boundSqlQuery, Function2 function2, Function1 function1, DatabaseBase database, String[] strArr) {
        super(boundSqlQuery, function2, function1, database, strArr);
    }

    public CursorListQuery2(BoundSqlQuery boundSqlQuery, Function1<? super String, BoundSqlQuery> function1, MixinDatabase mixinDatabase, QueryInvalidationTracker queryInvalidationTracker, String[] strArr) {
        // The tracker goes into the second super argument and function1 into the third, which is
        // not the order of this constructor's own parameters.
        super(boundSqlQuery, queryInvalidationTracker, function1, mixinDatabase, strArr);
    }

    @Override
    public final List mapCursor(Cursor cursor) {
        return CursorMapper.map(cursor);
    }
}
