/*
 * Protobuf-lite message whose dynamicMethod answers requests by code. It can return the shared
 * default instance, a builder, message info, a parser that is built once, a new empty instance, or
 * a fixed initialized flag. The static block registers the default instance so the runtime can
 * find it by class.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoConfigMessage3 extends GeneratedMessageLite implements MessageLiteOrBuilder
{
    private static volatile Parser PARSER;
    private static final ProtoConfigMessage3 DEFAULT_INSTANCE = new ProtoConfigMessage3();
    private int zzf;
    private ProtoSettings4 zzg;
    private ProtoConfigDetail zzh;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage3.class, DEFAULT_INSTANCE);
    }
    
    @Override
    public final Object dynamicMethod(final int i, final GeneratedMessageLite generatedMessageLite) {
        // The code is shifted down by one, so a request of 1 lands in case 0. Any code without a
        // case, including 2, reaches throw null, which raises NullPointerException.
        switch (i - 1) {
            default: {
                throw null;
            }
            case 5: {
                return ProtoConfigMessage3.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageBuilder(ProtoConfigMessage3.DEFAULT_INSTANCE);
            }
            case 2: {
                return newMessageInfo(ProtoConfigMessage3.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 6: {
                final Parser parser = ProtoConfigMessage3.PARSER;
                // PARSER is volatile, so after the first creation readers skip the lock. Reading
                // it again inside the lock stops two threads from each installing their own
                // parser.
                if (parser == null) {
                    Parser created;
                    synchronized (ProtoConfigMessage3.class) {
                        created = ProtoConfigMessage3.PARSER;
                        if (created == null) {
                            created = new DefaultInstanceBasedParser(ProtoConfigMessage3.DEFAULT_INSTANCE);
                            ProtoConfigMessage3.PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            case 3: {
                return new ProtoConfigMessage3();
            }
            case 0: {
                // Returns byte 1 for every instance, with no field checks.
                return (byte)1;
            }
        }
    }
}
