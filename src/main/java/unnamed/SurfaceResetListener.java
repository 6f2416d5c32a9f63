/*
 * Rebuilds a stream-sharing camera pipeline when the session reports an error. It reuses the tag,
 * stream name, config and two surface specs captured at construction. The steps run in order:
 * reset the pipeline, notify, then reset each child use case held by the session's adapter.
 */
package unnamed;

import java.util.HashSet;

public final class SurfaceResetListener implements SessionErrorListener {
    public final StreamSharingCase cameraSession;
    public final String tag;
    public final String streamName;
    public final StreamSpecConfig config;
    public final SurfaceSpec surfaceA;
    public final SurfaceSpec surfaceB;

    public SurfaceResetListener(StreamSharingCase session, String tag, String streamName, StreamSpecConfig config, SurfaceSpec surfaceA, SurfaceSpec surfaceB) {
        this.cameraSession = session;
        this.tag = tag;
        this.streamName = streamName;
        this.config = config;
        this.surfaceA = surfaceA;
        this.surfaceB = surfaceB;
    }

    @Override
    public final void onError(SessionErrorType error) {
        StreamSharingCase session = this.cameraSession;
        // Only rebuild while the use case is still bound to a camera
        if (session.getBoundCamera() != null) {
            CameraLog.debug("StreamSharing", "SessionConfig onError: error = SESSION_ERROR_SURFACE_NEEDS_RESET");
            session.resetPipeline(this.tag, this.streamName, this.config, this.surfaceA, this.surfaceB);
            session.notifyReset();
            ChildrenAdapter adapter = session.adapter;
            adapter.getClass();
            // checkMainThread runs before the loop, so the children are reset only on the main
            // thread.
            ThreadChecks.checkMainThread();
            for (CameraUseCase useCase : (HashSet<CameraUseCase>) adapter.children) {
                adapter.resetChild(useCase);
            }
        }
    }
}
