// Stand-in for org.webrtc.RenderSynchronizer of the WebRTC engine (can't be had here): it paces
// video rendering to a target frame rate on the display's vsync, opening a "render window" for
// its listeners once per frame period. b is the engine's Choreographer callback body, run by the
// app's FrameCallbackDispatcher for each vsync.
package org.webrtc;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

public final class RenderSynchronizer {
    /** Told when rendering may start (the window opens) and when it should stop. */
    public interface Listener {
        void onRenderWindowOpen();

        void onRenderWindowClose();
    }

    private static final float DEFAULT_TARGET_FPS = 30f;

    private final Object lock = new Object();
    private final List<Listener> listeners = new ArrayList<>();
    private final long targetFrameIntervalNanos;
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private Choreographer choreographer;
    private boolean isListening;
    private boolean renderWindowOpen;
    private long lastOpenedTimeNanos;

    public RenderSynchronizer(float targetFrameRateFps) {
        this.targetFrameIntervalNanos = Math.round(1_000_000_000d / targetFrameRateFps);
        mainThreadHandler.post(() -> choreographer = Choreographer.getInstance());
    }

    public RenderSynchronizer() {
        this(DEFAULT_TARGET_FPS);
    }

    public void registerListener(Listener listener) {
        synchronized (lock) {
            listeners.add(listener);
            if (!isListening) {
                isListening = true;
                mainThreadHandler.post(this::postFrameCallback);
            }
        }
    }

    public void removeListener(Listener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    private void postFrameCallback() {
        if (choreographer == null) {
            choreographer = Choreographer.getInstance();
        }
        choreographer.postFrameCallback(frameTimeNanos -> b(this, frameTimeNanos));
    }

    /**
     * One vsync: closes an open window, opens a new one when a frame period has passed since the
     * last, and keeps listening while there are listeners.
     */
    public static void b(RenderSynchronizer synchronizer, long frameTimeNanos) {
        List<Listener> targets;
        boolean open;
        boolean close;
        synchronized (synchronizer.lock) {
            close = synchronizer.renderWindowOpen;
            open = frameTimeNanos - synchronizer.lastOpenedTimeNanos >= synchronizer.targetFrameIntervalNanos;
            if (open) {
                synchronizer.lastOpenedTimeNanos = frameTimeNanos;
            }
            synchronizer.renderWindowOpen = open;
            targets = new ArrayList<>(synchronizer.listeners);
            if (targets.isEmpty()) {
                synchronizer.isListening = false;
            }
        }
        for (Listener listener : targets) {
            if (close) {
                listener.onRenderWindowClose();
            }
            if (open) {
                listener.onRenderWindowOpen();
            }
        }
        if (!targets.isEmpty()) {
            synchronizer.postFrameCallback();
        }
    }
}
