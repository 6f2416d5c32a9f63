package unnamed;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

import one.mixin.android.extension.AudioSwitch;

/**
 * Receives the headset profile proxy that AudioSwitch requests before S. The proxy is stored under
 * the switch's lock and the device list is refreshed outside it.
 */
public final class BluetoothProfileListener implements BluetoothProfile.ServiceListener {
    public final AudioSwitch audioSwitch;

    public BluetoothProfileListener(AudioSwitch audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        if (profile != BluetoothProfile.HEADSET) {
            return;
        }
        synchronized (audioSwitch.lock) {
            audioSwitch.bluetoothHeadset = (BluetoothHeadset) proxy;
        }
        audioSwitch.updateAudioDevices();
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        if (profile != BluetoothProfile.HEADSET) {
            return;
        }
        synchronized (audioSwitch.lock) {
            audioSwitch.bluetoothHeadset = null;
        }
        audioSwitch.updateAudioDevices();
    }
}
