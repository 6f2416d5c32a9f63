/*
 * Async step that ignores its Void input and either starts the backend task with the stored
 * options or returns an already finished default result.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

public final class ExecutorResultFunction implements AsyncFunction {
    public final Channel2 client;
    public final boolean failOnEmpty;
    public final boolean isFinal;
    public final RequestOptions options;

    public ExecutorResultFunction(Channel2 client, boolean failOnEmpty, boolean isFinal, RequestOptions options) {
        this.client = client;
        this.failOnEmpty = failOnEmpty;
        this.isFinal = isFinal;
        this.options = options;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Void unused = (Void) obj;
        // Starts the task unless failOnEmpty is true and isFinal is false: (true, false) yields
        // DEFAULT at once, while (false, any) or (true, true) start it.
        if (!this.failOnEmpty || this.isFinal) {
            return ((TaskRunner) this.client.backend).start(this.options);
        }
        return Futures.immediateFuture(FixedResults.DEFAULT);
    }
}
