/*
 * Gathers timestamped samples into per-key queues. When every queue can contribute, it picks the
 * current key's head sample plus, from each other key, the sample nearest to it in time, and draws
 * them together into one output texture. The constructor builds the compositor, the queues and an
 * executor wrapper, then submits a first task; onTick submits more tasks to that executor. After a
 * draw, the output texture and its timestamp are registered with the scheduler's frame registry,
 * the used head sample is released, and older samples of other keys are trimmed. Selection,
 * dispatch and eviction are synchronized on the manager because they read and change the shared
 * bucket map.
 */
package unnamed;

import android.content.Context;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

public final class PrefetchManager implements TickListener {
    public final RenderContext context;
    public LayoutPolicy policy;
    public final TextureCompositor trackerSet;
    public LoaderHandle loader;
    /**
     * Gets the main sample's timestamp for each batch just before the draw.
     */
    public final TimestampQueue pendingLoads;
    /**
     * Gets GlHelper.nowMicros() after each draw, so it holds draw times rather than sample
     * timestamps.
     */
    public final TimestampQueue completedLoads;
    public final ErrorHandlerHolder executor;
    public final TaggedHolder2 clock;
    public boolean running;
    /**
     * Key of the bucket whose head sample sets each batch's timestamp; it starts at -1 and must
     * name an existing bucket before a batch is selected.
     */
    public int currentKey;
    public final RegistryHolder scheduler;
    /**
     * One sample queue per key; a batch needs exactly one sample from each bucket.
     */
    public final SparseArray<SampleQueue> buckets;
    /**
     * Source of the output texture, resized to each batch's first input; selection returns nothing
     * while its count() is 0.
     */
    public final RequestFilter cacheEntries;
    public EGLDisplay eglDisplay;
    public EGLSurface eglSurface;

    public PrefetchManager(Context context, RenderContext gltfLoader, ScheduledExecutorService executor, TaggedHolder2 clock, RegistryHolder scheduler) {
        this.clock = clock;
        this.scheduler = scheduler;
        this.context = gltfLoader;
        // The compositor gets the Android context and a new ShaderCache, while the RenderContext
        // argument is kept separately for configuring the output texture.
        TextureCompositor trackerSet = new TextureCompositor();
        trackerSet.context = context;
        trackerSet.shaderCache = new ShaderCache();
        this.trackerSet = trackerSet;
        currentKey = -1;
        buckets = new SparseArray<>();
        cacheEntries = new RequestFilter(false, 1);
        pendingLoads = new TimestampQueue(1);
        completedLoads = new TimestampQueue(1);
        policy = LayoutPolicy.DEFAULT;
        this.executor = new ErrorHandlerHolder(executor, false, new QueueTask((byte) 20, clock));
        // A kind-2 ManagerTask is submitted as soon as the executor wrapper exists, so building
        // the manager already queues work.
        this.executor.submit(new ManagerTask(this, (byte) 2), true);
    }

