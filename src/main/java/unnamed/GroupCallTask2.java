/*
 * Runnable that performs one group-call step on a GroupCallService with a string argument.
 * Depending on action it handles an action, connects, or reconnects by closing any open peer
 * connection before connecting again.
 */
package unnamed;

import one.mixin.android.webrtc.GroupCallService;

import org.webrtc.PeerConnection;

public final class GroupCallTask2
implements Runnable {
    public final byte action;
    public final GroupCallService service;
    public final String value;

    public GroupCallTask2(GroupCallService main, String type, byte n) {
        this.action = n;
        this.service = main;
        this.value = type;
    }

    @Override
    public final void run() {
        String value = this.value;
        GroupCallService scheduler = this.service;
        switch (this.action) {
            case 0: {
                GroupCallService.handleAction(scheduler, value);
                return;
            }
            case 1: {
                int n = GroupCallService.state;
                scheduler.connect(value);
                return;
            }
        }
        // Any action other than 0 and 1 reconnects.
        int n = GroupCallService.state;
        PeerConnection peerConnection = scheduler.getRtcClient().getPeerConnection();
        // The close runs only when a peer connection exists and is not already CLOSED, so a closed
        // connection is not closed twice; connect runs in every case afterwards.
        if (peerConnection != null && peerConnection.connectionState() != PeerConnection.PeerConnectionState.CLOSED) {
            AppLogger.tree.d("TAG_CALL reconnect pc.close()");
            peerConnection.close();
            AppLogger.tree.d("TAG_CALL reconnect pc.close() done");
        }
        scheduler.connect(value);
    }
}
