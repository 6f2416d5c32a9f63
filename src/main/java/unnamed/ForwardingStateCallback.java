/*
 * Reports connection outcomes from a StateCallbackTask to the owning ServiceClient's callbacks.
 */
package unnamed;

import android.os.Bundle;

public final class ForwardingStateCallback extends StateCallbackTask {
   public final ServiceClient callbackOwner;

   public ForwardingStateCallback(ServiceClient owner, int countryId, Bundle name) {
      super(owner, countryId, name);
      this.callbackOwner = owner;
   }

   @Override
   public final boolean onPlay() {
      // onPlay always reports SUCCESS and returns true; onPlayItem forwards whatever outcome it is
      // given.
      callbackOwner.callbacks.onResult(ConnectionOutcome.SUCCESS);
      return true;
   }

   @Override
   public final void onPlayItem(ConnectionOutcome request) {
      callbackOwner.callbacks.onResult(request);
      System.currentTimeMillis();
   }
}