    /**
     * Returns EMPTY unless every bucket can contribute; otherwise the list holds the current key's
     * head sample first, then one sample per other key in SparseArray order.
     */
    public synchronized ImmutableObjectList2 selectNextBatch() {
        if(cacheEntries.count() == 0) {
            CueGroupTag emptyTag = CueGroup.emptyTag;
            return ImmutableObjectList2.EMPTY;
        } else {
            // Any empty bucket blocks the batch, since each key must supply a sample.
            for(int i = 0; i < this.buckets.size(); ++i) {
                if (buckets.valueAt(i).samples.isEmpty()) {
                    CueGroupTag emptyTag = CueGroup.emptyTag;
                    return ImmutableObjectList2.EMPTY;
                }
            }

            ObjectArrayWriter writer = new ObjectArrayWriter(4);
            // element() reads the head without removing it; if no bucket exists for currentKey,
            // get returns null and this line throws NullPointerException.
            Sample mainSample = (Sample) buckets.get(currentKey).samples.element();

            writer.add(mainSample);

            for(int i = 0; i < buckets.size(); ++i) {
                if (buckets.keyAt(i) != currentKey) {
                    // A lone sample in a bucket that has not ended returns EMPTY, because the
                    // search has no second sample and no end flag to tell whether a closer one is
                    // still to come.
                    SampleQueue bucket = this.buckets.valueAt(i);
                    // fast failure
                    if(bucket.samples.size() == 1 && !bucket.ended) {
                        CueGroupTag emptyTag = CueGroup.emptyTag;
                        return ImmutableObjectList2.EMPTY;
                    }

                    Iterator iterator = bucket.samples.iterator();
                    long timeDifference = Long.MAX_VALUE;
                    Sample closestCompatibleBatchWrapper = null;
                    while (iterator.hasNext()) {
                        Sample currentSample = (Sample) iterator.next();
                        long currentBatchTimestamp = currentSample.frame.timestampUs;
                        // Example: with the main sample at 100 and samples at 80, 95 and 110, the
                        // deltas are 20, 5 and 10; 95 is the best when 110 is reached, and since
                        // 110 is past 100 the loop stops and adds 95.
                        long delta = Math.abs(currentBatchTimestamp - mainSample.frame.timestampUs);
                        if (delta < timeDifference) {
                            closestCompatibleBatchWrapper = currentSample; // the sample with the smallest timestamp difference so far
                            timeDifference = delta;
                        }

                        // stops once a sample is later than the main sample, or at the last sample of an ended queue
                        if (currentBatchTimestamp > mainSample.frame.timestampUs || !iterator.hasNext() && bucket.ended) {
                            // getClass() throws NullPointerException if no sample has been chosen
                            // when the stop condition is met.
                            closestCompatibleBatchWrapper.getClass();
                            writer.add(closestCompatibleBatchWrapper);
                            break;
                        }
                    }
                }
            }

            ImmutableObjectList2 selectedSamples = writer.build();
            // A bucket that has not ended and whose samples are all at or before the main
            // timestamp adds nothing, so the list falls short of the bucket count and the batch
            // waits.
            if (selectedSamples.count != buckets.size()) {
                CueGroupTag emptyTag = CueGroup.emptyTag;
                return ImmutableObjectList2.EMPTY;
            }

            return selectedSamples;
        }
    }

    /**
     * Draws one selected batch: sizes the output from the first sample, records timestamps around
     * the draw, hands the result to the frame registry, then releases the used head sample and
     * trims the other buckets.
     */
    public synchronized void dispatchBatch() {
        ImmutableObjectList2 batch = selectNextBatch();
        if(batch.isEmpty()) {
            return;
        }

        Sample mainBatch = (Sample)batch.get(currentKey);
        StringResolver2.checkNonNegative(4, "initialCapacity");
        Object[] outTextureSizes = new Object[4];
        int textureSizeCount = 0;

        for(int i = 0; i < batch.count; ++i) {
            GlTexture texture = ((Sample)batch.get(i)).frame.texture;
            Size2 sizeRecord = new Size2(texture.width, texture.height);
            // Grows the array only when the next slot does not fit, with ArrayCopy.newCapacity
            // choosing the new length.
            int capacity = ArrayCopy.newCapacity(outTextureSizes.length, textureSizeCount + 1);
            if (capacity > outTextureSizes.length) {
                outTextureSizes = Arrays.copyOf(outTextureSizes, capacity);
            }
            outTextureSizes[textureSizeCount++] = sizeRecord;
        }

        LayoutPolicy currentPolicy = policy;
        ImmutableObjectList2 sizes = CueGroup.fromArray(textureSizeCount, outTextureSizes);
        currentPolicy.getClass();

        Size2 firstSize = (Size2)sizes.get(0);
        // The output texture takes the size of the batch's first entry, the current key's sample,
        // so the other inputs do not affect its size.
        this.cacheEntries.configure(this.context, firstSize.width, firstSize.height);
        GlTexture googleMapsGlTexture = this.cacheEntries.outputTexture();

        // The output is labelled with the main sample's timestamp, not with the time of the draw.
        long maintainedTimestamp = mainBatch.frame.timestampUs;
        this.pendingLoads.add(maintainedTimestamp);

        StringResolver2.checkNonNegative(4, "initialCapacity");
        Object[] glTextures = new Object[4];
        int textureCount = 0;

        for(int i = 0; i < batch.count; ++i) {
            // Each compositor input pairs a sample's texture with that sample's metadata, in batch
            // order.
            TextureInput specializedGlTexture = new TextureInput(((Sample)batch.get(i)).frame.texture, ((Sample)batch.get(i)).metadata);
            int capacity = ArrayCopy.newCapacity(glTextures.length, textureCount + 1);
            if (capacity > glTextures.length) {
                glTextures = Arrays.copyOf(glTextures, capacity);
            }
            glTextures[textureCount++] = specializedGlTexture;
        }

        this.trackerSet.draw(CueGroup.fromArray(textureCount, glTextures), googleMapsGlTexture);
        long maintainedTimestamp2 = GlHelper.nowMicros();
        this.completedLoads.add(maintainedTimestamp2);
        FrameRegistry listenerRegistry = this.scheduler.registry;
        // Fails through checkState once the registry has been released, and GlCache.checkThread
        // runs before the registry is changed.
        OptionQueueCallback.checkState(!listenerRegistry.released);
        GlCache.checkThread();
        listenerRegistry.pending.add(new PendingFrame(googleMapsGlTexture, maintainedTimestamp));
        // The callback is keyed by the output texture's id and ties this manager to the batch
        // timestamp; process runs only after both the pending frame and the callback are in place.
        listenerRegistry.callbacks.put(googleMapsGlTexture.id, new FrameCallback(this, maintainedTimestamp));
        listenerRegistry.process();
        SampleQueue trackGroup = this.buckets.get(currentKey);
        // Only one sample is released from the current key's bucket, its head, which served as the
        // main sample; other buckets are handled by trimOthers.
        this.evictFrom(trackGroup, 1);
        this.trimOthers();
        // When running and the current bucket has just become empty, the clock is told that
        // loading has finished.
        if(this.running && trackGroup.samples.isEmpty()) {
            this.clock.finishLoading();
        }
    }

