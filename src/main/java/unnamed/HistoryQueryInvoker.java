/*
 * Adapts one of four static JsonRpcHistoryQueries calls into a one-argument function. The kind
 * byte fixed at construction picks the call, and each call receives the stored owner and queries
 * together with the argument cast to HistoryEvent.
 */
package unnamed;

import com.valtatix.android.sdk.storage.data.dao.JsonRpcHistoryQueries;

import kotlin.jvm.functions.Function1;

public final class HistoryQueryInvoker implements Function1 {
    public final byte kind;
    public final HistoryOwner owner;
    public final JsonRpcHistoryQueries queries;

    @Override
    public final Object invoke(Object p1) {
        JsonRpcHistoryQueries queries = this.queries;
        HistoryOwner owner = this.owner;
        // The argument must be a HistoryEvent; anything else fails this cast before any query
        // runs.
        HistoryEvent param = (HistoryEvent) p1;
        switch (kind) {
            case 0: return JsonRpcHistoryQueries.i(owner, queries, param);
            case 1: return JsonRpcHistoryQueries.f(owner, queries, param);
            case 2: return JsonRpcHistoryQueries.b(owner, queries, param);
            // Any kind other than 0, 1 or 2 is sent to l.
            default: return JsonRpcHistoryQueries.l(owner, queries, param);
        }
    }

    public HistoryQueryInvoker(HistoryOwner owner, JsonRpcHistoryQueries queries, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.queries = queries;
    }
}
