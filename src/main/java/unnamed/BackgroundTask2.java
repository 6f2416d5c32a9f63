/*
 * Adapts AsyncTask to two hooks: runInBackground runs on the worker thread and yields null, and
 * onFinished runs after the result is posted back.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class BackgroundTask2 extends AsyncTask {
   public abstract void runInBackground();

   public abstract void onFinished();

   @Override
   public final Object doInBackground(Object[] params) {
      this.runInBackground();
      return null;
   }

   @Override
   public final void onCancelled(Object result) {
      // Cancellation stops at the superclass, so onFinished is not called for a cancelled task.
      super.onCancelled((Void)result);
   }

   @Override
   public final void onPostExecute(Object result) {
      super.onPostExecute((Void)result);
      this.onFinished();
   }
}
