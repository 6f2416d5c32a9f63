/*
 * Runs one of several actions on each Choreographer frame, chosen by mode, with payload holding
 * whatever that action needs. Mode 0 runs payload as a DispatchRunnable7, mode 1 hands the frame
 * time to HandlerDispatcherKt with payload as a coroutine continuation, mode 2 schedules a
 * ContextTask on the main looper, and every other mode passes the frame time to
 * RenderSynchronizer. The payload's type must match the mode, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import org.webrtc.RenderSynchronizer;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {

    public final Object payload;
    public final byte mode;

    private void doFrameImpl0(long frameTimeNanos) {
        ((DispatchRunnable7) payload).run();
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        byte currentMode = mode;
        switch (currentMode) {
            case 0:
                doFrameImpl0(frameTimeNanos);
                return;
            case 1:
                HandlerDispatcherKt.a((CancellableContinuation) payload, frameTimeNanos);
                return;
            case 2:
                Context context = (Context) payload;
                // From API 28 the main-looper handler comes from
                // CompatUtils2.createAsyncHandlerAt; older versions use a plain Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? CompatUtils2.createAsyncHandlerAt(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the delay is 5000 to 5999 milliseconds.
                int delay = 5000 + new Random().nextInt(1000);
                handler.postDelayed(new ContextTask(context, (byte) 2), delay);
                return;
            default:
                RenderSynchronizer.b((RenderSynchronizer) payload, frameTimeNanos);
                return;
        }
    }

    /**
     * Fixes mode 2 with the context as payload; the initializer argument is not stored.
     */
    public FrameCallbackDispatcher(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        mode = (byte) 2;
        this.payload = context;
    }

    public FrameCallbackDispatcher(byte mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }
}
