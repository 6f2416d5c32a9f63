// Stand-in for org.webrtc.NativeLifecycleLock of the WebRTC engine build the app ships (can't be
// had here). The engine guards each native object's pointer with it and hands these callbacks the
// pointer while it is alive; only the callback interfaces are named by the app's sources.
package org.webrtc;

public final class NativeLifecycleLock {
    private NativeLifecycleLock() {}

    /** Work that returns a value and needs no pointer. */
    public interface NativeCallable {
        Object call_2();
    }

    /** Work that needs no pointer. */
    public interface NativeRunnable {
        void run();
    }

    /** Work done with the live native pointer. */
    public interface NativePointerRunnable {
        void run(long pointer);
    }

    /** Work done with the live native pointer that returns a value. */
    public interface NativePointerCallable {
        Object call(long pointer);
    }

    /** Releases the native object behind the pointer. */
    public interface NativeDisposer {
        void dispose(long pointer);
    }
}
