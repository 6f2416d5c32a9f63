/*
 * Coroutine body that either reads or increments a native shared counter and returns the value as
 * a boxed Integer. invoke casts its arguments to a scope and a continuation, asks create for a
 * fresh instance carrying the same holder and mode, and runs invokeSuspend on that new object. The
 * counter is identified by field a of the CounterHandle that counterHolder.i yields, and the
 * native calls go through the shared CounterHandle.b.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import androidx.datastore.core.NativeSharedCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CounterSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final byte mode;
    public final CounterHolder counterHolder;

    public CounterSuspendLambda(CounterHolder counterHolder, Continuation coroutineContinuation2, byte mode) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, coroutineContinuation2);
        this.mode = mode;
        this.counterHolder = counterHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation coroutineContinuation2) {
        byte mode = this.mode;
        CounterHolder counterHolder = this.counterHolder;
        switch (mode) {
            case 0:
                return new CounterSuspendLambda(counterHolder, coroutineContinuation2, (byte) 0);
            default:
                return new CounterSuspendLambda(counterHolder, coroutineContinuation2, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object obj2) {
        byte mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) value;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                // Passing Unit starts the body, and the caller gets back whatever invokeSuspend
                // returns, here the counter value.
                return ((CounterSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CounterSuspendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Mode 0 reads the shared counter, any other mode increments it and returns the new value.
    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        NativeSharedCounter counter = CounterHandle.b;
        CounterHolder counterHolder = this.counterHolder;
        switch (mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                fso.g(result);
                // The handle is fetched through getValue at each run, so both branches work on the
                // same counter the holder exposes.
                int counterValue = counter.nativeGetCounterValue(((CounterHandle) counterHolder.i.getValue()).a);
                return new Integer(counterValue);
            default:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                fso.g(result);
                // The native call does the increment and read together and returns the new value,
                // for example 4 after the counter held 3.
                int counterValue2 = counter.nativeIncrementAndGetCounterValue(((CounterHandle) counterHolder.i.getValue()).a);
                return new Integer(counterValue2);
        }
    }
}
