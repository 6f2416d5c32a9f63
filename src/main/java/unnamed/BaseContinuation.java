package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's BaseContinuationImpl (resumeWith loop over invokeSuspend) under the name this tree's continuations extend. */
public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
