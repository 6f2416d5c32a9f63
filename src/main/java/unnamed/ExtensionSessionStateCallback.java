/*
 * Camera2 extension-session state callback that turns each session event into one shared
 * SessionHandle and reports it to the bridge's listener. It then completes any pending close and
 * forwards the event with the host id to an optional SessionCallbacks. The handle is created
 * lazily and published through sessionRef by compare-and-set, so every event gets the same handle.
 * Closed and configure-failed events also release the bridge, while configured does not.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;

public final class ExtensionSessionStateCallback extends CameraExtensionSession.StateCallback {

    public final ExtensionHost host;
    public final SessionBridge bridge;
    public final RequestRegistry request;
    public final SessionCallbacks callback;
    public final SessionFactory factory;

    public final AtomicState closeRef;
    public final AtomicState sessionRef;

    public ExtensionSessionStateCallback(ExtensionHost extensionHost, SessionBridge bridge, PendingClose pendingClose, RequestRegistry request, SessionCallbacks callback, SessionFactory factory) {
        super();
        // Fails fast with a NullPointerException when the registry is null, before any field is
        // set.
        request.getClass();
        this.host = extensionHost;
        this.bridge = bridge;
        this.request = request;
        this.callback = callback;
        this.factory = factory;

        this.closeRef = new AtomicState(pendingClose);
        this.sessionRef = new AtomicState(null);
    }

    // Returns the cached handle, creating and publishing one if none is set yet
    public final SessionHandle getOrCreateSession(CameraExtensionSession session, RequestRegistry request) {
        SessionHandle existing = (SessionHandle) sessionRef.get();
        if (existing != null) return existing;

        // Built speculatively, so if another thread publishes first, this candidate is dropped and
        // the winner's handle is returned below.
        SessionHandleImpl candidate = new SessionHandleImpl(host, session, request, factory);
        boolean proposed = sessionRef.compareAndSet(null, candidate);
        if (proposed) return candidate;

        SessionHandle current = (SessionHandle) (sessionRef.get());
        return current;
    }

    @Override
    public final void onClosed(CameraExtensionSession session) {
        session.getClass();
        RequestRegistry request = this.request;
        getOrCreateSession(session, request);
        SessionHandle handle = getOrCreateSession(session, request);

        bridge.listener.onSessionClosed(handle);

        // Swapping null into closeRef hands the pending close to only one event, and any later
        // event finds nothing left to complete.
        PendingClose pendingClose = (PendingClose) AtomicState.UPDATER.getAndSet(closeRef, null);
        if (pendingClose != null) {
            pendingClose.complete();
        }
        // Release comes only after the listener has seen the handle and the pending close has been
        // completed.
        bridge.release();

        // The external callback is optional and receives only the host id, not the handle.
        if (callback != null) callback.onClosed(host.id);
    }

    @Override
    public final void onConfigureFailed(CameraExtensionSession session) {
        session.getClass();
        RequestRegistry request = this.request;
        SessionHandle handle = getOrCreateSession(session, request);

        bridge.listener.onSessionConfigureFailed(handle);

        PendingClose pendingClose = (PendingClose) AtomicState.UPDATER.getAndSet(closeRef, null);
        if (pendingClose != null) {
            pendingClose.complete();
        }
        bridge.release();

        if (callback != null) callback.onConfigureFailed(host.id);
    }

    @Override
    public final void onConfigured(CameraExtensionSession session) {
        session.getClass();
        RequestRegistry request = this.request;
        SessionHandle handle = getOrCreateSession(session, request);

        bridge.listener.onSessionConfigured(handle);

        // Unlike the closed and configure-failed paths, no release follows here, so the bridge
        // stays held after configuration.
        PendingClose pending = (PendingClose) AtomicState.UPDATER.getAndSet(closeRef, null);
        if (pending != null) {
            pending.complete();
        }

        if (callback != null) callback.onConfigured(host.id);
    }
}
