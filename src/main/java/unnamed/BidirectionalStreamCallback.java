/*
 * Adapts Cronet bidirectional stream events to a BidiStreamSession. Each callback first passes the
 * stream to checkStream. It then updates the session's shared state under the session lock and
 * forwards the event to the session's callback. Headers make the first reporting stream the active
 * one. Readiness replays queued writes and signals readiness once, and write completion maps the
 * written duplicate back to the caller's buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.UrlResponseInfo;

public final class BidirectionalStreamCallback extends CronetStreamCallback {
    /**
     * Same object as the session handed to the superclass; the active stream, lock, stream list
     * and write bookkeeping all live on it.
     */
    public final BidiStreamSession engine;

    public BidirectionalStreamCallback(BidiStreamSession session) {
        super(session);
        this.engine = session;
    }

    @Override
    public final void onResponseHeadersReceived(BidirectionalStream bidirectionalStream, UrlResponseInfo urlResponseInfo) {
        BidiStreamSession.checkStream(this.engine, bidirectionalStream);
        AtomicReference atomicReference = this.engine.activeStream;
        // Only the first stream that delivers headers becomes the active one.
        while (true) {
            if (atomicReference.compareAndSet(null, bidirectionalStream)) {
                synchronized (this.engine.lock) {
                    this.engine.streams.add(bidirectionalStream);
                }
                BidiStreamSession.attachStream(this.engine, bidirectionalStream);
                break;
            } else if (atomicReference.get() != null) {
                break;
            }
        }
        super.onResponseHeadersReceived(bidirectionalStream, urlResponseInfo);
    }

    @Override
    public final void onStreamReady(BidirectionalStream bidirectionalStream) {
        BidiStreamSession.checkStream(this.engine, bidirectionalStream);
        BidiStreamSession session = this.engine;
        synchronized (session.lock) {
            session.streams.add(bidirectionalStream);
            // Replay the writes queued before the stream was ready.
            for (PendingWrite pendingWrite : (ArrayList<PendingWrite>) session.pendingWrites) {
                // The duplicate shares the queued bytes but has its own position, so writing
                // consumes the duplicate while the stored data buffer stays untouched; the
                // duplicate is also the key onWriteCompleted looks up.
                ByteBuffer buffer = pendingWrite.data.duplicate();
                session.buffersInFlight.put(buffer, pendingWrite);
                bidirectionalStream.write(buffer, pendingWrite.endOfStream);
            }
        }
        // One flush after the loop sends all replayed writes together, outside the lock.
        bidirectionalStream.flush();
        BidiStreamSession session2 = this.engine;
        // The flag makes the session's onStreamReady fire at most once, even if several streams
        // report readiness.
        if (session2.ready.compareAndSet(false, true)) {
            session2.callback.onStreamReady(session2);
        }
    }

    @Override
    public final void onWriteCompleted(BidirectionalStream bidirectionalStream, UrlResponseInfo urlResponseInfo, ByteBuffer byteBuffer, boolean endOfStream) {
        BidiStreamSession.checkStream(this.engine, bidirectionalStream);
        BidiStreamSession session = this.engine;
        synchronized (session.lock) {
            PendingWrite pendingWrite = (PendingWrite) session.buffersInFlight.remove(byteBuffer);
            if (pendingWrite != null) {
                // A second completion for the same queued write is dropped here and never reaches
                // the session callback.
                if (session.completedWrites.contains(pendingWrite)) {
                    return;
                }
                session.completedWrites.add(pendingWrite);
                // Report the caller's original buffer instead of the written duplicate.
                byteBuffer = pendingWrite.userBuffer;
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        // Before reporting, the buffer's position is moved to its limit so the caller sees it
        // fully consumed; a buffer with no mapped entry is reported as Cronet returned it.
        session.callback.onWriteCompleted(session, urlResponseInfo, byteBuffer, endOfStream);
    }
}
