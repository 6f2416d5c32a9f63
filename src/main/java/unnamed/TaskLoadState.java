package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskLoadState extends FutureBase {
   public Task task;

   @Override
   public final void afterDone() {
      // Drops the task once done so it no longer stays referenced.
      this.task = null;
   }

   @Override
   public final String pendingToString() {
      Task current = this.task;
      String description;
      // No task gives an empty string.
      if (current == null) {
         description = "";
      } else {
         description = current.toString();
      }

      return description;
   }
}
