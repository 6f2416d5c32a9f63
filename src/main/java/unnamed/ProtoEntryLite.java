/*
 * Protobuf-lite message with an int value and a presence bit field, registered as the default
 * instance at class load so that lookups by class find it.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoEntryLite extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private int value;
   private int bitField0;
   private static final ProtoEntryLite DEFAULT_INSTANCE = new ProtoEntryLite();

   static {
      registerDefaultInstance(ProtoEntryLite.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite other) {
      // Dispatches on method minus one. 0 reports initialized as 1, 2 gives the message info, 3 a
      // fresh message, 4 a builder over the default, and 5 the default; any other index returns
      // null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", ""});
         case 3:
            return new ProtoEntryLite();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
