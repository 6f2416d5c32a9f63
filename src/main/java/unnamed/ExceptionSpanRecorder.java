/*
 * Attaches a snapshot of the active tracing span chain to a throwable when it is recorded. Both
 * maps have weak keys, so an entry is dropped once its throwable is garbage-collected, and each
 * map is locked on itself. If any throwable in the cause chain is already in recordedThrowables,
 * the key is marked true and nothing else happens. Otherwise the key is marked false, then given a
 * snapshot copied from a cause or a new one taken from the current span.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class ExceptionSpanRecorder
{
    public static final WeakHashMap<Throwable, SpanSnapshot> spanCache;
    public static final WeakHashMap<Throwable, Boolean> recordedThrowables;
    
    static {
        spanCache = new WeakHashMap<Throwable, SpanSnapshot>();
        recordedThrowables = new WeakHashMap<Throwable, Boolean>();
    }
    
    public static void recordException(final Throwable key) {
        Throwable cause;
        synchronized (ExceptionSpanRecorder.recordedThrowables) {
            cause = key;
            // The walk starts at key itself, so a second call with the same throwable finds it,
            // stores true and returns early.
            while (cause != null && !ExceptionSpanRecorder.recordedThrowables.containsKey(cause)) {
                cause = cause.getCause();
            }
            ExceptionSpanRecorder.recordedThrowables.put(key, cause != null);
        }
        if (cause != null) {
            return;
        }
        // Reuse the snapshot already stored for one of the causes, if any.
        boolean found = false;
        synchronized (ExceptionSpanRecorder.spanCache) {
            for (Throwable cause2 = key; cause2 != null; cause2 = cause2.getCause()) {
                if (ExceptionSpanRecorder.spanCache.containsKey(cause2)) {
                    ExceptionSpanRecorder.spanCache.put(key, ExceptionSpanRecorder.spanCache.get(cause2));
                    found = true;
                    break;
                }
            }
        }
        if (found) {
            return;
        }
        TraceSpan span = TraceManager.getInstance().currentSpan;
        // With no active span nothing is cached for key, though it stays marked in
        // recordedThrowables.
        if (span == null) {
            return;
        }
        final ArrayList<TraceSpan> list = new ArrayList<TraceSpan>();
        for (; span != null; span = span.parent) {
            list.add(span);
        }
        // The list runs from the current span up through its parents, so index 0 is the innermost
        // span, and its trace id is the one kept.
        final UUID traceId = list.get(0).traceId;
        final ObjectArrayWriter extras = CueGroup.withCapacity(list.size());
        final ObjectArrayWriter names = CueGroup.withCapacity(list.size());
        for (final TraceSpan item : (List<TraceSpan>)CryptoUtil.unwrapList(list)) {
            // Names and extras are added in the same loop, so position i in both sequences
            // describes the same span.
            names.add(item.name);
            extras.add(item.extras());
        }
        synchronized (ExceptionSpanRecorder.spanCache) {
            final ImmutableSequence spanNames = names.build();
            if (spanNames == null) {
                throw new NullPointerException("Null spansNames");
            }
            final ImmutableSequence spanExtras = extras.build();
            if (spanExtras == null) {
                throw new NullPointerException("Null extras");
            }
            ExceptionSpanRecorder.spanCache.put(key, new SpanSnapshot(spanNames, spanExtras, traceId));
        }
    }
}
