/*
 * Consumer whose kind byte selects its action. Kind 0 stores the supplied string as a key in a
 * HashMap, mapped to a fixed entry. Any other kind writes profiling info for a process id as JSON
 * into a file for the given session.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class ProfilingInfoConsumer implements Consumer {
   public final byte kind;
   public final Object first;
   public final Object second;

   public ProfilingInfoConsumer(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void accept(Object value) {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
      case 0: {
         Map map = (HashMap) first;
         NamedEntry entry = (NamedEntry) second;
         // An existing key is overwritten, so the last call for a name wins.
         map.put((String) value, entry);
         return;
      }
      default: {
         SessionMetadataStore store = (SessionMetadataStore) first;
         String sessionId = (String) second;
         Integer pid = (Integer) value;
         MetadataPersistence persistence = store.metadata;
         int intValue = pid;
         // The process id is wrapped in a state object and then in a record, and that record is
         // encoded as the JSON text.
         ProfilingState state = new ProfilingState(intValue);
         ProfilingInfoRecord record = new ProfilingInfoRecord(state);
         try {
            String json = JsonEncoder.DEFAULT.encode(record);
            // The text goes to the session file named "profiling-manager-info" for this session
            // id.
            MetadataPersistence.writeTextFile(persistence.fileStore.getSessionFile(sessionId, "profiling-manager-info"), json);
         } catch (IOException e) {
            // Write failures are logged with the session id and swallowed, so the caller never
            // sees the IOException.
            Log.w("FirebaseCrashlytics", "Could not persist Profiling Manager info " + sessionId, e);
         }
         return;
      }
      }
   }
}
