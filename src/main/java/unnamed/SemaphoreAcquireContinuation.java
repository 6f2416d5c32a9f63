/*
 * Keeps the suspended state of SemaphoreGate.acquire; on resume it stores the result, sets the top
 * bit of label, and passes itself back into acquire.
 */
package unnamed;

import kotlinx.coroutines.sync.Semaphore;

public final class SemaphoreAcquireContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public Semaphore semaphore;
    public final SemaphoreGate owner;

    public SemaphoreAcquireContinuation(SemaphoreGate gate, ContextualContinuation continuation) {
        super(continuation);
        this.owner = gate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquire(this);
    }
}
