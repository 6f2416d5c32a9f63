package unnamed;

public final class TimestampSetterCommand extends BaseAdapterWrapper {
   public final void setTimestamp(long timestamp) {
      // The target is written only after ensureMutable returns.
      this.ensureMutable();
      ((TimestampRecord)this.target).setTimestamp(timestamp);
   }

   public TimestampSetterCommand(WrappedMessage message) {
      super(message);
   }
}
