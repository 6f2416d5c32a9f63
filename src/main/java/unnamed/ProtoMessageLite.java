/*
 * Protobuf-lite message of five boolean flags plus a presence bit field. dynamicMethod answers the
 * runtime's requests for schema, instances, builders and the parser. The default instance is
 * registered when the class loads. The parser is created on first request and shared afterwards.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessageLite extends ProtoBase implements MessageLiteOrBuilder {
   private int bitField0;
   private boolean flagH;
   private boolean flagI;
   private boolean flagJ;
   private boolean flagK;
   private boolean flagG;
   private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
   /**
    * Volatile so that a parser stored inside the lock is seen fully built by threads that read it
    * without locking.
    */
   private static volatile Parser PARSER;

   static {
      registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, ProtoBase other) {
      // Cases map method minus one: 0 is the initialized byte, 2 the message info, 3 a new
      // message, 4 a builder, 5 the default instance and 6 the parser.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", "", "", "", ""});
         case 3:
            return new ProtoMessageLite();
         case 4:
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily creates the shared parser with double-checked locking
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ProtoMessageLite.class) {
                  // Re-read under the lock because another thread may have created the parser
                  // after the first check.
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
