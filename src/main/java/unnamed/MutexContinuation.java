/*
 * Keeps the suspended state of MutexHost.execute between suspension points. The fields hold its
 * locals across resumption, and on resume the result is stored and execute is entered again with
 * this continuation so it can carry on from the recorded label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

public final class MutexContinuation extends ContinuationBase {
    public LockOwner owner;
    public LockReceiver receiver;
    public final MutexHost this$0;
    public int label;
    public Mutex mutex;
    public Object state;

    public MutexContinuation(MutexHost mutexHost, Continuation continuationImpl) {
        super(continuationImpl);
        this.this$0 = mutexHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
