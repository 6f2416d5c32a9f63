/*
 * Protobuf-lite style message with three string fields and a presence bit field. It registers a
 * single default instance when the class loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class FourStringMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
   private static final FourStringMessage DEFAULT_INSTANCE = new FourStringMessage();
   private int bitField0;
   private String firstValue = "";
   private String secondValue = "";
   private String thirdValue = "";

   static {
      GeneratedMessageBase.registerDefaultInstance(FourStringMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            return new FourStringMessage();
         }
         Object[] fieldNames = {"", "", "", ""};
         return new MessageInfo(DEFAULT_INSTANCE,
               "",
               fieldNames);
      }
      return (byte) 1;
   }
}
