/*
 * Protobuf-lite message whose dynamicMethod answers the runtime's requests by code: a fixed
 * initialized flag, message info, a fresh instance, a builder, the shared default instance or a
 * lazily built parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage6 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private int count_;
   private NestedMessage config_;
   private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
   private static volatile Parser PARSER;
   private int bitField0_;

   static {
      // Registering in the static initializer lets the protobuf runtime find the default instance
      // by class.
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite argument) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", ProtoConstants.VERIFIER, ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage6();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            // Double-checked locking on the volatile PARSER field builds at most one parser, even
            // under concurrent first calls.
            if (parser == null) {
               synchronized (ProtoMessage6.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         default:
            // Codes with no case, such as 2, throw NullPointerException.
            throw null;
      }
   }
}
