/*
 * Turns system volume requests on a VolumeProvider into VolumeCommand objects carrying the host's
 * event, handed to the host's handler through HandlerUtils.postOrRun.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class RemoteVolumeProvider extends VolumeProvider {
    public final RemoteVolumeHost host;

    public RemoteVolumeProvider(RemoteVolumeHost host, int volumeControl, int maxVolume, int currentVolume) {
        super(volumeControl, maxVolume, currentVolume);
        this.host = host;
    }

    @Override
    public final void onAdjustVolume(int i) {
        RemoteVolumeHost volumeHost = host;
        Handler handler = volumeHost.handler;
        Event2 event = volumeHost.event;
        // Tag 1 marks a relative adjustment carrying the given direction; onSetVolumeTo uses tag 0
        // for an absolute volume.
        HandlerUtils.postOrRun(handler, new VolumeCommand(event, i, (byte) 1));
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        RemoteVolumeHost volumeHost = host;
        Handler handler = volumeHost.handler;
        Event2 event = volumeHost.event;
        HandlerUtils.postOrRun(handler, new VolumeCommand(event, volume, (byte) 0));
    }
}
