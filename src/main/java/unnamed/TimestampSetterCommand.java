/*
 * Protobuf-lite builder that sets the timestamp field on the TimestampRecord message it builds.
 */
package unnamed;

public final class TimestampSetterCommand extends com.google.protobuf.GeneratedMessageLite.Builder {
   public final void setTimestamp(long timestamp) {
      // The instance is written only after copyOnWrite returns.
      this.copyOnWrite();
      ((TimestampRecord)this.instance).setTimestamp(timestamp);
   }

   public TimestampSetterCommand(com.google.protobuf.GeneratedMessageLite message) {
      // The builder starts from the given message.
      super(message);
   }
}
