package unnamed;

import java.util.List;

public final class NamedItemList extends GeneratedMessageBase2 implements MessageAccessor {
   private static volatile MessageParser PARSER = null;
   private static final NamedItemList DEFAULT_INSTANCE = new NamedItemList();
   private int bitField0;
   private String name = "";
   private ProtoList items = EmptyFieldList.EMPTY;

   static {
      GeneratedMessageBase2.registerDefaultInstance(NamedItemList.class, DEFAULT_INSTANCE);
   }

   public static NamedItemList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dispatchMethod(int method, GeneratedMessageBase2 argument) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", ListItem.class};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new NamedItemList();
         case 4:
            return new MessageBuilderFactory(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(NamedItemList.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            throw null;
      }
   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final String getName() {
      return this.name;
   }

   public final List getItemsList() {
      return this.items;
   }
}
