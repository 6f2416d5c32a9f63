package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.Player;

/**
 * Pauses a player when the audio output becomes noisy (headphones unplugged): while enabled, its
 * {@link NoisyReceiver} is registered for {@code AUDIO_BECOMING_NOISY}. The receiver is registered
 * and unregistered on the given handler's thread ({@link AudioNoisyReceiverToggle}).
 */
public final class NoisyAudioController {
    public final Context context;
    public final NoisyReceiver receiver;
    public final Handler handler;
    public boolean receiverRegistered;

    public NoisyAudioController(Context context, Handler handler, Player player) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.receiver = new NoisyReceiver(this, player);
    }

    public void setEnabled(boolean enabled) {
        if (enabled == receiverRegistered) {
            return;
        }
        handler.post(new AudioNoisyReceiverToggle(this, enabled ? (byte) 0 : (byte) 1));
        receiverRegistered = enabled;
    }
}
