/*
 * Tracks display frame timing through Choreographer vsync callbacks. register listens for display
 * changes and posts this callback. onVsync records the frame time and the gap between the first
 * two expected presentation times. unregister stops listening, cancels pending work and resets
 * both values to 0x8000000000000001L. A change on display 0 clears the handler and re-arms the
 * callback. Each vsync schedules a runnable 500 ms later on frameHandler, replacing any still
 * pending.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Choreographer;

public final class DisplayVsyncCallback extends FrameRateHelper implements Choreographer.VsyncCallback {
    public final Handler frameHandler;

    public DisplayVsyncCallback(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
        this.frameHandler = AudioDescriptorHelper.createHandler(null);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only display 0 re-arms. Removing before posting leaves this callback queued once rather
        // than twice.
        if(displayId == 0) {
            this.frameHandler.removeCallbacksAndMessages(null);
            Choreographer choreographer = this.choreographer;
            choreographer.removeVsyncCallback(this);
            choreographer.postVsyncCallback(this);
        }
    }

    public final void onVsync(Choreographer.FrameData frameData) {
        long frameTime = frameData.getFrameTimeNanos();
        this.frameTimeNanos = frameTime;
        Choreographer.FrameTimeline[] frameTimelines = frameData.getFrameTimelines();
        if(frameTimelines.length >= 2) {
            // Example: presentation times 16,666,667 and 33,333,334 ns give an interval of
            // 16,666,667 ns. A zero difference is stored as 0x8000000000000001L, as is the case of
            // fewer than two timelines.
            long interval = frameTimelines[1].getExpectedPresentationTimeNanos() - frameTimelines[0].getExpectedPresentationTimeNanos();
            this.frameDurationNanos = interval == 0L ? 0x8000000000000001L : interval;
        }
        else {
            this.frameDurationNanos = 0x8000000000000001L;
        }
        // Clearing first keeps one delayed runnable at most, so it runs only after 500 ms pass
        // with no further vsync.
        this.frameHandler.removeCallbacksAndMessages(null);
        this.frameHandler.postDelayed(new ActionRunnable((byte) 15, this), 500L);
    }

    @Override
    public final void register() {
        Handler handler = AudioDescriptorHelper.createHandler(null);
        this.displayManager.registerDisplayListener(this, handler);
        Choreographer choreographer = this.choreographer;
        choreographer.removeVsyncCallback(this);
        choreographer.postVsyncCallback(this);
    }

    public final void requestFrame() {
        // Unlike register, this posts without removing first.
        this.choreographer.postVsyncCallback(this);
    }

    @Override
    public final void unregister() {
        this.displayManager.unregisterDisplayListener(this);
        this.frameHandler.removeCallbacksAndMessages(null);
        this.choreographer.removeVsyncCallback(this);
        this.frameTimeNanos = 0x8000000000000001L;
        this.frameDurationNanos = 0x8000000000000001L;
    }
}
