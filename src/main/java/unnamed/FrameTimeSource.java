/*
 * Holds frame timing state. The no-argument constructor zeroes the last frame time, clears the
 * running flag and uses a FrameScopeHolder callback. The Choreographer constructor stores the
 * choreographer in pendingCallback and uses a SpringFrameCallback bound to this instance.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameTimeSource {
    public Object value;
    public long lastFrameTime;
    public boolean isRunning;
    public Object pendingCallback;
    public final Object frameCallback;

    public FrameTimeSource() {
        nx9 direction = nx9.Ltr;
        lastFrameTime = 0L;
        isRunning = false;
        frameCallback = new FrameScopeHolder();
    }

    public FrameTimeSource(Choreographer choreographer) {
        this.pendingCallback = choreographer;
        this.frameCallback = new SpringFrameCallback(this);
    }
}
