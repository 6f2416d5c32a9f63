/*
 * Base for frame-timing helpers that listen for display changes. It holds the Choreographer and
 * the DisplayManager plus two mutable nanosecond fields, and leaves register and unregister to
 * subclasses.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

public abstract class FrameRateHelper implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long frameTimeNanos;
    public long frameDurationNanos;

    public FrameRateHelper(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void register();

    public abstract void unregister();
}
