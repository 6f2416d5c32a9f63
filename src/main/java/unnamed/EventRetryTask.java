/*
 * Holds one of two jobs, chosen by the constructor. One is scheduling a Runnable or Callable on a
 * delegating executor's scheduled executor; the other is counting retries of stored events. The
 * type byte and the three Object fields change meaning with the constructor, and each method casts
 * them to what its constructor stored. retryFailedEvents increments attempts for the given ids,
 * then reports and deletes events that reached 16 attempts, all in one transaction. It then stores
 * the next call time for the transport context.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements ScheduledFutureProvider, GuardedSection {
    public final byte type;
    public final Object owner; // DelegatingScheduledExecutor or Cache
    public final Object payload; // Runnable, Callable or Iterable of event ids
    public final Object timeUnit; // TimeUnit or TransportContext
    public final long delayMillis;

    public EventRetryTask(Cache cache, Iterable iterable, TransportContext transportContext, long delay) {
        // Type 2 marks the retry form. schedule casts owner to DelegatingScheduledExecutor, so it
        // fits only the executor constructor.
        this.type = (byte) 2;
        this.owner = cache;
        this.payload = iterable;
        this.timeUnit = transportContext;
        this.delayMillis = delay;
    }

    @Override
    public final ScheduledFuture schedule(CanvasState canvasState) {
        byte type = this.type;
        Object unit = this.timeUnit;
        long delay = this.delayMillis;
        Object task = this.payload;
        DelegatingScheduledExecutor executor = (DelegatingScheduledExecutor) this.owner;
        // Type 0 wraps a Runnable; every other type wraps a Callable. Each wrapper also gets the
        // canvas state.
        switch (type) {
            case 0:
                Runnable runnable = (Runnable) task;
                return executor.scheduledExecutor.schedule(new RunnableTask(executor, runnable, canvasState, (byte) 1), delay, (TimeUnit) unit);
            default:
                Callable callable = (Callable) task;
                return executor.scheduledExecutor.schedule(new CallableTask(executor, callable, canvasState, (byte) 0), delay, (TimeUnit) unit);
        }
    }

    @Override
    public final Object retryFailedEvents() {
        Cache cache = (Cache) this.owner;
        Iterable iterable = (Iterable) this.payload;
        TransportContext transportContext = (TransportContext) this.timeUnit;
        EventStore store = (EventStore) cache.eventStore;
        store.getClass();
        // An empty id list skips the database work but still updates the next call time below.
        if (iterable.iterator().hasNext()) {
            String updateSql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(EventStore.toInClause(iterable));
            SQLiteDatabase db = store.getDatabase();
            db.beginTransaction();
            try {
                SQLiteStatement updateStatement = db.compileStatement(updateSql);
                updateStatement.execute();
                // Counts, per transport, the events at or above 16 attempts, including those just
                // incremented, and reports them as dropped before the delete.
                Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        store.recordDroppedEvents(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // Counting runs before deletion so dropped events are reported. The update and
                // delete commit only if setTransactionSuccessful is reached.
                SQLiteStatement deleteStatement = db.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
                deleteStatement.execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        // The next call time is now plus delayMillis; for example, now 1000 with delay 500 stores
        // 1500.
        long now = ((TimeSource) cache.clock).getTime();
        long delay = this.delayMillis;
        store.run(new NextCallTimeUpdate(now + delay, transportContext));
        return null;
    }

    /**
     * Executor form: type 0 means a Runnable, and any other value means a Callable.
     */
    public EventRetryTask(DelegatingScheduledExecutor executor, Object task, long delay, TimeUnit timeUnit, byte type) {
        this.type = type;
        this.owner = executor;
        this.payload = task;
        this.delayMillis = delay;
        this.timeUnit = timeUnit;
    }
}
