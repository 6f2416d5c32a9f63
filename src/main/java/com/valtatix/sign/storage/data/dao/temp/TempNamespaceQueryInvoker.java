/*
 * Serves as the Kotlin Function1 row mapper for two temporary-namespace queries: the constructor
 * keeps a query object and a byte selector, and invoke casts its argument to an SQLiteStatement
 * and hands it, with the query, to that query type's static mapCursor.
 */
package com.valtatix.sign.storage.data.dao.temp;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import unnamed.FunctionTransformFlow;

// Maps a cursor through the query picked by the selector.
public final class TempNamespaceQueryInvoker implements Function1 {
    public final byte selector;
    public final FunctionTransformFlow query;

    public TempNamespaceQueryInvoker(FunctionTransformFlow functionTransformFlow, byte b) {
        this.selector = b;
        this.query = functionTransformFlow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        FunctionTransformFlow functionTransformFlow = this.query;
        SQLiteStatement cursor = (SQLiteStatement) obj;
        // Selector 0 picks the request-id lookup, and any other value, negative ones included,
        // picks the validity check. A stored query of the wrong type makes the cast throw
        // ClassCastException.
        switch (i) {
            case 0:
                return TempNamespaceDaoQueries.GetTempNamespacesByRequestIdQuery.mapCursor((TempNamespaceDaoQueries.GetTempNamespacesByRequestIdQuery) functionTransformFlow, cursor);
            default:
                return TempNamespaceDaoQueries.IsUpdateNamespaceRequestValidQuery.mapCursor((TempNamespaceDaoQueries.IsUpdateNamespaceRequestValidQuery) functionTransformFlow, cursor);
        }
    }
}
