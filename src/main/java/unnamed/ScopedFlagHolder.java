/*
 * Maps float values through a caller-supplied function and runs scoped work inside a coroutine
 * scope. Three observable boolean states all start false. isRunning reads only the running state.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopedFlagHolder implements ScopedState {
    public final MutationCoordinator mutex;
    public final Function1 transform;
    public final SignTrackingFloatMapper helper;
    public final MutableState2 runningState;
    public final MutableState2 activeState;
    public final MutableState2 pendingState;

    public ScopedFlagHolder(Function1 function1) {
        this.transform = function1;
        // The helper receives this holder during construction, before the mutex and the states
        // below are assigned.
        this.helper = new SignTrackingFloatMapper(this);
        this.mutex = new MutationCoordinator();
        Boolean initial = Boolean.FALSE;
        this.runningState = StateFactory.stateOf(initial);
        this.activeState = StateFactory.stateOf(initial);
        this.pendingState = StateFactory.stateOf(initial);
    }

    @Override
    public final Object withScope(AbstractAction abstractAction, Function2 function2, Continuation coroutineContinuation2) {
        // Runs a SuspendTask bound to this holder, the action and the block inside a new coroutine
        // scope. If the scope suspends, the suspension marker is passed up so the caller suspends
        // too; otherwise Unit is returned.
        Object scopeResult = CoroutineScopeKt.coroutineScope(new SuspendTask(this, abstractAction, function2, null, (byte) 14), coroutineContinuation2);
        return scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? scopeResult : Unit.INSTANCE;
    }

    @Override
    public final boolean isRunning() {
        return (Boolean) this.runningState.getValue();
    }

    @Override
    public final float convert(float f) {
        // Boxes the input, calls the transform and unboxes the result. A transform that returns a
        // non-Number throws ClassCastException.
        return ((Number) this.transform.invoke(Float.valueOf(f))).floatValue();
    }
}
