/*
 * Matches camera capture results against a list of FrameWaiter objects. It completes each waiter's
 * result when its condition holds, or when its timestamp or frame-count window runs out. onStarted
 * records the sequence number a waiter starts from, and onDataLoaded and onCueDispatched both feed
 * results into dispatchResult. resetAll, restartAll and closeAll abort every registered waiter. A
 * waiter is removed from the list once dispatchResult completes it, or on a later dispatch if its
 * result was already completed or cancelled.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class CaptureResultDispatcher implements PlaybackListener, CaptureSequenceListener {

    /**
     * Copy-on-write list, so each loop walks a snapshot and the remove() inside dispatchResult
     * does not disturb the iteration in progress.
     */
    public final CopyOnWriteArrayList listeners;

    @Override
    public final void onStarted(EventContext eventContext) {
        Iterator i = this.listeners.iterator();
        while (i.hasNext()) {
            FrameWaiter waiter = (FrameWaiter) i.next();
            long sequence = eventContext.getSequenceNumber();
            synchronized (waiter) {
                // Only the first start event after registration sets startMark, so a waiter keeps
                // the earliest sequence it saw and ignores results from older sequences.
                if (waiter.startMark == null) {
                    waiter.startMark = new SequenceMark(sequence);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * resetAll, restartAll and closeAll abort every waiter in the same way, and none of them
     * clears the list directly.
     */
    @Override
    public final void resetAll() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((FrameWaiter) it.next()).abort();
        }
    }

    @Override
    public final void restartAll() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((FrameWaiter) it.next()).abort();
        }
    }

    @Override
    public final void closeAll() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((FrameWaiter) it.next()).abort();
        }
    }

    @Override
    public final void onDataLoaded(EventContext eventContext, long j, FrameMetadata frameMetadata) {
        dispatchResult(eventContext.getSequenceNumber(), frameMetadata);
    }

    @Override
    public final void onCueDispatched(EventContext eventContext, long j, EventData eventData) {
        dispatchResult(eventContext.getSequenceNumber(), eventData.metadata);
    }

    public final void dispatchResult(long j, FrameMetadata frameMetadata) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            FrameWaiter waiter = (FrameWaiter) it.next();
            // Waiters that are already completed or cancelled skip straight to the removal below.
            if (!waiter.result.isCompleted() && !waiter.result.isCancelled()) {
                synchronized (waiter) {
                    SequenceMark mark = waiter.startMark;
                    // not started yet for this sequence: keep waiting
                    if (mark == null || j < mark.sequence) {
                        continue;
                    }
                    Unit unit = Unit.INSTANCE;
                }
                CaptureResult.Key<Long> key = CaptureResult.SENSOR_TIMESTAMP;
                Long l = frameMetadata.captureResult.get(key);
                long frameNumber = frameMetadata.captureResult.getFrameNumber();
                // The first timestamp seen after the start mark anchors the timeout window for all
                // later frames.
                if (l != null && waiter.firstTimestamp == null) {
                    waiter.firstTimestamp = l;
                }
                Long l2 = waiter.firstTimestamp;
                // Timeout check: with firstTimestamp 1,000,000 and timeout 500,000, a frame
                // stamped 1,600,000 gives 600,000 > 500,000 and completes with code 2. A missing
                // timeout or timestamp skips the check.
                if (waiter.timeout == null || l2 == null || l == null || l.longValue() - l2.longValue() <= waiter.timeout.longValue()) {
                    if (waiter.firstFrame == null) {
                        waiter.firstFrame = new FrameMark(frameNumber);
                    }
                    FrameMark frameMark = waiter.firstFrame;
                    Integer limit;
                    // Frame-count check: with firstFrame 10 and frameLimit 3, frame 13 is still
                    // tested (3 <= 3), but frame 14 completes with code 1.
                    if (frameMark == null || (limit = waiter.frameLimit) == null || frameNumber - frameMark.frameNumber <= limit.intValue()) {
                        // Inside both windows, a false condition keeps the waiter listed for the
                        // next result, and a true one completes it with code 0 and this frame's
                        // metadata.
                        if (!((Boolean) waiter.condition.invoke(frameMetadata)).booleanValue()) {
                            continue;
                        }
                        waiter.result.complete(new WaitResult(0, frameMetadata));
                    } else {
                        waiter.result.complete(new WaitResult(1, frameMetadata));
                    }
                } else {
                    waiter.result.complete(new WaitResult(2, frameMetadata));
                }
            }
            // Reached after any completion or for a waiter that was already finished. The continue
            // statements above bypass it.
            this.listeners.remove(waiter);
        }
    }

    public CaptureResultDispatcher() {
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        this.listeners = copyOnWriteArrayList;
    }
}
