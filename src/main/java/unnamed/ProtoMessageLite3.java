/*
 * Protobuf-lite message whose dispatch method answers the runtime's requests for schema info, new
 * instances, builders, the shared default instance and a parser built on first use. The default
 * instance is registered when the class loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessageLite3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ProtoMessageLite3 DEFAULT_INSTANCE = new ProtoMessageLite3();
   /**
    * Declared volatile so the double-checked creation below publishes a fully built parser to
    * other threads.
    */
   private static volatile Parser PARSER;
    private int bitField;
    private GeneratedMessage2 payload;
    private int flags;

   static {
      GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite3.class, DEFAULT_INSTANCE);
   }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite obj) {
        // The request code is shifted down by one. Code 1 returns the byte 1, 3 the message info,
        // 4 a new message, 5 a builder, 6 the default instance and 7 the parser. Code 2 and every
        // other code reach throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ProtoConstants.VERIFIER};
                GeneratedMessageLite obj2 = DEFAULT_INSTANCE;
                return newMessageInfo(obj2, "", objArr);
            case 3:
                return new ProtoMessageLite3();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    // PARSER is read again inside the lock so that threads racing past the first
                    // null check create only one parser.
                    synchronized (ProtoMessageLite3.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw null;
        }
    }
}
