/*
 * Registers or unregisters the host's receiver for the audio-becoming-noisy broadcast, chosen by
 * the action byte, as a Runnable that can be posted to run later.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class AudioNoisyReceiverToggle implements Runnable {
   public final byte action;
   public final NoisyAudioController host;

   public AudioNoisyReceiverToggle(NoisyAudioController host, byte action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void run() {
      byte action = this.action;
      NoisyAudioController host = this.host;

      // Action 0 registers; any other value unregisters, which Android rejects with an
      // IllegalArgumentException if the receiver is not registered at that moment.
      switch(action) {
      case 0:
         ((Context)host.context).registerReceiver((NoisyReceiver)host.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
         return;
      default:
         ((Context)host.context).unregisterReceiver((NoisyReceiver)host.receiver);
         return;
      }
   }
}
