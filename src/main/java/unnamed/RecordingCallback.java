/*
 * Watches system audio recording configuration changes and passes the entry for the owner's
 * recorder to RecordingMonitor.updateConfiguration, after converting it with AudioConfigCompat.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final RecordingMonitor owner;

    public RecordingCallback(RecordingMonitor recordingMonitor) {
        this.owner = recordingMonitor;
    }

    @Override
    public final void onRecordingConfigChanged(List list) {
        for (AudioRecordingConfiguration configuration : (List<AudioRecordingConfiguration>) list) {
            int clientAudioSessionId = configuration.getClientAudioSessionId();
            RecordingMonitor owner = this.owner;
            // Only the first configuration whose client session id equals the recorder's session
            // id is forwarded, and the loop stops there; if none match, nothing happens.
            if (clientAudioSessionId == owner.recorder.getAudioSessionId()) {
                owner.updateConfiguration(AudioConfigCompat.fromConfiguration(configuration));
                break;
            }
        }
    }
}
