/*
 * Protobuf-lite message holding a name string and a repeated list of ListItemMessage items,
 * exposed through read-only getters. The generated runtime reaches everything else through
 * dynamicMethod, which, by requested code, returns the initialization marker, the message schema,
 * a new instance, a builder, the shared default instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class NamedItemList extends GeneratedMessageBase2 implements MessageLiteOrBuilder {
   private static volatile Parser PARSER = null;
   private static final NamedItemList DEFAULT_INSTANCE = new NamedItemList();
   private int bitField0;
   private String name = "";
   private Internal.ProtobufList items = emptyProtobufList();

   static {
      // Registering the default instance at class load lets the runtime look it up by class.
      GeneratedMessageBase2.registerDefaultInstance(NamedItemList.class, DEFAULT_INSTANCE);
   }

   public static NamedItemList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase2 argument) {
      // Each case is the requested code minus one; codes with no case, such as 2, reach throw null
      // and so raise NullPointerException.
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", ListItemMessage.class};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new NamedItemList();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               // Double-checked locking on the volatile PARSER makes concurrent first calls create
               // and share a single parser.
               synchronized(NamedItemList.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
