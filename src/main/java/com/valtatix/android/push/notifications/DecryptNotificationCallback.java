/*
 * Adapts the outcome of notification decryption into one Kotlin Function1 class. Each instance
 * handles one outcome, fixed by the kind byte, and forwards its service and scope with the value
 * to the matching handler.
 */
package com.valtatix.android.push.notifications;

import com.valtatix.android.Core;

import kotlin.jvm.functions.Function1;

import unnamed.DecryptionScope;

// Dispatches to the decryptNotification success or failure callback by kind.
public final class DecryptNotificationCallback implements Function1 {
   public final byte kind;
   public final PushMessagingService service;
   public final DecryptionScope scope;

   public DecryptNotificationCallback(PushMessagingService service, DecryptionScope scope, byte kind) {
      this.kind = kind;
      this.service = service;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object value) {
      Object object;
      // Kind 0 expects a Core.Model.Message; any other kind treats the value as a Throwable, so a
      // value that does not match its kind fails the cast.
      switch(this.kind) {
         case 0:
            object = PushMessagingService$decryptNotification$1$1.onSuccess(this.service, this.scope, (Core.Model.Message)value);
            return object;
         default:
            object = PushMessagingService$decryptNotification$1$1.onError(this.service, this.scope, (Throwable)value);
            return object;
      }
   }
}
