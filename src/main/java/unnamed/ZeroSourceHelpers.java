/*
 * Static helpers that each send a CueInput carrying Amount.ZERO to the target, wrapped in a
 * primary, secondary or tertiary payload. The target is cast to MessageSink, so it must also
 * implement that type or the cast throws ClassCastException.
 */
package unnamed;

public interface ZeroSourceHelpers extends StringCallback {
   static void sendZeroPrimary(ZeroSourceHelpers target) {
      Amount amount = Amount.ZERO;
      MessageSink sink = (MessageSink)target;
      sink.send(new CueInput(new PrimaryPayload(amount)));
   }

   static void sendZeroSecondary(ZeroSourceHelpers target) {
      Amount amount = Amount.ZERO;
      MessageSink sink = (MessageSink)target;
      sink.send(new CueInput(new SecondaryPayload(amount)));
   }

   static void sendZeroTertiary(ZeroSourceHelpers target) {
      Amount amount = Amount.ZERO;
      MessageSink sink = (MessageSink)target;
      sink.send(new CueInput(new TertiaryPayload(amount)));
   }
}
