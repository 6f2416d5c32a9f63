/*
 * Runnable whose action is picked by the kind byte, with owner, logger and payload cast
 * differently for each kind. Kind 0 logs a debug message, then tells the service held by the
 * owner's delegate that the JobParameters payload's job is finished. Every other kind runs the
 * payload EventTask with the logger object installed as the current context, then puts the
 * previous context back; this happens only when the owner CacheEntry's value is null.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;

import kotlin.Unit;

public final class DeferredTaskRunnable implements Runnable {
    public final byte kind;
    public final Object payload;
    public final Object logger;
    public final Object owner;

    /**
     * Arguments are stored as owner, logger, payload; run casts each one per kind, so callers must
     * pass types that match the kind.
     */
    public DeferredTaskRunnable(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.owner = obj;
        this.logger = obj2;
        this.payload = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        Object obj = this.payload;
        Object obj2 = this.logger;
        Object obj3 = this.owner;
        switch (b) {
            case 0:
                TaggedDelegate taggedDelegate = (TaggedDelegate) obj3;
                Logger5 logger5 = (Logger5) obj2;
                JobParameters jobParameters = (JobParameters) obj;
                logger5.debugLog.log("AppMeasurementJobService processed last upload request.");
                ((JobServiceCallbacks) ((Service) taggedDelegate.delegate)).onJobFinished(jobParameters);
                return;
            default:
                // A non-null cached value goes to throwClassCast instead of running the task.
                if (((CacheEntry) obj3).value == null) {
                    FrameMetadataContext frameMetadataContext = (FrameMetadataContext) obj2;
                    EventTask eventTask = (EventTask) obj;
                    Token token = ContextStorage.current();
                    // swap installs the frame context and returns the one it replaced, which is
                    // kept so it can be restored.
                    FrameMetadataContext context = ContextStorage.swap(token, frameMetadataContext);
                    try {
                        eventTask.run();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // A failure is recorded and rethrown, and the finally puts the saved
                        // context back as the exception leaves.
                        try {
                            ErrorRecorder.record(th);
                            throw th;
                        } finally {
                            ContextStorage.swap(token, context);
                        }
                    }
                    ContextStorage.swap(token, context);
                } else {
                    PlatformHelper2.throwClassCast();
                }
                return;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only kind 1 has its own text, which shows the payload task; all other kinds use
        // Object.toString.
        switch (this.kind) {
            case 1:
                EventTask eventTask = (EventTask) this.payload;
                return "propagating=[" + eventTask + "]";
            default:
                return super.toString();
        }
    }
}
