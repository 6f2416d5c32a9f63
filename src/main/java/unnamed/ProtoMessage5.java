/*
 * Protobuf-lite message with four string fields and four int fields, which start empty or zero. A
 * single default instance is created and registered when the class loads. dynamicMethod answers
 * the runtime's requests, handing out that instance, new instances, a builder over it, and a
 * parser created lazily from it.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessage5 extends ProtoBase implements MessageLiteOrBuilder {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int bits;
    private int count;
    private int flags;
    private String label;
    private int mode;
    private String name;
    private String token;
    private String value;
    private static volatile Parser PARSER;

    public ProtoMessage5() {
        // String fields start as empty strings, which is the protobuf default for unset strings.
        this.name = "";
        this.value = "";
        this.token = "";
        this.label = "";
    }

    static {
        ProtoBase.registerDefaultInstance(ProtoMessage5.class, DEFAULT_INSTANCE = new ProtoMessage5());
    }

    @Override
    public final Object dynamicMethod(final int method, final ProtoBase protoBase) {
        // method is counted from 1 and the switch subtracts 1. Method 1 answers the initialised
        // check with 1, and 3 returns the message info. Methods 4, 5, 6 and 7 return a new
        // instance, a builder, the default instance and the parser. Any other value reaches the
        // default branch.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 4: {
                return new ProtoMessageBuilder(ProtoMessage5.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage5();
            }
            case 2: {
                final Object[] array = { "", "", "", "", "", "", "", "" };
                final ProtoMessage5 defaultInstance = ProtoMessage5.DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", array);
            }
            case 5: {
                return ProtoMessage5.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field creates the parser once, even when
                // the first calls run concurrently. The volatile read lets other threads see the
                // published parser.
                Parser protoParser = ProtoMessage5.PARSER;
                if (protoParser == null) {
                    synchronized (ProtoMessage5.class) {
                        protoParser = ProtoMessage5.PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(ProtoMessage5.DEFAULT_INSTANCE);
                            ProtoMessage5.PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            }
            default:
                throw null;
        }
    }
}
