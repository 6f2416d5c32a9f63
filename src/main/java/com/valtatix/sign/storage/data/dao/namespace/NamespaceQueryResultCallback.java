/*
 * Adapts two namespace queries to a row mapper. Given a SQLiteStatement, invoke passes it with the
 * captured query to that query's mapCursor, with the tag choosing which query type.
 */
package com.valtatix.sign.storage.data.dao.namespace;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import unnamed.FunctionTransformFlow;

// Bridges Kotlin lambdas implementing kotlin.jvm.functions.Function1.
public final class NamespaceQueryResultCallback implements Function1 {
    public final byte kind;
    public final FunctionTransformFlow query;

    /**
     * Kind 0 needs a GetNamespacesQuery as query and any other kind an
     * IsUpdateNamespaceRequestValidQuery, or the cast in invoke fails.
     */
    public NamespaceQueryResultCallback(FunctionTransformFlow query, byte kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: return NamespaceDaoQueries.GetNamespacesQuery.mapCursor((NamespaceDaoQueries.GetNamespacesQuery) query, (SQLiteStatement) arg);
            default: return NamespaceDaoQueries.IsUpdateNamespaceRequestValidQuery.mapCursor((NamespaceDaoQueries.IsUpdateNamespaceRequestValidQuery) query, (SQLiteStatement) arg);
        }
    }
}
