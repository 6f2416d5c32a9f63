/*
 * Keeps the components and settings for a media session and drives its BatchHolder, which is
 * stored in session. release stops the session once, then waits on releaseCondition outside the
 * lock and rethrows any RuntimeException the session recorded. readState reports the session's
 * state, or 0 when there is none. It copies sessionId into the caller's Counter2 only in state 2.
 * pendingTasks and retryPolicy are created per controller, and retryPolicy receives this
 * controller.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;

public final class SessionController2 {

    public final Context context;
    public final SessionCallbacks callbacks;
    public final SessionGate gate;
    public final DummyMediaDrm trackSelector;
    public final VideoFrameProcessorFactory loadControl;
    public final SessionRenderer renderer;
    public final ImmutableSet executorService;
    public final ObfuscatedHolder eventDispatcher;
    public final ClientSettings clock;
    public final BandwidthEstimator bandwidthMeter;
    public final LogSessionId logSessionId;
    public final ComponentHolder mediaSourceFactory;
    public final String userAgent;
    public final boolean offlineMode;

    public final RequestBuilder pendingTasks;
    public final MutationGuard retryPolicy;

    public BatchHolder session;

    public SessionController2(
            Context context,
            SessionCallbacks callbacks,
            SessionGate gate,
            DummyMediaDrm trackSelector,
            VideoFrameProcessorFactory loadControl,
            SessionRenderer renderer,
            ImmutableSet executorService,
            ObfuscatedHolder eventDispatcher,
            ClientSettings clock,
            BandwidthEstimator bandwidthMeter,
            LogSessionId logSessionId,
            boolean offlineMode,
            ComponentHolder mediaSourceFactory,
            String userAgent) {
        this.context = context;
        this.callbacks = callbacks;
        this.gate = gate;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.renderer = renderer;
        this.executorService = executorService;
        this.eventDispatcher = eventDispatcher;
        this.clock = clock;
        this.bandwidthMeter = bandwidthMeter;
        this.logSessionId = logSessionId;
        this.mediaSourceFactory = mediaSourceFactory;
        this.userAgent = userAgent;
        this.offlineMode = offlineMode;

        this.pendingTasks = new RequestBuilder();
        this.retryPolicy = new MutationGuard((byte) 29, this);
    }

    public final void release() {
        // session is read once into a local, so the whole call works on one instance even if the
        // field changes.
        BatchHolder localController = session;
        if (localController != null) {
            synchronized (localController.releaseLock) {
                // A session already marked released returns at once, with no second stop, message
                // or wait.
                if (localController.released) {
                    return;
                }
                localController.stopProcessing();
                // Message 4 with arg1 1 is sent while releaseLock is still held. The wait below
                // happens only after the lock is left.
                localController.internalHandler.obtainMessage(4, 1, 0, null).sendToTarget();
            }
            localController.releaseCondition.block();
            // close() follows block(), so the condition is reset once this release has finished
            // waiting.
            localController.releaseCondition.close();
            RuntimeException releaseException = localController.releaseException;
            // An exception stored on the session during release surfaces to the caller here.
            if (releaseException != null) {
                throw releaseException;
            }
        }
    }

    public final int readState(Counter2 id) {
        BatchHolder localController = session;
        if (localController == null) {
            // With no session, id is left as it was.
            return 0;
        }
        synchronized (localController.stateLock) {
            int state = localController.state;
            // Only state 2 writes sessionId into id, and other states leave its count alone. Both
            // reads happen under stateLock, so state and sessionId come from the same moment.
            if (state == 2) {
                id.count = localController.sessionId;
            }
            return state;
        }
    }
}
