/*
 * Pauses the player only while the owning controller's flag says its receiver is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import androidx.media3.common.Player;

/** Pauses the controller's player on {@code AUDIO_BECOMING_NOISY} while the controller is enabled. */
public final class NoisyReceiver extends BroadcastReceiver {
    public final NoisyAudioController controller;
    public final Player player;

    public NoisyReceiver(NoisyAudioController controller, Player player) {
        this.controller = controller;
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag check drops a broadcast arriving after setEnabled(false) cleared the flag but
        // before the posted unregister ran on the handler's thread.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && controller.receiverRegistered) {
            player.pause();
        }
    }
}
