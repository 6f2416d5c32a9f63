/*
 * A two-argument suspend lambda that runs a stored Function1 on its argument. invoke calls create
 * to build a fresh instance with the same mode and function, stores the argument in its result
 * field, and then runs invokeSuspend on it with Unit. Modes 0 and 1 take a ForwardingStore and
 * pass its current value to the function. Any other mode takes EditablePreferences, passes it on
 * directly and returns Unit.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProcessingSuspendLambda extends SuspendLambdaBase implements Function2 {

    public final byte mode;
    public final Function1 function;
    /**
     * Holds the argument stored by create, not the resumption value. invokeSuspend's parameter of
     * the same name is the resumption value.
     */
    public Object result;

    public ProcessingSuspendLambda(byte mode, Continuation completion, Function1 function) {
        super(2, completion);
        this.mode = mode;
        this.function = function;
    }

    /**
     * Used for the EditablePreferences variant; mode 2 falls to the default branch in each switch
     * below.
     */
    public ProcessingSuspendLambda(Function1 function, Continuation completion) {
        super(2, completion);
        this.mode = 2;
        this.function = function;
    }

    /**
     * Each call returns a new instance, so separate invocations do not overwrite each other's
     * stored argument.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0: {
                ProcessingSuspendLambda cont = new ProcessingSuspendLambda((byte) 0, completion, function);
                cont.result = value;
                return cont;
            }
            case 1: {
                ProcessingSuspendLambda cont = new ProcessingSuspendLambda((byte) 1, completion, function);
                cont.result = value;
                return cont;
            }
            default: {
                ProcessingSuspendLambda cont = new ProcessingSuspendLambda(function, completion);
                cont.result = value;
                return cont;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast chosen by mode is the precondition on value. A value of the wrong type throws
        // ClassCastException here, before any work runs.
        switch (mode) {
            case 0:
                return ((ProcessingSuspendLambda) create((ForwardingStore) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ProcessingSuspendLambda) create((ForwardingStore) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProcessingSuspendLambda) create((EditablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        Function1 function = this.function;
        switch (mode) {
            case 0: {
                SuspendState suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // CoroutineResults.throwOnFailure runs on the resumption value before the stored
                // argument is touched.
                CoroutineResults.throwOnFailure(result);
                ForwardingStore store = (ForwardingStore) this.result;
                store.getClass();
                // At run time the store must be a ForwardingStoreImpl, or the cast fails. The
                // function's return value becomes this lambda's result.
                return function.invoke(((ForwardingStoreImpl) store).current());
            }
            case 1: {
                SuspendState suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(result);
                ForwardingStore store = (ForwardingStore) this.result;
                store.getClass();
                return function.invoke(((ForwardingStoreImpl) store).current());
            }
            default: {
                SuspendState suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineResults.throwOnFailure(result);
                function.invoke((EditablePreferences) this.result);
                // Unlike modes 0 and 1, this mode discards the function's return value.
                return Unit.INSTANCE;
            }
        }
    }
}
