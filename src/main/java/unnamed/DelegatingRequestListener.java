/*
 * Forwards request-finished callbacks to another Cronet listener, reporting that listener's
 * executor both to the superclass constructor and from getExecutor, so callbacks run on the
 * wrapped listener's executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.RequestFinishedInfo;

public final class DelegatingRequestListener extends RequestFinishedInfo.Listener {
   public final RequestFinishedInfo.Listener listener;

   public DelegatingRequestListener(RequestFinishedInfo.Listener listener) {
      super(listener.getExecutor());
      this.listener = listener;
   }

   @Override
   public final Executor getExecutor() {
      return this.listener.getExecutor();
   }

   @Override
   public final void onRequestFinished(RequestFinishedInfo requestInfo) {
      this.listener.onRequestFinished(requestInfo);
   }
}
