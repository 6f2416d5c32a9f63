/*
 * Wraps a SessionPing listener as a Function1 so the ping outcome arrives through one class. Kind
 * 0 treats the value as the success String, and any other kind treats it as the failure Throwable.
 */
package com.valtatix.sign.client;

import kotlin.jvm.functions.Function1;

// Forwards a ping result or error to the session ping listener.
public final class SessionPingCallback implements Function1 {
   public final byte kind;
   public final Sign.Listeners.SessionPing listener;

   public SessionPingCallback(Sign.Listeners.SessionPing listener, byte kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object value) {
      Object object;
      switch(this.kind) {
         case 0:
            object = SignProtocol$ping$1.onSuccess(this.listener, (String)value);
            return object;
         default:
            object = SignProtocol$ping$1.onError(this.listener, (Throwable)value);
            return object;
      }
   }
}
