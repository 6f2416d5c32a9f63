/*
 * Routes Cronet BidirectionalStream callbacks from one or more underlying streams into a single
 * AdaptiveTrafficStream request and its callback. Every handler first passes the calling stream to
 * AdaptiveTrafficStream.recordCallback. It then forwards only when that stream is the request's
 * activeStream, which onStreamReady sets to the first stream that becomes ready. The terminal
 * handlers also store a per-stream end state in requestStates, choosing primaryState or
 * secondaryState by comparing the stream with primaryStream. After forwarding, they report the
 * states and remove the request from the manager's activeStreams set.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.BidirectionalStream;
import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

/**
 * CronetStreamCallback
 * <p>Chuyển các callback của BidirectionalStream tới callback của request.
 * Chỉ stream đang hoạt động được chuyển tiếp; trạng thái kết thúc của từng stream được ghi lại.</p>
 */
public class CronetStreamCallback extends BidirectionalStream.Callback
{
    /**
     * All state this class reads or changes lives on this object; the class itself keeps none.
     */
    public final AdaptiveTrafficStream request;

    public CronetStreamCallback(AdaptiveTrafficStream adaptiveStream)
    {
        request = adaptiveStream;
    }

    /**
     * Stream bị hủy: ghi trạng thái, rồi báo cho callback nếu đây là stream đang hoạt động
     * hoặc một stream khác đã kết thúc trước đó.
     */
    @Override
    public final void onCanceled(BidirectionalStream bidirectionalstream, UrlResponseInfo urlresponseinfo)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        // recordCallback runs before any check, so it also sees callbacks from streams whose
        // events are later ignored.
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        CronetReadRequest primaryStream = adaptiveStream.primaryStream;
        ReferenceCleaner states = adaptiveStream.requestStates;
        AdaptiveTrafficRequestState state = AdaptiveTrafficRequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_CANCELLED;
        // This is an identity comparison: any stream that is not primaryStream is treated as the
        // secondary, so its end state goes to secondaryState.
        if (bidirectionalstream == primaryStream)
        {
            ((AtomicReference) states.primaryState).set(state);
        } else
        {
            ((AtomicReference) states.secondaryState).set(state);
        }
        // The cancel is forwarded when this stream is the active one, or when another stream has
        // already ended. Because || short-circuits, getAndSet runs only for a non-active stream.
        // For example, if no stream ever became ready, the first stream to cancel flips
        // anyStreamEnded from false to true and is absorbed. The second stream to end then sees
        // true and forwards, so the request's callback hears about it only once both have ended.
        if (adaptiveStream.activeStream.get() == bidirectionalstream || adaptiveStream.anyStreamEnded.getAndSet(true))
        {
            adaptiveStream.callback.onCanceled(adaptiveStream, urlresponseinfo);
            // The report runs after the callback and carries both state slots as stored so far.
            adaptiveStream.stateReporter.report(states);
            // remove returns false when the request is not in the set, for example if it was
            // already removed; that case only logs a warning.
            if (!adaptiveStream.manager.activeStreams.remove(adaptiveStream))
            {
                Logger3.warn("Stream is not registered as active.");
            }
            return;
        }
    }

    /**
     * Stream thất bại: xử lý giống onCanceled, với trạng thái FAILED.
     */
    @Override
    public final void onFailed(BidirectionalStream bidirectionalstream, UrlResponseInfo urlresponseinfo, CronetException cronetexception)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        CronetReadRequest primaryStream = adaptiveStream.primaryStream;
        ReferenceCleaner states = adaptiveStream.requestStates;
        AdaptiveTrafficRequestState state = AdaptiveTrafficRequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_FAILED;
        if (bidirectionalstream == primaryStream)
        {
            ((AtomicReference) states.primaryState).set(state);
        } else
        {
            ((AtomicReference) states.secondaryState).set(state);
        }
        // Same rule as onCanceled: forwarded for the active stream or for the second non-active
        // stream to end, with the exception passed to the request callback unchanged.
        if (adaptiveStream.activeStream.get() == bidirectionalstream || adaptiveStream.anyStreamEnded.getAndSet(true))
        {
            adaptiveStream.callback.onFailed(adaptiveStream, urlresponseinfo, cronetexception);
            adaptiveStream.stateReporter.report(states);
            if (!adaptiveStream.manager.activeStreams.remove(adaptiveStream))
            {
                Logger3.warn("Stream is not registered as active.");
            }
            return;
        }
    }

    @Override
    public final void onReadCompleted(BidirectionalStream bidirectionalstream, UrlResponseInfo urlresponseinfo, ByteBuffer bytebuffer, boolean flag)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        // While activeStream is still null, or when it holds a different stream, the read result
        // is dropped and not forwarded.
        if (adaptiveStream.activeStream.get() == bidirectionalstream)
        {
            adaptiveStream.callback.onReadCompleted(adaptiveStream, urlresponseinfo, bytebuffer, flag);
        }
    }

    @Override
    public void onResponseHeadersReceived(BidirectionalStream bidirectionalstream, UrlResponseInfo urlresponseinfo)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        // Headers from a stream that is not the chosen one are dropped in the same way.
        if (adaptiveStream.activeStream.get() == bidirectionalstream)
        {
            adaptiveStream.callback.onResponseHeadersReceived(adaptiveStream, urlresponseinfo);
        }
    }

    @Override
    public final void onResponseTrailersReceived(BidirectionalStream bidirectionalstream, UrlResponseInfo urlresponseinfo, UrlResponseInfo.HeaderBlock headerblock)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        // Trailers follow the same active-stream-only rule.
        if (adaptiveStream.activeStream.get() == bidirectionalstream)
        {
            adaptiveStream.callback.onResponseTrailersReceived(adaptiveStream, urlresponseinfo, headerblock);
        }
    }

    /**
     * Stream đầu tiên sẵn sàng được chọn làm stream đang hoạt động; các stream sau bị bỏ qua.
     */
    @Override
    public void onStreamReady(BidirectionalStream bidirectionalstream)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        // compareAndSet(null, stream) succeeds only for the first stream to get here. A later
        // stream sees a non-null value, the loop condition fails, and the method returns without
        // forwarding, so that stream never becomes active. The loop repeats only while the
        // reference still reads null after a failed attempt.
        AtomicReference atomicreference = adaptiveStream.activeStream;
        do
        {
            if (atomicreference.compareAndSet(null, bidirectionalstream))
            {
                // onStreamChosen runs before the request callback's onStreamReady is called.
                AdaptiveTrafficStream.onStreamChosen(adaptiveStream, bidirectionalstream);
                adaptiveStream.callback.onStreamReady(adaptiveStream);
                return;
            }
        } while (atomicreference.get() == null || atomicreference.get() == null);
    }

    @Override
    public final void onSucceeded(BidirectionalStream bidirectionalstream, UrlResponseInfo urlresponseinfo)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        CronetReadRequest primaryStream = adaptiveStream.primaryStream;
        ReferenceCleaner states = adaptiveStream.requestStates;
        AdaptiveTrafficRequestState state = AdaptiveTrafficRequestState.CRONET_ADAPTIVE_TRAFFIC_REQUEST_STATE_SUCCEEDED;
        if (bidirectionalstream == primaryStream)
        {
            ((AtomicReference) states.primaryState).set(state);
        } else
        {
            ((AtomicReference) states.secondaryState).set(state);
        }
        // Unlike cancel and fail, success is forwarded only from the active stream. A non-active
        // stream's success is only recorded in its state slot and never touches anyStreamEnded.
        if (adaptiveStream.activeStream.get() == bidirectionalstream)
        {
            adaptiveStream.callback.onSucceeded(adaptiveStream, urlresponseinfo);
            adaptiveStream.stateReporter.report(states);
            if (!adaptiveStream.manager.activeStreams.remove(adaptiveStream))
            {
                Logger3.warn("Stream is not registered as active.");
                return;
            }
        }
    }

    @Override
    public void onWriteCompleted(BidirectionalStream bidirectionalstream, UrlResponseInfo urlresponseinfo, ByteBuffer bytebuffer, boolean flag)
    {
        AdaptiveTrafficStream adaptiveStream = request;
        AdaptiveTrafficStream.recordCallback(adaptiveStream, bidirectionalstream);
        if (adaptiveStream.activeStream.get() == bidirectionalstream)
        {
            // Write completions are forwarded only from the active stream, like reads.
            adaptiveStream.callback.onWriteCompleted(adaptiveStream, urlresponseinfo, bytebuffer, flag);
        }
    }
}
