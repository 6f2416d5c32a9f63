/*
 * Toggles a picture-in-picture player on click, based on the controller's status code. Status 1 or
 * 2 pauses and sets the view to 4, and status 4 resumes and sets it to 2. Status 3 restarts voice
 * or video for the conversation. Status 0 restarts it only when the engine's playback state is 1
 * or 4, then resumes. In every branch the view is updated before the shared player acts.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.PipVideoView;

public final class PipClickListener implements View.OnClickListener {
    public final String conversationId;
    public final boolean isVoice;
    public final PlayerController controller;
    public final PipVideoView videoView;
    public final String userId;

    public PipClickListener(PlayerController controller, String conversationId, PipVideoView videoView,
                            boolean isVoice, String userId) {
        this.controller = controller;
        this.conversationId = conversationId;
        this.videoView = videoView;
        this.isVoice = isVoice;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        PipVideoDefaults defaults = PipVideoView.defaults;
        PlayerHolder playerHolder = AppGlobals.playerHolder;
        int status = controller.getStatus();
        // Any other status, and status 0 or 3 with a null conversation id, does nothing.
        if (status != 0) {
            if (status == 1 || status == 2) {
                // The view may be absent, but the player is paused either way.
                PlayerController view = videoView.playerView;
                if (view != null) {
                    view.setStatus(4);
                }
                playerHolder.player().pause();
                return;
            }
            if (status != 3) {
                if (status == 4) {
                    PlayerController view = videoView.playerView;
                    if (view != null) {
                        view.setStatus(2);
                    }
                    playerHolder.player().resume();
                    return;
                }
            } else if (conversationId != null) {
                // isVoice picks playVoice over playVideo; both calls pass the user id and true.
                if (isVoice) {
                    playerHolder.player().playVoice(conversationId, userId, true);
                    return;
                }
                playerHolder.player().playVideo(conversationId, userId, true);
                return;
            }
        } else if (conversationId != null) {
            // start playback again only when the engine is in state 1 or 4
            if (((PlaybackEngine) playerHolder.player().engine()).getPlaybackState() == 1
                    || ((PlaybackEngine) playerHolder.player().engine()).getPlaybackState() == 4) {
                if (isVoice) {
                    playerHolder.player().playVoice(conversationId, userId, true);
                } else {
                    playerHolder.player().playVideo(conversationId, userId, true);
                }
            }
            // Whether or not playback was restarted, the view is set to 2 and playback resumed.
            PlayerController view = videoView.playerView;
            if (view != null) {
                view.setStatus(2);
            }
            playerHolder.player().resume();
        }
    }
}
