/*
 * Keeps springs registered by id and starts a Choreographer frame loop when one is activated. The
 * constructor links itself into the FrameTimeSource so that the frame source can reach this
 * animator. activateSpring adds the named spring to the active set. If frameRequested is still
 * set, it clears the flag and starts the frame source, unless that source is already running.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SpringAnimator {
    public final CopyOnWriteArraySet activeSprings;
    public final FrameTimeSource frameLoop;
    public boolean frameRequested;
    public final CopyOnWriteArraySet listeners;
    public final HashMap springs;

    public SpringAnimator(FrameTimeSource frameTimeSource) {
        this.frameLoop = frameTimeSource;
        frameTimeSource.springAnimator = this;
        this.springs = new HashMap();
        this.activeSprings = new CopyOnWriteArraySet();
        this.listeners = new CopyOnWriteArraySet();
        this.frameRequested = true;
    }

    public final void activateSpring(String str) {
        Spring spring = (Spring) this.springs.get(str);
        if (spring != null) {
            // The set ignores duplicates, so activating the same spring twice keeps one entry.
            this.activeSprings.add(spring);
            // frameRequested starts true and this method only clears it, so only the first
            // successful activation can start the frame source.
            if (this.frameRequested) {
                this.frameRequested = false;
                FrameTimeSource frameTimeSource = this.frameLoop;
                AnimationFrameCallback frameCallback = (AnimationFrameCallback) frameTimeSource.frameCallback;
                Choreographer choreographer = (Choreographer) frameTimeSource.choreographer;
                if (!frameTimeSource.running) {
                    frameTimeSource.running = true;
                    frameTimeSource.lastFrameTimeMillis = SystemClock.uptimeMillis();
                    // Removing the callback before posting it keeps it from being queued twice.
                    choreographer.removeFrameCallback(frameCallback);
                    choreographer.postFrameCallback(frameCallback);
                }
            }
            return;
        }
        // An unknown id is reported rather than thrown, and the active set is left unchanged.
        Logger2.reportError(StringFormat.concat("springId ", str, " does not reference a registered spring"));
    }
}
