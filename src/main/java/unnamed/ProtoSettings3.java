/*
 * Protobuf-lite message holding one oneof-style value whose active case is tracked in valueCase_.
 * dynamicMethod answers the runtime's method requests, handing out the default instance, new
 * instances, builders and a lazily created shared parser. The static block registers the default
 * instance with GeneratedMessageLite.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoSettings3
extends GeneratedMessageLite
implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final ProtoSettings3 DEFAULT_INSTANCE = new ProtoSettings3();
    private Object value_;
    /**
     * 0 means no value is set; 1 means value_ holds the name string, which getName and hasName
     * rely on.
     */
    private int valueCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings3.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageLite message) {
        // The code is shifted down by one: code 7 lands on case 6 and returns the parser, while
        // codes with no case, such as 2, reach the default branch and throw.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoSettings3();
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
            // second read inside the lock means only one parser is ever stored.
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    Parser created;
                    synchronized (ProtoSettings3.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getName() {
        if (this.valueCase_ == 1) {
            return (String) this.value_;
        }
        return "";
    }

    public final boolean hasName() {
        return this.valueCase_ == 1;
    }
}
