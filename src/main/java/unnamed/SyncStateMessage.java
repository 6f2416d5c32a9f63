/*
 * Protobuf lite message with address, detail, ttl and extra fields, whose default instance is
 * registered at class load. dynamicMethod answers by method - 1 with the initialized byte, message
 * info, a new instance, a builder, the default instance or the parser. Any other value, including
 * 1, raises a NullPointerException through throw null.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SyncStateMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile Parser PARSER;
   private static final SyncStateMessage DEFAULT_INSTANCE;
   private int bitField0_;
   private ProtoSettings4 address_;
   private SyncDetail detail_;
   private int ttl_;
   private SyncExtra extra_;

   static {
      SyncStateMessage instance = new SyncStateMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(SyncStateMessage.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch(method - 1) {
      case 0:
         return (byte) 1;
      case 2:
         // Protobuf uses the verifier entry in the descriptor array to check enum values.
         Object[] objects = new Object[]{"", "", "", "", EnumVerifiers.VERIFIER, ""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new SyncStateMessage();
      case 4:
         return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Lazily creates the shared parser.
         Parser parser = PARSER;
         // Double-checked locking: the volatile field is read again inside the lock, so two
         // threads never each create a parser.
         if (parser == null) {
            synchronized(SyncStateMessage.class) {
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
}
