/*
 * Runs one action on a shared CallState2, chosen by a byte fixed at construction: 0 calls start, 1
 * calls stop, and any other value tears the call down.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
   public final byte mode;
   public final CallState2 state;

   public DispatchRunnable3(CallState2 callState2, byte mode) {
      this.mode = mode;
      this.state = callState2;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      CallState2 callState2 = this.state;
      switch (mode) {
         case 0:
            callState2.start();
            return;
         case 1:
            callState2.stop();
            return;
         default:
            CallSession session = callState2.session;
            if (session != null) {
               session.close();
            }

            // onIdle fires only when nothing was pending, so the clear below must come after this
            // check, or the listener would fire every time.
            if (callState2.pendingRequest == null) {
               callState2.listener.onIdle();
            }

            callState2.pendingRequest = null;
            return;
      }
   }
}
