/*
 * Wraps a one-argument action as a two-argument suspend block. Its invoke first copies the block
 * through create, storing the first argument in L$0, then runs invokeSuspend with Unit. Variants 0
 * and 1 take a ScopeHandle, pass its snapshot to the action and return what the action returns.
 * Any other variant takes a Payload, runs the action on it and returns Unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendCollectLambda extends SuspendBlock implements Function2 {
    /**
     * Holds the argument given to create, and is read only by invokeSuspend on that copy.
     */
    public Object L$0;
    public final byte variant;
    public final Function1 $action;

    /**
     * Accepts any byte. Values other than 0 and 1 take the Payload path, and create turns them
     * into variant 2.
     */
    public SuspendCollectLambda(byte variant, TaskContinuation continuation, Function1 function1) {
        super(2, continuation);
        this.variant = variant;
        this.$action = function1;
    }

    @Override
    public final TaskContinuation create(Object object, TaskContinuation continuation) {
        byte b = this.variant;
        Function1 function1 = this.$action;
        switch (b) {
            case 0: {
                SuspendCollectLambda lambda = new SuspendCollectLambda((byte) 0, continuation, function1);
                lambda.L$0 = object;
                return lambda;
            }
            case 1: {
                SuspendCollectLambda lambda = new SuspendCollectLambda((byte) 1, continuation, function1);
                lambda.L$0 = object;
                return lambda;
            }
            default: {
                SuspendCollectLambda lambda = new SuspendCollectLambda(function1, continuation);
                lambda.L$0 = object;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte b = this.variant;
        switch (b) {
            case 0:
                // These casts throw ClassCastException if the first argument is not a ScopeHandle
                // or the second not a TaskContinuation.
                return ((SuspendCollectLambda)create((ScopeHandle) object, (TaskContinuation) object2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendCollectLambda)create((ScopeHandle) object, (TaskContinuation) object2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendCollectLambda)create((Payload) object, (TaskContinuation) object2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        byte b = this.variant;
        ScopeHandle coroutineScope;
        Function1 function1 = this.$action;
        switch (b) {
            case 0:
                SuspendMarker suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Runs throwOnFailure on the incoming result before touching L$0; when called from
                // invoke, that result is Unit.INSTANCE.
                CoroutineResults.throwOnFailure(object);
                coroutineScope = (ScopeHandle)this.L$0;
                // L$0 must be a ScopeHandleImpl, not just a ScopeHandle, or this cast throws.
                return function1.invoke(((ScopeHandleImpl)coroutineScope).snapshot());
            case 1:
                SuspendMarker suspendMarker2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(object);
                coroutineScope = (ScopeHandle)this.L$0;
                return function1.invoke(((ScopeHandleImpl)coroutineScope).snapshot());
        }
        SuspendMarker suspendMarker3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(object);
        // The action's return value is dropped, so this path returns Unit whatever the action
        // yields.
        function1.invoke((Payload)this.L$0);
        return Unit.INSTANCE;
    }

    public SuspendCollectLambda(Function1 function1, TaskContinuation continuation) {
        super(2, continuation);
        this.variant = 2;
        this.$action = function1;
    }
}
