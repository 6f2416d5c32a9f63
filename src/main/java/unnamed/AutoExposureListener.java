/*
 * Completes the shared deferred with 0 once a capture result reports exposure compensation 0 and,
 * if an auto-exposure state is present, that state is 2, 3 or 4 (CONVERGED, LOCKED or
 * FLASH_REQUIRED in Camera2).
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import kotlinx.coroutines.CompletableDeferred;

public final class AutoExposureListener implements PlaybackListener {
   public final CompletableDeferred deferred;

   public AutoExposureListener(CompletableDeferred deferred) {
      this.deferred = deferred;
   }

   @Override
   public final void onCueRemoved(FrameRequest externalId, long timeMs, EventData eventData) {
      Integer zero = 0;
      FrameMetadata frameMetadata = eventData.frameMetadata;
      CaptureResult.Key<Integer> stateKey = CaptureResult.CONTROL_AE_STATE;
      Integer aeState = frameMetadata.captureResult.get(stateKey);
      CaptureResult.Key<Integer> compensationKey = CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION;
      Integer compensation = frameMetadata.captureResult.get(compensationKey);
      CompletableDeferred deferred = this.deferred;
      if (aeState != null && compensation != null) {
         int state = aeState;
         // Any other reported state leaves the deferred pending for a later result.
         if ((state == 2 || state == 3 || state == 4) && compensation.intValue() == 0) {
            deferred.complete(zero);
            return;
         }
      } else if (compensation != null && compensation.intValue() == 0) {
         deferred.complete(zero);
      }

   }
}
