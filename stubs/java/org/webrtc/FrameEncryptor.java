// Stand-in for org.webrtc.FrameEncryptor of the WebRTC engine (can't be had here): a sender-side
// frame encryptor known to the engine by its native pointer.
package org.webrtc;

public interface FrameEncryptor {
    long getNativeFrameEncryptor();
}
