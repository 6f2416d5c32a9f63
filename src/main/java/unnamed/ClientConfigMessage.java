/*
 * Protobuf-lite message class with two private long fields; a shared default instance is
 * registered with GeneratedMessageLite when the class loads. dynamicMethod answers the runtime's
 * int-coded requests by returning a constant byte, message info, a fresh instance, a
 * ForwardingWrapper around the default, the default itself or a shared parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ClientConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static volatile Parser PARSER;
   private static final ClientConfigMessage DEFAULT_INSTANCE = new ClientConfigMessage();
   private long endMicros;
   private long startMicros;

   static {
      GeneratedMessageLite.registerDefaultInstance(ClientConfigMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite message) {
      switch (method) {
         case 1:
            return (byte) 1;
         case 3: {
            Object[] objects = new Object[]{"", ""};
            ClientConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", objects);
         }
         case 4:
            return new ClientConfigMessage();
         case 5:
            return new ForwardingWrapper(DEFAULT_INSTANCE);
         case 6:
            return DEFAULT_INSTANCE;
         // Double-checked locking: PARSER is volatile and is read again inside the lock, so
         // concurrent first calls create only one parser.
         case 7: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (ClientConfigMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         default:
            // Any other code throws a NullPointerException.
            throw null;
      }
   }
}
