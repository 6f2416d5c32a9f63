/*
 * Wraps a sample sink so that it tracks played time while the holder's batch loops, then forwards
 * each sample to the delegate. Under the batch locks it adds each sample's duration to the
 * holder's elapsed total. It also decrements the pending count when the final flag is set and
 * raises the batch's maximum position.
 */
package unnamed;

import java.util.ArrayList;

public final class LoopingSampleSink implements SampleSink {

    public final SampleHolder holder;

    public final int index;

    public final DelegateSampleSink delegate;

    public LoopingSampleSink(SampleHolder sampleHolder, int i, DelegateSampleSink delegate) {
        this.holder = sampleHolder;
        this.index = i;
        this.delegate = delegate;
    }

    @Override
    public final void onSampleWritten(SampleBuffer buffer, long j, BitmapSize size, boolean z2) {
        SampleHolder holder = this.holder;
        int i = this.index;
        SampleSink delegate = this.delegate;
        BatchHolder batch = holder.batch;
        // When looping, accumulate the played duration unless this track is skipped
        looping:
        if (batch.looping) {
            synchronized (batch.lock) {
                SequenceList sequenceList = holder.batch.context;
                int sampleCount = ((SequenceTrack) ((ArrayList) sequenceList.items).get(holder.currentIndex)).samples.size();
                // Index 2 on a track with more than one sample skips the loop bookkeeping, but the
                // delegate still receives the sample.
                if (sampleCount > 1 && i == 2) {
                    break looping;
                }
            }
            ((SequenceItem) holder.sequence.items.get(holder.currentIndex)).getClass();
            MediaChecks.checkState("MediaItem duration required for sequence looping could not be extracted.",
                    j != -9223372036854775807L);
            // checkState throws unless j differs from the compared constant. Otherwise the
            // duration is added to the running total.
            holder.elapsed += j;
            synchronized (holder.batch.positionLock) {
                if (z2) {
                    // z2 decrements pendingCount. When the count reaches 0, the position update
                    // below runs even if elapsed has not grown.
                    holder.batch.pendingCount--;
                }
                BatchHolder current = holder.batch;
                boolean finished = current.pendingCount == 0;
                long j3 = holder.elapsed;
                long maxPosition = current.maxPosition;
                // maxPosition only rises. For example, elapsed 500 against maxPosition 800 keeps
                // 800, whether or not the batch is finished.
                if (j3 > maxPosition || finished) {
                    current.maxPosition = Math.max(j3, maxPosition);
                    for (int i2 = 0; i2 < holder.batch.items.size(); i2++) {
                        ((BatchListener) holder.batch.items.get(i2)).getClass();
                    }
                }
            }
        }
        delegate.onSampleWritten(buffer, j, size, z2);
    }
}
