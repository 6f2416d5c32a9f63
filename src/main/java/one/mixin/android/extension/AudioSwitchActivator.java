/*
 * Runs a deferred check on an AudioSwitch. Under its lock, it checks for an SCO request that is
 * still pending while SCO is off, the switch is ACTIVATED and a BluetoothDevice2 is selected. In
 * that case it withdraws the request, marks Bluetooth available, drops the user's device choice
 * and clears SCO state, then refreshes devices.
 */
package one.mixin.android.extension;

import unnamed.BluetoothDevice2;

public final class AudioSwitchActivator implements Runnable {
   public final AudioSwitch audioSwitch;

   public AudioSwitchActivator(AudioSwitch audioSwitch) {
      this.audioSwitch = audioSwitch;
   }

   @Override
   public final void run() {
      AudioSwitch audioSwitch = this.audioSwitch;
      boolean shouldUpdate;
      synchronized (audioSwitch.lock) {
         AudioSwitch.State state = audioSwitch.state;
         AudioSwitch.State activated = AudioSwitch.State.ACTIVATED;
         shouldUpdate = false;
         // Bluetooth SCO was requested but has still not come on
         if (state == activated && audioSwitch.selectedDevice instanceof BluetoothDevice2
               && audioSwitch.bluetoothScoRequested && !audioSwitch.bluetoothScoOn) {
            audioSwitch.bluetoothScoRequested = false;
            shouldUpdate = true;
            audioSwitch.bluetoothAvailable = true;
            audioSwitch.userSelectedDevice = null;
            audioSwitch.clearScoState();
         }
      }
      // The refresh runs only after the lock is released, and only when the reset above took
      // place.
      if (shouldUpdate) {
         audioSwitch.updateAudioDevices();
      }
   }
}
