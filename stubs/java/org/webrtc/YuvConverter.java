// Stand-in for org.webrtc.YuvConverter of the WebRTC engine (can't be had here). Only the release
// callback the app's sources name: the converted frame's byte buffer is handed back.
package org.webrtc;

import java.nio.ByteBuffer;

public class YuvConverter {
    /** Release callback of a converted I420 frame: frees its byte buffer. */
    public static void a(ByteBuffer buffer) {
        JniCommon.nativeFreeByteBuffer(buffer);
    }
}
