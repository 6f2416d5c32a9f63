/*
 * Turns each camera-availability callback into a yo2 wrapping the camera id and sends it into the
 * producer scope's channel with trySendBlocking, which blocks the callback thread until the
 * channel accepts it or is closed.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
   public final ProducerScope scope;

   public CameraAvailabilityCallback(ProducerScope scope) {
      this.scope = scope;
   }

   @Override
   public final void onCameraAvailable(String cameraId) {
      cameraId.getClass();
      yo2.a(cameraId);
      yo2 id = new yo2(cameraId);
      ChannelsKt.trySendBlocking(this.scope, id);
   }
}
