/*
 * Runnable that calls one scheduled GroupCallService method, chosen by the action byte: 0 runs the
 * check, 1 the refresh, and 2 the stop through the static helper.
 */
package unnamed;

import one.mixin.android.webrtc.GroupCallService;

public final class GroupCallTask implements Runnable {
   public final byte action;
   public final GroupCallService service;

   public GroupCallTask(GroupCallService service, byte action) {
      this.action = action;
      this.service = service;
   }

   public final void run() {
      switch(this.action) {
         case 0:
            this.service.onScheduledCheck();
            break;
         case 1:
            this.service.onScheduledRefresh();
            break;
         case 2:
            GroupCallService.onScheduledStop(this.service);
            break;
         // Any unknown action code falls back to the same check as action 0.
         default:
            this.service.onScheduledCheck();
      }
   }
}
