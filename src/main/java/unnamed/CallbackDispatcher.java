/*
 * Adapts one target object to many callback interfaces: each callback method casts the shared
 * target field to the type it expects and forwards its arguments to it. Only accept() reads kind,
 * switching on it to pick the observer type to cast to, so kind and target must be set together to
 * match. A target of the wrong type for the callback being invoked fails with a ClassCastException
 * at the cast. Beyond that, the class keeps no state of its own.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import one.mixin.android.job.UploadContactsObserver;

import org.webrtc.NativeLifecycleLock;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class CallbackDispatcher implements gy3, fy3, uvi, d4g, m24, xi2, VideoSink, NativeLifecycleLock.NativeDisposer, OnCompleteListener {

    // Selects which callback accept() forwards to.
    public final byte kind;

    /**
     * The single object every callback casts. Its required type depends on which interface method
     * is invoked, not on kind, except inside accept().
     */
    public final Object target;

    /**
     * The owner argument is not stored. Kind is fixed at 26, which accept() sends to its default
     * branch.
     */
    public CallbackDispatcher(m6l owner, qbh target) {
        kind = 26;
        this.target = target;
    }

    public CallbackDispatcher(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Passes each frame and the target VideoSource to the static VideoSource.g.
        VideoSource.g((VideoSource) target, frame);
    }

    @Override
    public void onComplete(Task task) {
        // The task and its result are ignored. Only the target Intent is handed to oip.d.
        oip.d((Intent) target);
    }

    @Override
    public void dispose(long nativeTrack) {
        VideoTrack.h((VideoTrack) target, nativeTrack);
    }

    @Override
    public void e(long timeUs, zxd buffer) {
        // Forwards the time and buffer together with field c of the l3h target.
        mwo.c(timeUs, buffer, ((l3h) target).c);
    }

    @Override
    public void accept(Object t) {
        // Kinds that share an observer type, such as 5 through 10, still take separate branches,
        // but every branch casts target and passes t through unchanged.
        switch (kind) {
            case 0:
                ((ResultObserver) target).invoke(t);
                break;
            case 1:
                ((TranscriptPageObserver) target).invoke(t);
                break;
            case 2:
                ((TranscriptMediaObserver) target).invoke(t);
                break;
            case 3:
                ((TranscriptPageObserver) target).invoke(t);
                break;
            case 4:
                ((TranscriptMediaObserver) target).invoke(t);
                break;
            case 5:
                ((TransferObserver) target).invoke(t);
                break;
            case 6:
                ((TransferObserver) target).invoke(t);
                break;
            case 7:
                ((TransferObserver) target).invoke(t);
                break;
            case 8:
                ((TransferObserver) target).invoke(t);
                break;
            case 9:
                ((TransferObserver) target).invoke(t);
                break;
            case 10:
                ((TransferObserver) target).invoke(t);
                break;
            case 11:
                ((StateObserver) target).invoke(t);
                break;
            case 12:
                ((DestinationInputObserver) target).invoke(t);
                break;
            case 13:
                ((UpdateObserver) target).invoke(t);
                break;
            // Unlike the other branches, this casts t as well as target, so a value that is not a
            // ReceivedEvent throws here.
            case 15:
                ((EventReceiver) target).receive((ReceivedEvent) t);
                break;
            case 16:
                ((UploadContactsObserver) target).invoke(t);
                break;
            case 17:
                ((ContactsObserver) target).invoke(t);
                break;
            case 20:
                ((ChangeObserver) target).invoke(t);
                break;
            case 21:
                ((ValueObserver) target).invoke(t);
                break;
            case 22:
                ((ValueObserver) target).invoke(t);
                break;
            // Reached for kinds 14, 18, 19, 26 (the two-argument constructor), anything above 22
            // and negatives, all of which require a ContactsObserver target.
            default:
                ((ContactsObserver) target).invoke(t);
                break;
        }
    }

    @Override
    public Object d(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public Object c() {
        q71 target = (q71) this.target;
        rhg store = (rhg) target.i;
        SQLiteDatabase db = store.d();
        // Both statements share one transaction, so the delete and the update take effect together
        // or not at all.
        db.beginTransaction();
        try {
            db.compileStatement("DELETE FROM log_event_dropped").execute();
            // The value from store.e.e() is concatenated directly into the SQL text as the new
            // last_metrics_upload_ms.
            db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.e.e()).execute();
            db.setTransactionSuccessful();
            return null;
        } finally {
            // Runs even when execute() throws. Without setTransactionSuccessful() having been
            // reached, ending the transaction rolls both statements back.
            db.endTransaction();
        }
    }

    @Override
    public Object y(final wi2 completer) {
        final qbh target = (qbh) this.target;
        Integer completerId = completer.hashCode();
        ((orc) target.b.w).a.put("androidx.camera.video.VideoCapture.streamUpdate", completerId);
        // One flag instance is shared by both the i6l callback and the x16 listener, so each sees
        // the other's updates.
        AtomicBoolean complete = new AtomicBoolean(false);
        i6l onSent = new i6l(complete, completer, target);
        completer.a(new x16(complete, target, onSent, (byte) 24),
                hh5.a());
        target.b.e(onSent);
        return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                completer.hashCode());
    }
}
