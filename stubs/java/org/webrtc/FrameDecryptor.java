// Stand-in for org.webrtc.FrameDecryptor of the WebRTC engine (can't be had here): a receiver-side
// frame decryptor known to the engine by its native pointer.
package org.webrtc;

public interface FrameDecryptor {
    long getNativeFrameDecryptor();
}
