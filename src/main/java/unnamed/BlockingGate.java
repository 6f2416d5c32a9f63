/*
 * Counts active blockers with an atomic counter and guards every change with the instance lock.
 * tryBlock admits a blocker only while isClosed is false, and unblock removes one. unblock throws
 * when calls are unbalanced.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class BlockingGate {
    public final LambdaDispatcher2 delegate;
    public final AtomicInteger blockCount;
    public final AtomicBoolean isClosed;
    public final AtomicBoolean isStarted;

    public BlockingGate(LambdaDispatcher2 delegate) {
        this.delegate = delegate ;
        this.blockCount = new AtomicInteger(0);
        this.isClosed = new AtomicBoolean(false);
        this.isStarted = new AtomicBoolean(false);
    }

    /**
     * The check and the increment happen under one lock, so no other synchronized call on this
     * gate can run between them.
     */
    public final boolean tryBlock(){
        synchronized (this){
            if (!isClosed.get()){
                this.blockCount.incrementAndGet();
                return true;
            }
            return false;
        }
    }

    public final void unblock(){
        synchronized (this){
            this.blockCount.decrementAndGet();
            // The counter is already at -1 when the exception is thrown, and it is not restored
            // afterwards.
            if (blockCount.get() < 0){
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }else {
                Unit u = Unit.INSTANCE;
            }
        }
    }
}
