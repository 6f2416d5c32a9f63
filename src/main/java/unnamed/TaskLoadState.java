/*
 * Guava future tied to a Play services Task: the task is dropped once the future completes, and
 * while pending its string form describes the future.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.AbstractFuture;

public final class TaskLoadState extends AbstractFuture {
   public Task task;

   @Override
   public final void afterDone() {
      this.task = null;
   }

   @Override
   public final String pendingToString() {
      Task current = this.task;
      String description;
      if (current == null) {
         // A cleared or missing task yields an empty description.
         description = "";
      } else {
         description = current.toString();
      }

      return description;
   }
}
