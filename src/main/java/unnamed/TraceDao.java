/*
 * Gives suspend access to the traces table through Room. The constructor builds one statement
 * adapter per write style, and the upsert adapter pairs the plain insert adapter with the plain
 * update adapter. Every query runs through DBUtil.performSuspending. Writes run with read-only
 * false and in a transaction, then report Unit unless the call suspended. Reads run read-only
 * without a transaction and return the block's result unchanged.
 */
package unnamed;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TraceDao implements MediaCallback {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapterOfTrace;
    private final EntityInsertionAdapter insertOrIgnoreAdapterOfTrace;
    private final EntityDeletionOrUpdateAdapter deleteAdapterOfTrace;
    private final EntityDeletionOrUpdateAdapter updateAdapterOfTrace;
    private final EntityUpsertAdapter upsertAdapterOfTrace;

    public TraceDao(RoomDatabase roomDatabase) {
        if (roomDatabase == null) {
            throw new NullPointerException("__db");
        }

        this.database = roomDatabase;
        // The adapter used for plain inserts replaces conflicting rows. getInsertAdapterOfTrace
        // exposes it.
        this.insertAdapterOfTrace = new TraceInsertOrReplaceAdapter();

        this.insertOrIgnoreAdapterOfTrace = new TraceInsertOrIgnoreAdapter();
        this.deleteAdapterOfTrace = new TraceDeleteAdapter();
        this.updateAdapterOfTrace = new TraceUpdateOrReplaceAdapter();
        // Insert and update halves are combined into one upsert adapter.
        this.upsertAdapterOfTrace = new EntityUpsertAdapter(new TraceInsertAdapter(), new TraceUpdateAdapter());
    }

    @Override
    public final Object insertTraces(ExtraPayload[] traces, Continuation continuation) {
        ExtraPayload[] tracesArray = (ExtraPayload[])traces;

        // moj receives the DAO and the traces and does the write inside the transaction.
        Object result = DBUtil.performSuspending(this.database, false, true, new moj(this, tracesArray, null), continuation);

        // The suspension marker must pass through unchanged so the caller suspends. Any finished
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    public final Object deleteOlderThanSixHours(Continuation sentinel) {
        // The comparison uses <=, so a row created exactly six hours ago is deleted. If created_at
        // is a value julianday cannot parse, it yields NULL, the comparison is not true and the
        // row stays.
        String sql = "DELETE FROM traces WHERE julianday(created_at) <= julianday('now', '-6 hours')";

        RunArgsStatementBlock block = new RunArgsStatementBlock(sql);
        Object result = DBUtil.performSuspending(this.database, false, true, block, sentinel);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    public final Object deleteByTraceId(String traceId, Continuation sentinel) {
        String sql = "DELETE FROM traces WHERE trace_id = ?";
        RunArgsStatementBlock block = new RunArgsStatementBlock(sql, traceId);
        Object result = DBUtil.performSuspending(this.database, false, true, block, sentinel);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

    public final Object findLatestTrace(String opponentId, String destination, String tag, String amount, String assetId, Continuation sentinel) {
        // A row matches by opponent, or by destination plus tag, where IS lets a null tag match a
        // null column. The amount argument is cast to REAL before comparing. Only the newest
        // created_at is returned.
        String sql = "\n        SELECT * FROM traces \n        WHERE (opponent_id = ? OR (destination = ? AND tag IS ?))\n        AND amount = CAST(? AS REAL) AND asset_id = ?\n        ORDER BY created_at DESC\n        LIMIT 1\n        ";
        ooj block = new ooj(sql, opponentId, destination, tag, amount, assetId, null);
        // Runs read-only without a transaction, and the block's result is returned as it is.
        Object result = DBUtil.performSuspending(this.database, true, false, block, sentinel);

        return result;
    }

    public final Object findByTraceId(String traceId, Continuation sentinel) {
        String sql = "SELECT * FROM traces WHERE trace_id = ?";
        poj block = new poj(sql, traceId, null);
        Object result = DBUtil.performSuspending(this.database, true, false, block, sentinel);

        return result;
    }

    /**
     * Static accessor that gives other classes the insert-or-replace adapter.
     */
    public static final EntityInsertionAdapter getInsertAdapterOfTrace(TraceDao dao) {
        return dao.insertAdapterOfTrace;
    }
}
