// Stand-in for org.webrtc.JniCommon of the WebRTC engine (can't be had here): reference counting
// and buffers of native objects. In the stand-in engine native objects are Java objects in
// NativeObjects, so releasing a reference drops it from that table and buffers are heap-managed.
package org.webrtc;

import java.nio.ByteBuffer;

public final class JniCommon {
    private JniCommon() {}

    public static void nativeReleaseRef(long pointer) {
        NativeObjects.release(pointer);
    }

    public static void nativeFreeByteBuffer(ByteBuffer buffer) {
        // A direct buffer of the stand-in is freed by the garbage collector once unreferenced.
        buffer.clear();
    }
}
