/*
 * Wraps a source flow and, on collect, passes the source a ModeCollector around the downstream
 * collector, with the collector's mode chosen from this flow's mode byte.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ModeFlow implements Flow {
    public final byte mode;
    public final Flow source;

    public ModeFlow(Flow flow, byte b) {
        this.mode = b;
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation coroutineContinuation2) {
        ModeCollector modeCollector;
        Object object;
        byte by = this.mode;
        // Mode 0 builds a collector with mode 0; every other value maps to mode 2.
        switch (by) {
            default: {
                modeCollector = new ModeCollector(flowCollector, (byte) 2);
                break;
            }
            case 0: {
                modeCollector = new ModeCollector(flowCollector, (byte) 0);
            }
        }
        // If the source suspends, the suspension marker is returned to the caller unchanged;
        // otherwise collection has finished and Unit is returned.
        if ((object = this.source.collect(modeCollector, coroutineContinuation2)) == CoroutineSingletons.COROUTINE_SUSPENDED) return object;
        return Unit.INSTANCE;
    }
}
