/*
 * A base for suspend lambdas that keeps a fixed arity for the function interfaces. Its toString
 * renders the lambda through Kotlin reflection when there is no completion, and otherwise falls
 * back to the continuation's own text.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambdaBase extends ContextualContinuation implements ArityFunction, kotlin.jvm.internal.FunctionBase {
    private final int arity;

    public SuspendLambdaBase(int i, Continuation coroutineContinuation2) {
        super(coroutineContinuation2);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // Only a continuation with no completion is printed as a lambda.
        if (getCompletion() == null) {
            return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
