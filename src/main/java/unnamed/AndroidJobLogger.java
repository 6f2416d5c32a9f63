/*
 * Sends job log messages to Android's Log at error level under the "JobManager" tag, formatted
 * with String.format; logThrowable also attaches the throwable.
 */
package unnamed;

import android.util.Log;

public class AndroidJobLogger implements Logger2 {
   private static final String TAG = "JobManager";

   @Override
   public void log(String message, Object... args) {
      Log.e("JobManager", String.format(message, args));
   }

   @Override
   public void logThrowable(Throwable error, String message, Object... args) {
      Log.e("JobManager", String.format(message, args), error);
   }
}
