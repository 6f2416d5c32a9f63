/*
 * An abstract base that moves frames through a pool held in queues. submit records new frames when
 * the index and offset change or the pool's iterator is exhausted, then takes a frame and binds
 * it. It lets the subclass consume the data, then logs the frame and hands it to the frame sink.
 * release and flush move frames from the active deque back to the idle deque and notify the event
 * sink. The sinks and executor start as built-in defaults, replaced through the setters.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public abstract class QueuedTransmitter implements FrameTransmitter {
    public final BottomSheetHelper queues;
    public ResultCollector eventSink;
    public FrameSink frameSink;
    public ViewInsetsListener errorSink;
    public Executor executor;
    public int lastIndex;
    public int lastOffset;

    public QueuedTransmitter(boolean z, int i) {
        this.queues = new BottomSheetHelper(z, i);
        this.eventSink = new DefaultEventSink((byte) 15);
        this.frameSink = new MapOptions((byte) 15);
        this.errorSink = new KindedDispatcher((byte) 25);
        this.executor = DirectExecutor2.INSTANCE;
        // These -1 sentinels make the first submit record frames unless its index and offset are
        // both -1.
        this.lastIndex = -1;
        this.lastOffset = -1;
    }

    public abstract Size2 computeRange(int i, int i2);

    public abstract void consumeData(int i, long j) throws GlExceptionFactory;

    public abstract boolean hasPendingData();

    @Override // unnamed.FrameTransmitter
    public final void reset() {
        this.frameSink.finish();
    }

    @Override // unnamed.FrameTransmitter
    public final void submit(EglFactory eglFactory, FrameData frameData, long j) {
        int i = this.lastIndex;
        int i2 = frameData.index;
        int i3 = frameData.offset;
        BottomSheetHelper bottomSheetHelper = this.queues;
        try {
            // The subclass recomputes the size only when the index or offset changes or no frame
            // is left; otherwise the existing frames are reused.
            if (i != i2 || this.lastOffset != i3 || !((FrameIterator) bottomSheetHelper.iterator()).hasNext()) {
                int i4 = frameData.index;
                this.lastOffset = i3;
                this.lastIndex = i4;
                Size2 computeRange = computeRange(i4, i3);
                bottomSheetHelper.record(eglFactory, computeRange.width, computeRange.height);
            }
            FrameData take = bottomSheetHelper.take();
            GlHelper.bindFrame(take.texture, take.index, take.offset);
            if (hasPendingData()) {
                GlHelper.checkGlError();
            }
            consumeData(frameData.id, j);
            this.eventSink.log(frameData);
            this.frameSink.submitFrame(take, j);
        } catch (GlExceptionFactory | ConfigurationException e) {
            // GL and configuration failures are not thrown to the caller. A task built from this
            // transmitter and the exception runs on the executor, which defaults to
            // DirectExecutor2.INSTANCE.
            this.executor.execute(new TaskRunnable4(this, e, (byte) 16));
        }
    }

    @Override // unnamed.FrameTransmitter
    public final void release(FrameData frameData) {
        BottomSheetHelper bottomSheetHelper = this.queues;
        ArrayDeque arrayDeque = (ArrayDeque) bottomSheetHelper.active;
        // Frames not in the active deque are ignored, so releasing the same frame twice changes
        // nothing the second time.
        if (arrayDeque.contains(frameData)) {
            ThrowIf.checkState(arrayDeque.contains(frameData));
            arrayDeque.remove(frameData);
            ((ArrayDeque) bottomSheetHelper.idle).add(frameData);
            this.eventSink.notifyFrame();
        }
    }

    @Override // unnamed.FrameTransmitter
    public final void setErrorHandler(Executor executor, ErrorCallback errorCallback) {
        this.executor = executor;
        this.errorSink = errorCallback;
    }

    @Override // unnamed.FrameTransmitter
    public final void setFrameSink(HandlerCallbackHolder handlerCallbackHolder) {
        this.frameSink = handlerCallbackHolder;
    }

    @Override // unnamed.FrameTransmitter
    public final void flush() {
        BottomSheetHelper bottomSheetHelper = this.queues;
        ArrayDeque arrayDeque = (ArrayDeque) bottomSheetHelper.idle;
        ArrayDeque arrayDeque2 = (ArrayDeque) bottomSheetHelper.active;
        arrayDeque.addAll(arrayDeque2);
        arrayDeque2.clear();
        this.eventSink.beginFlush();
        // Notifies limit times, whatever the number of frames moved.
        int i = bottomSheetHelper.limit;
        for (int i2 = 0; i2 < i; i2++) {
            this.eventSink.notifyFrame();
        }
    }

    @Override // unnamed.FrameTransmitter
    public final void setEventSink(ResultCollector resultCollector) {
        this.eventSink = resultCollector;
        // A new sink is notified once for each frame currently active.
        for (int i = 0; i < this.queues.activeCount(); i++) {
            this.eventSink.notifyFrame();
        }
    }
}
