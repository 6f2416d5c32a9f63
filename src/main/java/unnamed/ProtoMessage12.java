/*
 * Protobuf lite message with six integer fields and a presence bitfield. All of its behaviour goes
 * through dynamicMethod, which the GeneratedMessageLite base calls with an operation code.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage12 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ProtoMessage12 DEFAULT_INSTANCE = new ProtoMessage12();
   private int bitField0;
   private int flags;
   private int height;
   private int width;
   private int durationMs;
   private int format;
   private int quality;
   private static volatile Parser PARSER;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite other) {
      // After subtracting 1, 0 returns the initialised state 1, 2 the message info built from the
      // field table, 3 a new instance, 4 a builder, 5 the shared default and 6 the parser.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", ProtoConstants.FLAGS_VERIFIER, "", ProtoConstants.HEIGHT_VERIFIER, "", "", "", ""};
            ProtoMessage12 defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
         case 3:
            return new ProtoMessage12();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The parser is created lazily, with a second check under the class lock so callers
            // that raced past the first check share one instance.
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ProtoMessage12.class) {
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

   static {
      // Registering the default instance lets the lite runtime find it by class.
      GeneratedMessageLite.registerDefaultInstance(ProtoMessage12.class, DEFAULT_INSTANCE);
   }
}
