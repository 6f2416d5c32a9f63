package unnamed;

import android.media.AudioDeviceInfo;

import one.mixin.android.extension.AudioSwitch;

/** Re-evaluates AudioSwitch's device list whenever the system adds or removes an audio device. */
public final class AudioDeviceCallback extends android.media.AudioDeviceCallback {
    public final AudioSwitch audioSwitch;

    public AudioDeviceCallback(AudioSwitch audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        audioSwitch.updateAudioDevices();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        audioSwitch.updateAudioDevices();
    }
}
