/*
 * Wraps a Guava ListenableFuture so that transformations and exception fallbacks can be chained.
 * Each call returns a new FutureChain around the derived future and leaves this one unchanged.
 * Every chaining method first reads the calling thread's SessionHandle from Executors3.current().
 * It hands that handle to a traced wrapper together with the user function, so the wrapper is
 * built when the chain is set up rather than when the callback runs.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureChain extends DelegatingFuture {
    public static FutureChain from(ListenableFuture delegate) {
        // Returns the same instance rather than wrapping a chain twice.
        if (delegate instanceof FutureChain) {
            return (FutureChain) delegate;
        }
        return new FutureChain(delegate);
    }

    public FutureChain(ListenableFuture delegate) {
        super(delegate);
    }

    public final FutureChain catching(Class exceptionType, Transformer fallback, Executor executor) {

        int tracingFlag = Tracing.initFlag;
        SessionHandle current = Executors3.current();
        TracedFunction wrapped = new TracedFunction(current, fallback, (byte) 0);
        int baseFlag = CatchingFutureBase.initFlag;

        ListenableFuture input = this.delegate;
        // The CatchingFunction serves twice: it is the listener registered on the input, and it is
        // the future that the new chain wraps.
        CatchingFunction function = new CatchingFunction(input, exceptionType, wrapped);
        input.addListener(function, ExecutorUtils.rejectionPropagating(executor, function));

        return new FutureChain(function);
    }

    public final FutureChain catchingAsync(Class exceptionType, AsyncFunction fallback, Executor executor) {

        int tracingFlag = Tracing.initFlag;
        SessionHandle current = Executors3.current();
        TracedAsyncFunction wrapped = new TracedAsyncFunction(current, fallback, (byte) 3);
        
        // Guava applies the fallback only to failures whose exception is an instance of
        // exceptionType, and the future the fallback returns supplies the result.
        return new FutureChain(Futures.catchingAsync(this.delegate, exceptionType, wrapped, executor));
    }

    public final FutureChain transform(Transformer fn, Executor executor) {

        int tracingFlag = Tracing.initFlag;
        SessionHandle current = Executors3.current();
        TracedFunction wrapped = new TracedFunction(current, fn, (byte) 0);
        
        // Failures of the delegate pass through untouched; the wrapped fn runs on the executor
        // only when the delegate succeeds.
        return new FutureChain(Futures.transform(this.delegate, wrapped, executor));
    }

    public final FutureChain transformAsync(AsyncFunction fn, Executor executor) {

        int tracingFlag = Tracing.initFlag;
        SessionHandle current = Executors3.current();
        TracedAsyncFunction wrapped = new TracedAsyncFunction(current, fn, (byte) 3);
        
        return new FutureChain(Futures.transformAsync(this.delegate, wrapped, executor));
    }
}
