/*
 * Serializes and deserializes BlockhashValue with the kotlinx.serialization structure API as a
 * two-element structure: element 0 is the string blockhash and element 1 is the long
 * lastValidBlockHeight. The static block builds the one descriptor that every method shares.
 * getChildren supplies the element serializers in the same index order. While decoding, a bitmask
 * records which elements were present, and that mask goes to the BlockhashValue constructor along
 * with the values.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BlockhashValueSerializer implements ChildProvider {
   public static final BlockhashValueSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      BlockhashValueSerializer serializer = new BlockhashValueSerializer();
      INSTANCE = serializer;
      // The element count of 2 must match the two addElement calls below, and false marks each
      // element as not optional.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("org.sol4kt.rpc.BlockhashValue", serializer, 2);
      pluginDescriptor.addElement("blockhash", false);
      pluginDescriptor.addElement("lastValidBlockHeight", false);
      descriptor = (SerialDescriptor)pluginDescriptor;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      String blockhash = null;
      long lastValidBlockHeight = 0L;
      // Bit 1 records blockhash and bit 2 records lastValidBlockHeight, so for input holding only
      // lastValidBlockHeight the mask is 2 and blockhash stays null.
      int seenMask = 0;

      while (true) {
         int index;
         // decodeElementIndex returns -1 once the structure is exhausted; the outer loop never
         // repeats because it returns right after this inner loop.
         while ((index = composite.decodeElementIndex(descriptor)) != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               lastValidBlockHeight = composite.decodeLongElement(descriptor, 1);
               seenMask |= 2;
            } else {
               blockhash = composite.decodeStringElement(descriptor, 0);
               seenMask |= 1;
            }
         }

         composite.endStructure(descriptor);
         return new BlockhashValue(lastValidBlockHeight, seenMask, blockhash);
      }
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      BlockhashValue blockhashValue = (BlockhashValue)value;
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeStringElement(descriptor, 0, blockhashValue.blockhash);
      composite.encodeLongElement(descriptor, 1, blockhashValue.lastValidBlockHeight);
      composite.endStructure(descriptor);
   }

   @Override
   public KSerializer[] getChildren() {
      return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
   }
}
