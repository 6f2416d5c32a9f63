/*
 * Protocol Buffers lite message holding one repeated items list. The static block registers the
 * shared default instance with GeneratedMessageBase, and parseFrom hands that instance to the base
 * parser. dynamicMethod answers the runtime's opcode requests for new instances, builders, message
 * info, the default instance and the parser.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.util.List;

/**
 * Protocol Buffers containing list of items
 */
public final class ItemListMessage extends GeneratedMessageBase {

   private Internal.ProtobufList items = emptyProtobufList();
   private static final ItemListMessage defaultInstance = new ItemListMessage();

   public static ItemListMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ItemListMessage) parseFrom(defaultInstance, data, extensionRegistry);
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, defaultInstance);
   }

   public final List getItems() {
      return items;
   }

   @Override
   public final Object dynamicMethod(int opcode) {
      // After subtracting one, opcode 1 returns the initialized flag 1, 3 the message info, 4 a
      // new message, 5 a builder, 6 the default instance and 7 the parser; any other opcode
      // throws.
      switch (opcode - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = {""};
            ItemListMessage message = ItemListMessage.defaultInstance;
            return new RawMessageInfo(message, "", objects);
         case 3:
            return new ItemListMessage();
         case 4:
            return new ProtoMessageBuilder(ItemListMessage.defaultInstance);
         case 5:
            return ItemListMessage.defaultInstance;
         case 6:
            // The parser is built lazily with double-checked locking, and the volatile field makes
            // the stored parser visible to other threads, so only one is created.
            Parser parser = ItemListMessage.parser;
            if (parser == null) {
               synchronized (ItemListMessage.class) {
                  parser = ItemListMessage.parser;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(ItemListMessage.defaultInstance);
                     ItemListMessage.parser = parser;
                  }
               }
            }
            return parser;
      }
      throw null;
   }
   private static volatile Parser parser;
}
