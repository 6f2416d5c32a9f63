/*
 * Routes the asynchronous outcomes of SignProtocol calls into one Function1 class. The kind byte,
 * fixed at construction, picks both the operation and whether the value is a success result or a
 * failure. The stored callback is then handed to that operation's handler. Most kinds are error
 * paths that take a Throwable.
 */
package com.valtatix.sign.client;

import com.valtatix.android.Core;

import kotlin.jvm.functions.Function1;

// Forwards a SignProtocol result or error to the handler selected by kind.
public final class SignProtocolErrorHandler implements Function1 {
   /**
    * Kinds 2 and 6 are the only success handlers; they read a String and a Core.Model.Message.
    * Every other kind, including any value above 15, casts the value to Throwable.
    */
   public final byte kind;
   /**
    * Shared by every branch; it is the only state besides kind.
    */
   public final Function1 callback;

   public SignProtocolErrorHandler(Function1 callback, byte kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      Object object;
      // For kind 2 the String comes before the callback in the argument order. The value must
      // match the type its kind expects, or the cast throws.
      switch(this.kind) {
         case 0:
            object = SignProtocol$approveAuthenticate$1.onError(this.callback, (Throwable)value);
            return object;
         case 1:
            object = SignProtocol$approveSession$1.onError(this.callback, (Throwable)value);
            return object;
         case 2:
            object = SignProtocol$authenticate$1.onSuccess((String)value, this.callback);
            return object;
         case 3:
            object = SignProtocol$authenticate$1.onError(this.callback, (Throwable)value);
            return object;
         case 4:
            object = SignProtocol$connect$1.onError(this.callback, (Throwable)value);
            return object;
         case 5:
            object = SignProtocol$connect$2.onError(this.callback, (Throwable)value);
            return object;
         case 6:
            object = SignProtocol$decryptMessage$1.onSuccess(this.callback, (Core.Model.Message)value);
            return object;
         case 7:
            object = SignProtocol$decryptMessage$1.onError(this.callback, (Throwable)value);
            return object;
         case 8:
            object = SignProtocol$disconnect$1.onError(this.callback, (Throwable)value);
            return object;
         case 9:
            object = SignProtocol$emit$1.onError(this.callback, (Throwable)value);
            return object;
         case 10:
            object = SignProtocol$extend$1.onError(this.callback, (Throwable)value);
            return object;
         case 11:
            object = SignProtocol$rejectAuthenticate$1.onError(this.callback, (Throwable)value);
            return object;
         case 12:
            object = SignProtocol$rejectSession$1.onError(this.callback, (Throwable)value);
            return object;
         case 13:
            object = SignProtocol$request$1.onError(this.callback, (Throwable)value);
            return object;
         case 14:
            object = SignProtocol$respond$1.onError(this.callback, (Throwable)value);
            return object;
         default:
            object = SignProtocol$update$1.onError(this.callback, (Throwable)value);
            return object;
      }
   }
}
