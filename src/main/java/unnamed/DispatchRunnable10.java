/*
 * Defers one of four actions until the runnable runs. kind picks the action, and target, first,
 * second and flag hold its arguments. The two typed constructors fix kinds 0 and 1, while the
 * general one takes kind as a byte, so kinds 2 and up come through it. Any kind other than 0, 1 or
 * 2 runs the crash-event branch. All fields are final, so a queued runnable always performs the
 * action it was built for.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.util.Log;

public final class DispatchRunnable10 implements Runnable {
    public final byte kind;
    public final Object target;
    public final boolean flag;
    public final Object first;
    public final Object second;

    /**
     * Any nonzero flag becomes true and run turns it back into 1, so 5 is reported as 1 and 0 as
     * 0.
     */
    public DispatchRunnable10(PoolConfig target, int flag, String message, Throwable error) {
        this.kind = 0;
        this.target = target;
        this.flag = flag != 0;
        this.first = message;
        this.second = error;
    }

    public DispatchRunnable10(Context context, boolean flag, ServiceImpl service, PlayerIdentity playerIdentity) {
        this.kind = 1;
        this.target = context;
        this.flag = flag;
        this.first = service;
        this.second = playerIdentity;
    }

    /**
     * Argument order differs from field order: obj goes to target, obj2 to first, obj3 to second,
     * z to flag and b to kind.
     */
    public DispatchRunnable10(Object obj, Object obj2, Object obj3, boolean z, byte b) {
        this.kind = b;
        this.target = obj;
        this.first = obj2;
        this.second = obj3;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PoolConfig poolConfig = (PoolConfig) this.target;
                boolean z = this.flag;
                String str = (String) this.first;
                Throwable th = (Throwable) this.second;
                poolConfig.report(z ? 1 : 0, str, th);
                return;
            case 1:
                Context context = (Context) this.target;
                boolean z4 = this.flag;
                ServiceImpl serviceImpl = (ServiceImpl) this.first;
                PlayerIdentity playerIdentity = (PlayerIdentity) this.second;
                MetricsListener listener = MetricsListener.create(context);
                // Without a listener the branch warns and returns, so neither the reporter nor the
                // session id is touched.
                if (listener == null) {
                    MediaLog.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The listener is registered with the service's event reporter only when flag is
                // set; the session id is recorded either way.
                if (z4) {
                    MediaEventReporter mediaEventReporter = serviceImpl.eventReporter;
                    mediaEventReporter.getClass();
                    mediaEventReporter.listeners.add(listener);
                }
                LogSessionId sessionId = listener.getLogSessionId();
                // The session id is written while holding the player identity's monitor.
                synchronized (playerIdentity) {
                    SessionIdHolder holder = playerIdentity.sessionHolder;
                    holder.getClass();
                    holder.set(sessionId);
                }
                return;
            case 2:
                SessionHost host = (SessionHost) this.target;
                Session session = (Session) this.first;
                SessionConfig config = (SessionConfig) this.second;
                boolean z2 = this.flag;
                // The old session is checked before the field is overwritten, since after the
                // assignment below it could no longer be reached to cancel.
                Session current = host.activeSession;
                // cancel the previous session if it is still running
                if (current != null && !current.handle.future.isDone()) {
                    host.activeSession.cancel();
                }
                // Flag, session and config are all stored before apply runs.
                host.pendingFlag = z2;
                host.activeSession = session;
                host.activeConfig = config;
                host.apply(session, config, true);
                return;
            default:
                CrashReporter reporter = (CrashReporter) this.target;
                CrashEvent event = (CrashEvent) this.first;
                SessionInfo sessionInfo = (SessionInfo) this.second;
                boolean z3 = this.flag;
                // Level 3 is debug, so the message is written only when debug logging is enabled
                // for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                // The event is persisted with the session id taken from sessionInfo and with flag
                // as the third argument.
                reporter.coordinator.persistEvent(event, sessionInfo.sessionId, z3);
                return;
        }
    }
}
