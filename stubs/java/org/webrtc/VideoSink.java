// Stand-in for org.webrtc.VideoSink of the WebRTC engine (can't be had here): receives frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
