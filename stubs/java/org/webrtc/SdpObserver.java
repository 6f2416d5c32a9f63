// Stand-in for org.webrtc.SdpObserver of the WebRTC engine (can't be had here): told the outcome of
// PeerConnection.createOffer/createAnswer (a description or a failure) and of
// setLocalDescription/setRemoteDescription.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
