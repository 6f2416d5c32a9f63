/*
 * Protocol buffers lite message with header, body and footer sub-messages. Its default instance is
 * registered with the runtime when the class loads. The static setters store a header or body on
 * the given message and set its presence bit: 1 for header, 2 for body.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class PairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private int bitField0_;
   private PairHeaderMessage header_;
   private PairBodyMessage body_;
   private PairFooterMessage footer_;
   private static final PairMessage defaultInstance = new PairMessage();

   static {
      GeneratedMessageLite.registerDefaultInstance(PairMessage.class, defaultInstance);
   }

   public static ProtoMessageBuilder newBuilder() {
      return (ProtoMessageBuilder)defaultInstance.createBuilder();
   }

   public static void setHeader(PairMessage message, PairHeaderMessage header) {
      message.header_ = header;
      message.bitField0_ |= 1;
   }

   public static void setBody(PairMessage message, PairBodyMessage body) {
      message.body_ = body;
      message.bitField0_ |= 2;
   }

   // Answers the message runtime's requests by their kind.
   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite other) {
      // Shifts method down by one: 1 gives byte 1, 3 the message info, 4 a new message, 5 a
      // builder, and 6 the default instance. Any other value, such as 2, gives null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
      case 3:
         return new PairMessage();
      case 4:
         return new ProtoMessageBuilder(defaultInstance);
      case 5:
         return defaultInstance;
      default:
         return null;
      }
   }
}
