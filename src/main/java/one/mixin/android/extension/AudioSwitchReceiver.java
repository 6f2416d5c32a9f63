/*
 * Reacts to system broadcasts for an AudioSwitch. SCO audio state changes update its Bluetooth
 * flags under the shared lock, while adapter and headset broadcasts trigger a device refresh.
 * Every updateAudioDevices call here runs outside the synchronized blocks.
 */
package one.mixin.android.extension;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BluetoothDevice2;

public final class AudioSwitchReceiver extends BroadcastReceiver {
   public final AudioSwitch audioSwitch;

   public AudioSwitchReceiver(AudioSwitch audioSwitch) {
      super();
      this.audioSwitch = audioSwitch;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null) {
         switch (action) {
            case "android.media.ACTION_SCO_AUDIO_STATE_UPDATED": {
               // A missing extra yields -1. Only 0 and 1 take effect; every other value returns
               // without touching any state.
               int scoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
               boolean shouldUpdate = false;
               if (scoState != 0) {
                  if (scoState == 1) {
                     // An SCO link that came up ends the pending request and cancels the SCO
                     // timeout. Audio is routed to Bluetooth with the speaker off only if a
                     // BluetoothDevice2 is still selected while ACTIVATED.
                     synchronized (audioSwitch.lock) {
                        audioSwitch.bluetoothScoRequested = false;
                        audioSwitch.bluetoothScoOn = true;
                        audioSwitch.bluetoothAvailable = false;
                        audioSwitch.cancelScoTimeout();
                        if (audioSwitch.state == AudioSwitch.State.ACTIVATED && audioSwitch.selectedDevice instanceof BluetoothDevice2) {
                           audioSwitch.audioManager.setBluetoothScoOn(true);
                           audioSwitch.audioManager.setSpeakerphoneOn(false);
                        }
                     }
                     return;
                  }
                  return;
               }
               synchronized (audioSwitch.lock) {
                  audioSwitch.bluetoothScoOn = false;
                  // While a request is still pending, the drop is not acted on here and no refresh
                  // follows.
                  if (audioSwitch.bluetoothScoRequested) {
                     return;
                  }
                  // A refresh is needed only when the selected Bluetooth device is no longer
                  // returned by getBluetoothDevice.
                  if (audioSwitch.state == AudioSwitch.State.ACTIVATED && audioSwitch.selectedDevice instanceof BluetoothDevice2 && audioSwitch.getBluetoothDevice() == null) {
                     shouldUpdate = true;
                  }
               }
               if (shouldUpdate) {
                  audioSwitch.updateAudioDevices();
                  return;
               }
               return;
            }
            case "android.intent.action.HEADSET_PLUG":
               break;
            case "android.bluetooth.adapter.action.STATE_CHANGED":
               // The profile is requested only when the adapter state extra equals 12, but the
               // device list is refreshed on every adapter state change.
               if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", BluetoothAdapter.ERROR) == 12) {
                  audioSwitch.requestBluetoothProfile();
               }
               audioSwitch.updateAudioDevices();
               return;
            case "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED":
               break;
            case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
               break;
            default:
               return;
         }
         // The three actions that break out of the switch share this one refresh; unknown actions
         // have already returned at default.
         audioSwitch.updateAudioDevices();
      }
   }
}
