/*
 * Adapts a TransactionRunner to Launcher and Invoker: launch passes its arguments straight
 * through, and getScope returns the runner's connection field as it stands at the time of the
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingStore implements Launcher, Invoker {
    public final TransactionRunner runner;

    public ForwardingStore(TransactionRunner store) {
        this.runner = store;
    }

    @Override
    public final Object launch(String str, Function1 function1, ContextualContinuation continuation) {
        return this.runner.launch(str, function1, continuation);
    }

    @Override
    public final SqlConnection getScope() {
        return this.runner.connection;
    }
}
