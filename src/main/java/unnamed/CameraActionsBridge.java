/*
 * Forwards dismiss actions to the owning session's controller: close stops it, and resumeIfActive
 * resumes it only while the session's dispatcher reference is set.
 */
package unnamed;

public final class CameraActionsBridge implements DismissCallback {
   public final CameraSession owner;

   public CameraActionsBridge(CameraSession owner) {
      this.owner = owner;
   }

   public final void close() {
      CameraController controller = this.owner.controller;
      controller.stop();
   }

   public final void resumeIfActive() {
      CameraSession owner = this.owner;
      if ((GuardedDispatcher)owner.dispatcherRef.get() != null) {
         CameraController controller = owner.controller;
         controller.resume();
      }
   }
}
