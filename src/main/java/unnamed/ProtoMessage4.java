/*
 * Protobuf lite message holding a name string, a repeated ProtoEntry list and a boolean.
 * dynamicMethod answers the runtime's numbered requests for its schema info, a new instance, a
 * builder, the default instance and a parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class ProtoMessage4 extends ProtoBase implements MessageLiteOrBuilder {
    /**
     * Registered in the static block below so the runtime can find the default by class.
     */
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private String name;
    private Internal.ProtobufList elements;
    private boolean flag;
    /**
     * Created lazily with double-checked locking; volatile makes a parser published by one thread
     * visible to the others.
     */
    private static volatile Parser PARSER;

    public ProtoMessage4() {
        // Fields start at their defaults, an empty string and an empty list, and are never null.
        this.name = "";
        this.elements = emptyProtobufList();
    }

    static {
        ProtoMessage4.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE = new ProtoMessage4());
    }

    public final Object dynamicMethod(int op, ProtoBase message) {
        // op is shifted down by one, so op 1 returns 1 and ops 3 to 7 map to cases 2 to 6; op 2
        // and any unknown op reach default, where throw null raises a NullPointerException.
        switch(op - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return newMessageInfo(ProtoMessage4.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoEntry.class, ""});
            }
            case 3: {
                return new ProtoMessage4();
            }
            case 4: {
                return new ProtoMessageBuilder(ProtoMessage4.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage4.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(ProtoMessage4.class) {
                        parser = PARSER;
                        // The second check inside the lock keeps two threads from each installing
                        // a parser.
                        if(parser == null) {
                            parser = new DefaultInstanceBasedParser(ProtoMessage4.DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