    /**
     * Trims every bucket except the current key's bucket.
     */
    public synchronized void trimOthers() {
        for(int i = 0; i < this.buckets.size(); ++i) {
            if (this.buckets.keyAt(i) != this.currentKey) {
                this.trimBucket(this.buckets.valueAt(i));
            }
        }

    }

    /**
     * Evicts head samples of another bucket, based on how many of its samples TimestampBefore
     * matches against the current key's head timestamp.
     */
    public synchronized void trimBucket(SampleQueue bucket) {
        SampleQueue currentKeyGroup = this.buckets.get(this.currentKey);
        // If the current bucket is empty and has ended, nothing can be paired any more, so the
        // whole other bucket is evicted.
        if(currentKeyGroup.samples.isEmpty() && currentKeyGroup.ended) {
            this.evictFrom(bucket, bucket.samples.size());
            return;
        }
        Sample samplePeak = (Sample)currentKeyGroup.samples.peek();
        // An empty current queue makes peek() return null, and the cutoff becomes
        // -9223372036854775807, which is Long.MIN_VALUE plus one.
        long samplePeakTimestamp = samplePeak != null ? samplePeak.frame.timestampUs : -9223372036854775807L;
        ArrayDeque trackGroup = bucket.samples;
        TimestampBefore staleTsCheck = new TimestampBefore(samplePeakTimestamp);
        FilteringIterable staleTrackSamples = new FilteringIterable(trackGroup, staleTsCheck);
        int staleCount;
        // If the filtered view is not a Collection, the matches are counted by iterating, and the
        // long count is saturated to an int.
        if(!((Object)staleTrackSamples instanceof Collection)) {
            Iterator iterator = staleTrackSamples.iterator();
            long count = 0L;

            while(true) {
                FilteringIterator filteringIterator = (FilteringIterator)iterator;
                if(!filteringIterator.hasNext()) {
                    break;
                }

                filteringIterator.next();
                count += 1L;
            }
            staleCount = ChannelMaskUtils.saturatedCast(count);
        } else {
            staleCount = ((Collection)(Object)staleTrackSamples).size();
        }

        // Example: 3 matches make staleCount 2, so the two head samples are evicted and one
        // matching sample stays; 0 matches clamp to 0 and nothing is evicted.
        staleCount--;
        this.evictFrom(bucket, Math.max(staleCount, 0));
    }

    /**
     * Removes that many samples from the head and releases each through its resource with its
     * timestamp; ArrayDeque.remove throws NoSuchElementException if the count is larger than the
     * queue.
     */
    public synchronized void evictFrom(SampleQueue bucket, int samplesToBeEvicted) {
        for(int i = 0; i < samplesToBeEvicted; ++i) {
            Sample staleTrackSample = (Sample)bucket.samples.remove();
            staleTrackSample.resource.release(staleTrackSample.frame.timestampUs);
        }

    }

    @Override
    public final void onTick(long minTimestamp) {
        // Each tick is wrapped in a TickTask that carries minTimestamp and is submitted to the
        // same executor wrapper as the startup task.
        TickTask updateServerTimeHandlerTask = new TickTask(this, minTimestamp, (byte) 0);
        this.executor.submit(updateServerTimeHandlerTask, true);
    }
}
