/*
 * Serves as the Kotlin Function1 row mapper for two proposal queries: the constructor keeps a
 * query object and a byte selector, and invoke casts its argument to an SQLiteStatement and passes
 * it, with the stored query, to the chosen query type's static mapCursor.
 */
package com.valtatix.sign.storage.data.dao.proposal;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteStatement;
import unnamed.FunctionTransformFlow;

// Maps a cursor through the query picked by the selector.
public final class ProposalQueryInvoker implements Function1 {
    public final byte selector;
    public final FunctionTransformFlow query;

    public ProposalQueryInvoker(FunctionTransformFlow functionTransformFlow, byte b) {
        this.selector = b;
        this.query = functionTransformFlow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        FunctionTransformFlow functionTransformFlow = this.query;
        SQLiteStatement cursor = (SQLiteStatement) obj;
        // Selector 0 picks the by-key query, and every other value, negative bytes included, picks
        // the pairing-topic query. The stored query must be of the chosen type or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                return ProposalDaoQueries.GetProposalByKeyQuery.mapCursor((ProposalDaoQueries.GetProposalByKeyQuery) functionTransformFlow, cursor);
            default:
                return ProposalDaoQueries.GetProposalByPairingTopicQuery.mapCursor((ProposalDaoQueries.GetProposalByPairingTopicQuery) functionTransformFlow, cursor);
        }
    }
}
