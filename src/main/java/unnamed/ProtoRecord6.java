/*
 * Defines a message type on GeneratedMessageLite whose dynamicMethod answers the runtime's
 * requests by code. Depending on the code it returns 1 as the initialized marker, message schema
 * info, a new instance, a builder, the default instance, or a lazily built parser. The static
 * block creates and registers the default instance when the class loads, so the runtime can find
 * it by class.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Parser;

public final class ProtoRecord6 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ProtoRecord6 defaultInstance;
   /**
    * Volatile, so a parser published inside the lock is seen fully built by threads that read it
    * without locking.
    */
   private static volatile Parser parser;
   private String label_ = "";
   private int flags_;
   private int count_;
   private int unknownVarint;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite other) {
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", "", ""};
         return newMessageInfo(defaultInstance,
                 "",
                 objects);
      case 3:
         return new ProtoRecord6();
      case 4:
         return new ProtoMessageBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      case 6:
         // Double-checked lazy creation of the shared parser
         Parser result = parser;
         if (result == null) {
            synchronized(ProtoRecord6.class) {
               result = parser;
               if (result == null) {
                  result = new DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      default:
         throw null;
      }
   }

   static {
      ProtoRecord6 instance = new ProtoRecord6();
      defaultInstance = instance;
      GeneratedMessageLite.registerDefaultInstance(ProtoRecord6.class, instance);
   }
}
