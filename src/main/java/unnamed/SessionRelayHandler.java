/*
 * Builder-style wrapper that sets the key data or the key value on its wrapped KeyProto. Each
 * setter calls copyOnWrite before it changes instance.
 */
package unnamed;

public final class SessionRelayHandler extends BaseAdapterWrapper {
   public SessionRelayHandler(ProtoMessage7 message) {
      super(message);
   }

   public final void relayEvent(KeyDataProto value) {
      this.copyOnWrite();
      KeyProto.setKeyData((KeyProto)this.instance, value);
   }

   public final void relayAck(ArrayByteString2 value) {
      this.copyOnWrite();
      KeyProto.setKeyValue((KeyProto)this.instance, value);
   }
}
