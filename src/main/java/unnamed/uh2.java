/*
 * Job-queue message of type CALLBACK. When recycled, it drops its Job reference so a reused
 * message does not keep the old job alive.
 */
package unnamed;

import com.birbit.android.jobqueue.Job;

public class uh2 extends com.birbit.android.jobqueue.messaging.Message {
   public byte d;
   public Job e;

   public uh2() {
      super(com.birbit.android.jobqueue.messaging.Type.CALLBACK);
   }

   @Override
   public final void onRecycled() {
      this.e = null;
   }
}
