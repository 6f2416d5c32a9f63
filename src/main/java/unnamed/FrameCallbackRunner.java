/*
 * Serves a FrameChoreographer both as its Choreographer frame callback and as a Runnable on its
 * handler. Both paths first drain the owner's queue. The frame path swaps the pending and next
 * lists under the owner's lock and runs the swapped-out callbacks outside it. The runnable path
 * cancels the frame callback when nothing is pending.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackRunner implements Choreographer.FrameCallback, Runnable {
    public FrameCallbackRunner (final FrameChoreographer owner) {
       this.owner = owner;
    }

    @Override // android.view.Choreographer$FrameCallback
    public final void doFrame(long frameTimeMillis) {
       // Removes this object as a pending handler runnable, since this frame handles the round.
       this.owner.handler.removeCallbacks(this);
       this.owner.drainQueue();

       ArrayList pendingTasks;
       synchronized (this.owner.lock) {
          if(!this.owner.isFrameScheduled) {
             return;
          }
          this.owner.isFrameScheduled = false;
          pendingTasks = this.owner.pendingTasks;
          // Swapping keeps both lists allocated. Callbacks queued while this batch runs go to the
          // other list, and the list cleared below becomes the next one.
          this.owner.pendingTasks = this.owner.nextTasks;
          this.owner.nextTasks = pendingTasks;
       }
       // The swapped-out list is run outside the lock.
       int index = 0;
       int size = pendingTasks.size();

       while(true) {
          if(index >= size) {
             pendingTasks.clear();
             return;
          }

          ((Choreographer.FrameCallback)pendingTasks.get(index)).doFrame(frameTimeMillis);
          ++index;
       }
    }

    @Override
    public final void run() {
       this.owner.drainQueue();
       synchronized (this.owner.lock) {
          if (this.owner.pendingTasks.isEmpty()) {
             // Nothing is queued for the next frame, so cancel the frame callback.
             this.owner.choreographer.removeFrameCallback(/* callback= */ this);
             this.owner.isFrameScheduled = false;
          }
       }
    }
    public final FrameChoreographer owner;
}
