/*
 * Callable that runs one of two steps on a SharedPrefsMigration, chosen by kind. Kind 0 clears
 * every key the preferences hold and commits synchronously. Any other kind reopens the preferences
 * and returns a Boolean.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.Callable;

public final class PrefsTask implements Callable {
   public final byte kind;
   public final SharedPrefsMigration holder;

   public PrefsTask(SharedPrefsMigration holder, byte kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object call() {
      byte kind = this.kind;
      SharedPrefsMigration holder = this.holder;
      switch (kind) {
         case 0: {
            Set<String> keys = holder.sharedPreferences.getAll().keySet();
            SharedPreferences.Editor editor = holder.sharedPreferences.edit();
            for (String key : keys) {
               editor.remove(key);
            }
            // commit blocks until the write finishes and returns false on failure, which is only
            // logged; the call still returns null.
            if (!editor.commit()) {
               Logs.warn("Failed to remove migrated SharedPreferences keys: ".concat(String.valueOf(holder.name)));
            }
            return null;
         }
         default:
            // reopens the preferences and reports whether any entries are left
            holder.sharedPreferences = holder.context.getSharedPreferences(holder.name, 0);
            return !holder.sharedPreferences.getAll().isEmpty();
      }
   }
}
