/*
 * A media VolumeProvider that forwards volume requests to a VolumeController. Each callback wraps
 * the value and the controller's event in a VolumeTask and posts it through HandlerUtils with the
 * controller's handler, so the work runs there instead of on the calling thread.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class SessionVolumeProvider extends VolumeProvider {
    public final VolumeController controller;

    @Override
    public final void onSetVolumeTo(int volume) {
        VolumeController controller = this.controller;
        Handler handler = controller.handler;
        VolumeEvent event = controller.event;
        // Tag 0 marks an absolute volume, set-to; tag 1 below marks a relative adjustment.
        HandlerUtils.post(handler, new VolumeTask(event, volume, (byte) 0));
    }

    @Override
    public final void onAdjustVolume(int direction) {
        VolumeController controller = this.controller;
        Handler handler = controller.handler;
        VolumeEvent event = controller.event;
        // direction is passed through as given; any scaling is left to VolumeTask.
        HandlerUtils.post(handler, new VolumeTask(event, direction, (byte) 1));
    }

    public SessionVolumeProvider(VolumeController controller, int volumeControl, int maxVolume, int currentVolume, String controlId) {
        this.controller = controller;
        super(volumeControl, maxVolume, currentVolume, controlId);
    }
}
