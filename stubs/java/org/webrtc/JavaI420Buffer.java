// Stand-in for org.webrtc.JavaI420Buffer of the WebRTC engine (can't be had here). Only the
// release callback the app's sources name: a buffer allocated for a frame is handed back.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer {
    /** Release callback of a buffer from allocate(): frees the frame's byte buffer. */
    public static void a(ByteBuffer buffer) {
        JniCommon.nativeFreeByteBuffer(buffer);
    }
}
