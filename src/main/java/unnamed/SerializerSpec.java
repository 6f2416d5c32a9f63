/*
 * SpecBase variant whose withSerializer returns a new SerializerSpec. The owner, source, target,
 * format and handler are carried over and only the serializer changes.
 */
package unnamed;

public final class SerializerSpec extends SpecBase {
   @Override
   public final SpecBase withSerializer(Serializer<Object> serializer) {
      return new SerializerSpec(this.owner, this.source, this.target, this.format, serializer, this.handler);
   }

   public SerializerSpec(SpecOwner owner, SpecSource source, SpecTarget target, SpecFormat format, Serializer serializer, SpecHandler handler) {
      super(owner, source, target, format, serializer, handler);
   }
}
