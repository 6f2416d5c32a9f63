/*
 * Coalesces runs of adjacent list-update events into single calls on the delegate
 * ListUpdateCallback. Each insert, remove or change either extends the one pending operation or
 * flushes it through dispatchPending and starts a new one. Moves are never held. pendingType is 0
 * for none, 1 for insert, 2 for remove and 3 for change. Callers must call dispatchPending after
 * the last event, or the final batch never reaches the delegate.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class BatchingListUpdater implements ListUpdateCallback {
    public final ListUpdateCallback delegate;
    public byte pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public Object pendingPayload = null;

    public BatchingListUpdater(ListUpdateCallback delegate) {
        this.delegate = delegate;
    }

    public final void dispatchPending() {
        ListUpdateCallback callback;
        byte type = this.pendingType;
        if (type != 0) {
            callback = this.delegate;
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        callback.onChanged(this.pendingPosition, this.pendingCount, this.pendingPayload);
                    }
                } else {
                    callback.onRemoved(this.pendingPosition, this.pendingCount);
                }
            } else {
                callback.onInserted(this.pendingPosition, this.pendingCount);
            }
            // Dropping the payload releases its reference, and resetting the type makes a second
            // call do nothing. The stale position and count are ignored afterwards because every
            // merge test checks the type first.
            this.pendingPayload = null;
            this.pendingType = 0;
        }
    }

    @Override
    public final void onInserted(int position, int count) {
        // An insert merges when it lands inside the pending range or at either end of it. For
        // example, pending 5 with count 2 plus an insert at 7 of 3 gives position 5, count 5. An
        // insert at 3 flushes instead.
        if (this.pendingType != 1 || position < this.pendingPosition || position > this.pendingPosition + this.pendingCount) {
            dispatchPending();
            this.pendingPosition = position;
            this.pendingCount = count;
            this.pendingType = 1;
        } else {
            this.pendingCount += count;
            this.pendingPosition = Math.min(position, this.pendingPosition);
        }
    }

    @Override
    public final void onRemoved(int position, int count) {
        // A removal merges when the pending position falls within the newly removed span. So
        // repeated removals at one index, 10 of 2 then 10 of 1, become 10 of 3, and 10 of 2 then 9
        // of 1 become 9 of 3.
        if (this.pendingType != 2 || this.pendingPosition < position || this.pendingPosition > position + count) {
            dispatchPending();
            this.pendingPosition = position;
            this.pendingCount = count;
            this.pendingType = 2;
            return;
        }
        this.pendingCount += count;
        this.pendingPosition = position;
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        if (this.pendingType == 3) {
            int i = this.pendingPosition + this.pendingCount;
            // The payloads must be the same object, not merely equal. Overlapping or touching
            // ranges then unite, so pending 4 of 3 plus 6 of 4 becomes 4 of 6.
            if (position <= i && position + count >= this.pendingPosition && this.pendingPayload == payload) {
                this.pendingPosition = Math.min(position, this.pendingPosition);
                this.pendingCount = Math.max(i, position + count) - this.pendingPosition;
                return;
            }
        }
        dispatchPending();
        this.pendingPosition = position;
        this.pendingCount = count;
        this.pendingPayload = payload;
        this.pendingType = 3;
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // Flushing first keeps the delegate's events in arrival order.
        dispatchPending();
        this.delegate.onMoved(fromPosition, toPosition);
    }
}
