/*
 * Connects a ControlSession to a capture target and manages its listener registration on a
 * ListenerBroadcaster. attach registers the session on the executor from executorScopes and hands
 * it the target. reset fails any pending results and unregisters the session.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CompletableDeferred;

public final class CameraControlBinder implements ControlBinding {

    public final ControlSession controlSession;

    public final ExecutorScopes executorScopes;

    public final ListenerBroadcaster scope;

    public CaptureTarget callback;

    public CameraControlBinder(ControlSession controlSession, ExecutorScopes executorScopes, ListenerBroadcaster listenerBroadcaster) {
        this.controlSession = controlSession;
        this.executorScopes = executorScopes;
        this.scope = listenerBroadcaster;
    }

    @Override
    public void attach(CaptureTarget captureTarget) {
        // The target is stored even when null, but a null target skips re-registration and attach.
        this.callback = captureTarget;
        if (captureTarget != null) {
            ListenerBroadcaster listenerBroadcaster = this.scope;
            ControlSession session = this.controlSession;
            // The session is removed before it is added, so a repeated attach leaves a single
            // registration instead of stacking listeners.
            listenerBroadcaster.removeListener(session);
            listenerBroadcaster.addListener(session, this.executorScopes.executor);
            session.attach(captureTarget, false);
        }
    }

    @Override
    public void reset() {
        ControlSession session = this.controlSession;
        // Both pending results are swapped out under the session's lock, so no other holder of
        // that lock can complete or replace them meanwhile.
        synchronized (session.lock) {
            CompletableDeferred pending = session.pendingResult;
            if (pending != null) {
                // The field is cleared before completing, so a later reset finds null and does not
                // complete the same deferred twice.
                session.pendingResult = null;
                // Completing exceptionally wakes anyone awaiting the result with
                // ControlCanceledException instead of leaving them suspended.
                pending.completeExceptionally(new ControlCanceledException("The camera control has became inactive."));
            }
            CompletableDeferred secondaryPending = session.pendingSecondaryResult;
            if (secondaryPending != null) {
                session.pendingSecondaryResult = null;
                secondaryPending.completeExceptionally(new ControlCanceledException("The camera control has became inactive."));
            }
            Unit unit = Unit.INSTANCE;
        }
        // Unregistering happens after the lock is released.
        this.scope.removeListener(this.controlSession);
    }
}
