/*
 * A coroutine dispatcher that queues blocks under a lock and runs them in batches. dispatch
 * appends a block and, when no drain is pending, posts frameCallback both as a Handler message and
 * as a Choreographer frame callback; drainQueue then runs every queued block. The isScheduled flag
 * is shared between the two under the lock and keeps repeated dispatches from posting more than
 * once per drain.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FrameChoreographer extends CoroutineDispatcher {
    public static final Lazy DEFAULT_INSTANCE = LazyKt.lazy(new ComposeFunction((byte) 22));
    public static final BufferConfig SHARED_SCHEDULER = new BufferConfig((byte) 4);
    public final Choreographer choreographer;
    public final Handler handler;
    public final FrameCallbackRunner frameCallback;
    public final FrameAwaiter frameRunner;
    public final Object lock;
    public final SimpleDeque queue;
    public boolean isScheduled;
    public ArrayList pendingTasks;
    public ArrayList nextTasks;
    public boolean isFrameScheduled;

    public FrameChoreographer(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.queue = new SimpleDeque();
        this.pendingTasks = new ArrayList();
        this.nextTasks = new ArrayList();
        this.frameCallback = new FrameCallbackRunner(this);
        this.frameRunner = new FrameAwaiter(choreographer, this);
    }

    /**
     * The block is queued even when a drain is already pending, because that drain loops until the
     * queue is empty. Only the first dispatch after a drain posts the callback.
     */
    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        FrameCallbackRunner callback = this.frameCallback;
        synchronized (this.lock) {
            this.queue.addLast(block);
            if (!this.isScheduled) {
                this.isScheduled = true;
                this.handler.post(callback);
                if (!this.isFrameScheduled) {
                    this.isFrameScheduled = true;
                    this.choreographer.postFrameCallback(callback);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    // Runs queued tasks until the queue is found empty, then clears the scheduled flag.
    public final void drainQueue() {
        while (true) {
            Runnable block;
            synchronized (this.lock) {
                SimpleDeque tasks = this.queue;
                block = (Runnable) (tasks.isEmpty() ? null : tasks.removeFirst());
            }
            // The lock is released while a block runs, so a block may call dispatch without
            // deadlocking; blocks added that way are picked up by this same loop.
            while (block != null) {
                block.run();
                synchronized (this.lock) {
                    SimpleDeque tasks = this.queue;
                    block = (Runnable) (tasks.isEmpty() ? null : tasks.removeFirst());
                }
            }
            // This recheck under the lock keeps a late block from being stranded. A block
            // dispatched after the inner loop ended saw isScheduled still true, so dispatch posted
            // nothing, and this drain must run it.
            synchronized (this.lock) {
                boolean hasTasks = !this.queue.isEmpty();
                if (hasTasks) {
                    continue;
                }
                this.isScheduled = false;
            }
            return;
        }
    }
}
