/*
 * Implements SessionProxy by passing every call straight to the SessionDelegate given at
 * construction and returning whatever it returns, with no checks, caching or argument changes.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingMediaSession extends SessionProxy {
   /**
    * Receives each forwarded call; the wrapper keeps no other state, so its behaviour, including
    * what happens on null arguments, is entirely the delegate's.
    */
   public final SessionDelegate delegate;

   public ForwardingMediaSession(SessionDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final String getPackageName() {
      return this.delegate.getPackageName();
   }

   @Override
   public final void sendCommand(String name, String kind, Bundle extras) {
      this.delegate.sendCommand(name, kind, extras);
   }

   @Override
   public final String getTag() {
      return this.delegate.getTag();
   }

   @Override
   public final String getLaunchPendingIntent() {
      return this.delegate.getLaunchPendingIntent();
   }

   @Override
   public final void setExtras(Bundle extras) {
      this.delegate.setExtras(extras);
   }

   @Override
   public final void setMediaId(String mediaId) {
      this.delegate.setMediaId(mediaId);
   }

   @Override
   public final void setQueueTitle(String title) {
      this.delegate.setQueueTitle(title);
   }

   @Override
   public final long getFlags() {
      return this.delegate.getFlags();
   }

   @Override
   public final int getRatingType(String hintReason) {
      return this.delegate.getRatingType(hintReason);
   }

   @Override
   public final String getErrorMessage() {
      return this.delegate.getErrorMessage();
   }

   @Override
   public final Map getOptions(String page, String cause, boolean retryAfter) {
      // Passes page, cause and retryAfter in the order received; the raw Map comes back exactly as
      // the delegate returned it.
      return this.delegate.getOptions(page, cause, retryAfter);
   }

   @Override
   public final void sendCustomAction(String adItemGroupId, String adItemId, Bundle adGroupId) {
      this.delegate.sendCustomAction(adItemGroupId, adItemId, adGroupId);
   }

   @Override
   public final List getQueue(String page, String cause) {
      // The same pass-through for the queue; the raw List is returned unchanged.
      return this.delegate.getQueue(page, cause);
   }
}
