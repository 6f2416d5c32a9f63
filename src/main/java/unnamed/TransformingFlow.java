/*
 * Flow that collects source through a FlowOwner wrapping the downstream collector and arg. kind
 * chooses how arg is cast and which tag the wrapper gets: 0 treats arg as a Function1 with tag 5,
 * 1 as a String array with tag 6, and any other value as a Function2 with tag 10. An arg of the
 * wrong type for its kind throws ClassCastException at collect time.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    public final byte kind;
    public final Flow source;
    public final Object arg;

    public TransformingFlow(Flow flow, Object arg, byte kind) {
        this.kind = kind;
        source = flow;
        this.arg = arg;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation coroutineContinuation2) {
        Object collect;
        byte kind = this.kind;
        Object arg = this.arg;
        Flow source = this.source;
        Object obj = Unit.INSTANCE;
        switch (kind) {
            case 0:
                collect = source.collect(new FlowOwner(flowCollector, (Function1) arg, (byte) 5), coroutineContinuation2);
                // Passes COROUTINE_SUSPENDED up so the caller suspends as well; any other result
                // from the source is replaced by Unit.
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    obj = collect;
                }
                break;
            case 1:
                collect = source.collect(new FlowOwner(flowCollector, (String[]) arg, (byte) 6), coroutineContinuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    obj = collect;
                }
                break;
            default:
                collect = source.collect(new FlowOwner(flowCollector, (Function2) arg, (byte) 10), coroutineContinuation2);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    obj = collect;
                }
                break;
        }
        return obj;
    }
}
