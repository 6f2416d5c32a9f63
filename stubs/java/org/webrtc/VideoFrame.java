// Stand-in for org.webrtc.VideoFrame of the WebRTC engine (can't be had here): a video frame; the
// tree names only its buffer types.
package org.webrtc;

public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();

        void retain();

        void release();
    }

    public interface I420Buffer extends Buffer {
    }
}
