/*
 * Cursor-backed query that hands all row mapping to CursorMapper.a. Its two constructors differ
 * only in the database type and callback shapes they forward to BaseCursorQuery.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.MixinDatabase;

public final class CursorListQuery extends BaseCursorQuery
{
    public CursorListQuery(final BoundSqlQuery boundSqlQuery, final Function1<? super String, BoundSqlQuery> function1, final MixinDatabase db, final QueryMapper queryMapper, final String[] array) {
        // Passes queryMapper before function1, the reverse of this constructor's parameter order.
        super(boundSqlQuery, queryMapper, function1, db, array);
    }

    @Override
    public final List mapRows(final Cursor cursor) {
        // A null cursor throws NullPointerException here, before delegation.
        cursor.getClass();
        return CursorMapper.a(cursor);
    }

    public CursorListQuery(final BoundSqlQuery boundSqlQuery, final Function2 function2, final Function1 function1, final SqlDatabase database, final String[] array) {
        super(boundSqlQuery, function2, function1, database, array);
    }
}
