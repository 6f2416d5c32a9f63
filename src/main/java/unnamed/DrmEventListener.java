/*
 * Forwards each MediaDrm event to the session controller's Handler as a message whose what is the
 * event code and whose obj is the session id. The handling therefore runs on that handler's
 * thread. The owner argument is not stored.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventListener implements MediaDrm.OnEventListener {
   public final DrmSource source;

   public DrmEventListener(PermissionRequestBuilder owner, DrmSource source) {
      this.source = source;
   }

   @Override
   public final void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
      // The source's session manager must be a DrmSessionController, or the cast throws.
      Handler handler = ((DrmSessionController)this.source.sessionManager).handler;
      handler.obtainMessage(event, sessionId).sendToTarget();
   }
}
