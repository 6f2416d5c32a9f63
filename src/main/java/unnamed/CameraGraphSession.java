/*
 * Hands out per-graph components from a wo4 under a lock, throwing IllegalStateException once
 * closed is true. Captures start by building a uo4 from the child component c plus a sv8 that
 * wraps the config and listener. Each instance takes the next value of a shared atomic counter as
 * graphIndex, which toString shows.
 */
package unnamed;

import android.os.Trace;

public final class CameraGraphSession {
    public boolean closed;
    public final wo4 component;
    public final int graphIndex;
    public final Object lock;

    public CameraGraphSession(wo4 component) {
        this.component = component;
        it0 counter = bo2.a;
        counter.getClass();
        // The atomic increment gives distinct, increasing indices even when sessions are built on
        // several threads.
        this.graphIndex = it0.a.incrementAndGet(counter);
        this.lock = new Object();
    }

    public final tp2 getFrameSource() {
        tp2 frameSource;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            frameSource = (tp2) this.component.z.get();
        }
        return frameSource;
    }

    public final gm2 getStreamConfig() {
        gm2 streamConfig;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            streamConfig = (gm2) this.component.x.get();
        }
        return streamConfig;
    }

    public final vm2 startCapture(nm2 config, tm2 listener) {
        String sectionName = "CXCP#CameraGraph-" + an2.b(config.a);
        try {
            // The finally block ends the trace section even when building the capture throws, so
            // begin and end stay paired.
            Trace.beginSection(sectionName);
            wo4 graphComponent = this.component.c;
            sv8 module = new sv8(config, listener, (byte) 11);
            return (vm2) ((ocf) new uo4(graphComponent, module).p).get();
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final String toString() {
        return "CameraPipe-" + this.graphIndex;
    }
}
