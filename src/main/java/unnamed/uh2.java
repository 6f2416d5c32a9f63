package unnamed;

import com.birbit.android.jobqueue.Job;

public class uh2 extends brb {
   public byte d;
   public Job e;

   public uh2() {
      super(d8k.CALLBACK);
   }

   @Override
   public final void a() {
      this.e = null;
   }
}
