/*
 * Acts as the Kotlin Function1 row mapper for five session queries: the constructor keeps a query
 * object and a byte selector, and invoke casts its argument to an SQLiteStatement and forwards it,
 * with the query, to the chosen query type's static mapCursor.
 */
package com.valtatix.sign.storage.data.dao.session;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import unnamed.FunctionTransformFlow;

// Maps a cursor through the query picked by the selector.
public final class SessionQueryInvoker implements Function1 {
    public final byte selector;
    public final FunctionTransformFlow query;

    public SessionQueryInvoker(FunctionTransformFlow functionTransformFlow, byte b) {
        this.selector = b;
        this.query = functionTransformFlow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The byte is signed when widened to int, so a selector of (byte) 0x80 becomes -128 and
        // falls to the default branch.
        int i = this.selector;
        FunctionTransformFlow functionTransformFlow = this.query;
        SQLiteStatement cursor = (SQLiteStatement) obj;
        // Selectors 0 to 3 each name one query, and any other value means the topic check. The
        // stored query must be of the chosen type or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return SessionDaoQueries.GetAllSessionTopicsByPairingTopicQuery.mapCursor((SessionDaoQueries.GetAllSessionTopicsByPairingTopicQuery) functionTransformFlow, cursor);
            case 1:
                return SessionDaoQueries.GetExpiryQuery.mapCursor((SessionDaoQueries.GetExpiryQuery) functionTransformFlow, cursor);
            case 2:
                return SessionDaoQueries.GetSessionByTopicQuery.mapCursor((SessionDaoQueries.GetSessionByTopicQuery) functionTransformFlow, cursor);
            case 3:
                return SessionDaoQueries.GetSessionIdByTopicQuery.mapCursor((SessionDaoQueries.GetSessionIdByTopicQuery) functionTransformFlow, cursor);
            default:
                return SessionDaoQueries.HasTopicQuery.mapCursor((SessionDaoQueries.HasTopicQuery) functionTransformFlow, cursor);
        }
    }
}
