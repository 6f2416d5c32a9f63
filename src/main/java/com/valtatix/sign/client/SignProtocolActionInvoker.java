/*
 * Defers one SignProtocol operation as a no-argument Function0. The params and callback are bound
 * at construction, and invoke runs the execute step of the operation chosen by kind. Because
 * params is stored under the base Sign.Params type, each branch narrows it to the subtype its
 * operation needs.
 */
package com.valtatix.sign.client;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs the SignProtocol action selected by kind with its params.
public final class SignProtocolActionInvoker implements Function0 {
   /**
    * Values 0 to 9 map to specific operations, and any other value runs the update action.
    */
   public final byte kind;
   /**
    * Handed unchanged to whichever execute method is selected; it is the same object for every
    * kind.
    */
   public final Function1 callback;
   public final Sign.Params params;

   public SignProtocolActionInvoker(Function1 callback, Sign.Params params, byte kind) {
      this.kind = kind;
      this.callback = callback;
      this.params = params;
   }

   @Override
   public final Object invoke() {
      Object object;
      // For example, kind 3 casts params to ConnectParams and calls the second connect step, while
      // kind 2 expects Sign.Params.Connect. A params object of the wrong subtype throws
      // ClassCastException.
      switch(this.kind) {
         case 0:
            object = SignProtocol$approveAuthenticate$1.execute(this.callback, (Sign.Params.ApproveAuthenticate)this.params);
            return object;
         case 1:
            object = SignProtocol$approveSession$1.execute(this.callback, (Sign.Params.Approve)this.params);
            return object;
         case 2:
            object = SignProtocol$connect$1.execute(this.callback, (Sign.Params.Connect)this.params);
            return object;
         case 3:
            object = SignProtocol$connect$2.execute(this.callback, (Sign.Params.ConnectParams)this.params);
            return object;
         case 4:
            object = SignProtocol$disconnect$1.execute(this.callback, (Sign.Params.Disconnect)this.params);
            return object;
         case 5:
            object = SignProtocol$emit$1.execute(this.callback, (Sign.Params.Emit)this.params);
            return object;
         case 6:
            object = SignProtocol$extend$1.execute(this.callback, (Sign.Params.Extend)this.params);
            return object;
         case 7:
            object = SignProtocol$rejectAuthenticate$1.execute(this.callback, (Sign.Params.RejectAuthenticate)this.params);
            return object;
         case 8:
            object = SignProtocol$rejectSession$1.execute(this.callback, (Sign.Params.Reject)this.params);
            return object;
         case 9:
            object = SignProtocol$respond$1.execute(this.callback, (Sign.Params.Response)this.params);
            return object;
         default:
            object = SignProtocol$update$1.execute(this.callback, (Sign.Params.Update)this.params);
            return object;
      }
   }
}
