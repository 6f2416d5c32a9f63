/*
 * Remembers, for each throwable, the trace spans that were active when it was first recorded. A
 * throwable is handled once per cause chain: if it or any cause was recorded before, it is only
 * marked as a repeat. Otherwise a span entry found on a cause is shared with it, or else one is
 * built from the current trace's chain of names and extras.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

public abstract class ThrowableSpanRecorder {
    /**
     * Weak keys let throwables be garbage-collected while they still have an entry.
     */
    public static final WeakHashMap exceptionSpans = new WeakHashMap<>();
    /**
     * Maps each recorded throwable to true when its cause chain held an already recorded
     * throwable, and false otherwise.
     */
    public static final WeakHashMap reportedThrowables = new WeakHashMap<>();

    public static void recordThrowable(Throwable th) {
        Throwable th2;
        synchronized (reportedThrowables) {
            th2 = th;
            // Walks th and then its causes; th2 ends null only when no member of the chain was
            // recorded before.
            while (true) {
                if (th2 == null) {
                    reportedThrowables.put(th, false);
                    break;
                } else if (reportedThrowables.containsKey(th2)) {
                    reportedThrowables.put(th, true);
                    break;
                } else {
                    th2 = th2.getCause();
                }
            }
        }
        // Spans are attached only on a first sighting; repeats stop here.
        if (th2 == null) {
            SheetAndFlagHelper sheetAndFlagHelper = null;
            synchronized (exceptionSpans) {
                Throwable th3 = th;
                while (true) {
                    if (th3 == null) {
                        break;
                    } else if (exceptionSpans.containsKey(th3)) {
                        exceptionSpans.put(th, (ThrowableSpanEntry) exceptionSpans.get(th3));
                        // The object is used only as a marker that a cause's entry was reused,
                        // which skips building a new one.
                        sheetAndFlagHelper = new SheetAndFlagHelper((byte) 21);
                        break;
                    } else {
                        th3 = th3.getCause();
                    }
                }
            }
            if (sheetAndFlagHelper == null) {
                // With no current trace, nothing is stored for th.
                Trace2 trace2 = Executors3.get().currentTrace;
                if (trace2 != null) {
                    ArrayList arrayList = new ArrayList();
                    // The list is filled from the current span outward, so C inside B inside A
                    // gives [C, B, A].
                    while (trace2 != null) {
                        arrayList.add(trace2);
                        trace2 = ((TraceNode) trace2).parent;
                    }
                    // The trace id comes from the innermost span, the current one.
                    UUID uuid = ((TraceNode) arrayList.get(0)).traceId;
                    int extrasSize = arrayList.size();
                    Checks.checkNonNegative(extrasSize, "expectedSize");
                    Checks.checkNonNegative(extrasSize, "initialCapacity");
                    Object[] extras = new Object[extrasSize];
                    int namesSize = arrayList.size();
                    Checks.checkNonNegative(namesSize, "expectedSize");
                    Checks.checkNonNegative(namesSize, "initialCapacity");
                    Object[] names = new Object[namesSize];
                    int extraCount = 0;
                    int nameCount = 0;
                    // Collect names and extras from the outermost span to the current one.
                    for (Trace2 trace : (List<Trace2>) ListUtil.reversed(arrayList)) {
                        String name = ((TraceNode) trace).name;
                        // The array is enlarged whenever expandedCapacity returns more room than
                        // it has now.
                        int namesCapacity = CapacityUtil.expandedCapacity(names.length, nameCount + 1);
                        if (namesCapacity > names.length) {
                            names = Arrays.copyOf(names, namesCapacity);
                        }
                        names[nameCount] = name;
                        nameCount++;
                        SpanExtras extra = trace.extras();
                        Objects.requireNonNull(extra);
                        int extrasCapacity = CapacityUtil.expandedCapacity(extras.length, extraCount + 1);
                        if (extrasCapacity > extras.length) {
                            extras = Arrays.copyOf(extras, extrasCapacity);
                        }
                        extras[extraCount] = extra;
                        extraCount++;
                    }
                    synchronized (exceptionSpans) {
                        // Only the first nameCount and extraCount slots are wrapped, so spare
                        // capacity is dropped; for the example the names read [A, B, C].
                        ReadOnlyList s = ObjectPool.wrap(nameCount, names);
                        if (s == null) {
                            throw new NullPointerException("Null spansNames");
                        }
                        ReadOnlyList s2 = ObjectPool.wrap(extraCount, extras);
                        if (s2 != null) {
                            exceptionSpans.put(th, new ThrowableSpanEntry(s, s2, uuid));
                        } else {
                            throw new NullPointerException("Null extras");
                        }
                    }
                }
            }
        }
    }
}
