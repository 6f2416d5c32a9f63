/*
 * Turns Android audio-focus callbacks into state changes on the shared FocusManager, and posts
 * message 33 to the player's handler with arg1 set to -1, 0 or 1 by the kind of change. The
 * FocusManager passed to the constructor is read on every callback, so its playerControl and
 * attributes may change between calls. Permanent loss also abandons focus, and codes outside -3 to
 * 1 are only logged.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final FocusManager focusManager;

    public AudioFocusListener(FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        FocusManager manager = this.focusManager;
        // getClass() on the manager throws NullPointerException if the constructor was given null,
        // so a missing manager fails here, before any branch runs.
        manager.getClass();
        switch (focusChange) {
            case -3:
            case -2:
                // Code -2 always takes this branch; -3 takes it only when attributes exist with
                // contentType 1. Here the player is told with arg1 0 and the state becomes 3; any
                // other -3 sets state 4 and sends no message.
                if (focusChange == -2 || manager.attributes != null && manager.attributes.contentType == 1) {
                    PlayerController player = manager.playerControl;
                    if (player != null) {
                        player.handler.obtainMessage(33, 0, 0).sendToTarget();
                    }
                    manager.setFocusState(3);
                } else {
                    manager.setFocusState(4);
                }
                break;
            case -1:
                PlayerController lossPlayer = manager.playerControl;
                if (lossPlayer != null) {
                    // The player is told of the loss before focus is abandoned and the state set
                    // to 1, so it gets the message while the manager still holds its old state.
                    lossPlayer.handler.obtainMessage(33, -1, 0).sendToTarget();
                }

                manager.abandonFocus();
                manager.setFocusState(1);
                break;
            case 0:
            default:
                StringBuilderFactory.logValue(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                break;
            case 1:
                // On gain the state is set to 2 before the player gets arg1 1, the reverse of the
                // order used for loss.
                manager.setFocusState(2);
                PlayerController gainPlayer = manager.playerControl;
                if (gainPlayer != null) {
                    gainPlayer.handler.obtainMessage(33, 1, 0).sendToTarget();
                }
        }

    }
}
