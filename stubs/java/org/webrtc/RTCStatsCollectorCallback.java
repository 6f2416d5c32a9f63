// Stand-in for org.webrtc.RTCStatsCollectorCallback of the WebRTC engine (can't be had here).
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
