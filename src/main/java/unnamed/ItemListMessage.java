package unnamed;

import java.util.List;

/**
 * Protocol Buffers containing list of items
 */
public final class ItemListMessage extends ProtoMessageBase {

   private ProtoList items = ProtoLists.EMPTY;
   private static final ItemListMessage defaultInstance = new ItemListMessage();

   public static ItemListMessage parseFrom(byte[] data, ExtensionRegistry extensionRegistry) {
      return (ItemListMessage) parsePartial(defaultInstance, data, extensionRegistry);
   }

   static {
      ProtoMessageBase.registerDefault(ItemListMessage.class, defaultInstance);
   }

   public final List getItems() {
      return items;
   }

   @Override
   public final Object dynamicMethod(int opcode) {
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
            return new MessageBuilder(ItemListMessage.defaultInstance);
         case 5:
            return ItemListMessage.defaultInstance;
         case 6:
            ProtoParser parser = ItemListMessage.parser;
            if (parser == null) {
               synchronized (ItemListMessage.class) {
                  parser = ItemListMessage.parser;
                  if (parser == null) {
                     parser = new RawParser(ItemListMessage.defaultInstance);
                     ItemListMessage.parser = parser;
                  }
               }
            }
            return parser;
      }
      throw null;
   }
   private static volatile ProtoParser parser;
}
