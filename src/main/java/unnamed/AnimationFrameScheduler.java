/*
 * Keeps one scheduler per thread that gathers animation handlers and drives them from
 * Choreographer frame callbacks. getInstance creates the thread's instance on first use. When
 * addCallback receives a handler while the list is empty, it posts a frame callback, and on API 33
 * and later it also reads the animator duration scale and registers a scale-change listener. A
 * handler already in the list is not added again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameScheduler {
    /**
     * Each thread sees only its own instance, so handlers added on one thread never reach another
     * thread's list.
     */
    public static final ThreadLocal CURRENT = new ThreadLocal();
    public final euh callbackRegistry = new euh(0);
    public b90 durationScaleListener;
  public final FrameSchedulerHolder provider;
    /**
     * Stays at 1.0 below API 33; from API 33 it is reread each time addCallback finds the list
     * empty.
     */
    public float durationScale = 1.0f;
    public final AuthViewModel frameCallback =
        new AuthViewModel((byte) 8, this);
    public final TaggedCallback choreographerCallback =
        new TaggedCallback((byte) 8, this);
    public final ArrayList callbacks = new ArrayList();
    public boolean  isRunning = false;

     public AnimationFrameScheduler(FrameSchedulerHolder provider) {
        this.provider = provider;
    }

    public static AnimationFrameScheduler getInstance() {
        if (CURRENT.get() == null) {
            CURRENT.set(new AnimationFrameScheduler(
                    new FrameSchedulerHolder((byte) 5)));
        }
        return (AnimationFrameScheduler)CURRENT.get();
    }

    public final void addCallback(r5i animationHandler) {
        // Only the call that finds the list empty posts a frame callback, so later additions in
        // the same batch post nothing more.
        if (callbacks.size() == 0) {
            ((Choreographer) provider.choreographer).postFrameCallback(new TaggedFrameCallback((byte) 0, choreographerCallback));
            if (Build.VERSION.SDK_INT >= 33) {
                durationScale = ValueAnimator.getDurationScale();
                if (durationScaleListener == null) {
                    durationScaleListener = new b90();
                    durationScaleListener.b = this;
                }
                // The listener object is created at most once, and it is registered only while its
                // field a is still null.
                if (durationScaleListener.a == null) {
                    a90 listener = new a90(durationScaleListener);
                    durationScaleListener.a = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }

        // Duplicates are ignored, so each handler appears in the list at most once.
        if (!callbacks.contains(animationHandler)) {
            callbacks.add(animationHandler);
        }
    }

}
