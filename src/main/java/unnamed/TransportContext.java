/*
 * Immutable value naming a transport backend, optional extras bytes and a Priority. builder starts
 * a RecordingSession preset to DEFAULT priority, and withPriority uses it to copy this value with
 * a new priority. equals, hashCode and toString treat extras by content.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import unnamed.transport.RecordingSession;

import java.util.Arrays;

public final class TransportContext {
   public final String backendName;
   public final byte[] extras;
   public final Priority priority;

   public TransportContext(String backendName, byte[] extras, Priority priority) {
      this.backendName = backendName;
      this.extras = extras;
      this.priority = priority;
   }

   public static RecordingSession builder() {
      RecordingSession builder = new RecordingSession();
      Priority priority = Priority.DEFAULT;
      builder.priority = priority;
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TransportContext)) {
         return false;
      } else {
         TransportContext that = (TransportContext)other;
         // backendName and priority are dereferenced directly, so they must be non-null; extras
         // may be null, and Arrays.equals treats two nulls as equal.
         boolean sameName = this.backendName.equals(that.backendName);
         boolean notEqual = false;
         boolean equal = notEqual;
         if (sameName) {
            equal = notEqual;
            if (Arrays.equals(this.extras, that.extras)) {
               equal = notEqual;
               if (this.priority.equals(that.priority)) {
                  equal = true;
               }
            }
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // Chains each field's hash with XOR and the factor 1000003, using Arrays.hashCode so that
      // equal byte contents give equal hashes and null extras hash to 0.
      return ((this.backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003 ^ this.priority.hashCode();
   }

   @Override
   public final String toString() {
      byte[] extras = this.extras;
      String encodedExtras;
      if (extras == null) {
         encodedExtras = "";
      } else {
         // Flag 2 is Base64.NO_WRAP, so long extras stay on one line, while null extras print as
         // an empty string.
         encodedExtras = Base64.encodeToString(extras, 2);
      }

      StringBuilder builder = new StringBuilder("TransportContext(");
      builder.append(this.backendName);
      builder.append(", ");
      builder.append(this.priority);
      builder.append(", ");
      return BuilderFinisher.finish(builder, encodedExtras, ")");
   }

   public final TransportContext withPriority(Priority priority) {
      RecordingSession builder = builder();
      builder.setBackendName(this.backendName);
      if (priority != null) {
         builder.priority = priority;
         builder.extras = this.extras;
         return builder.build();
      } else {
         // A null priority is passed to reportNull and, if that call returns, the method returns
         // null instead of a copy.
         Errors2.reportNull("Null priority");
         return null;
      }
   }
}
