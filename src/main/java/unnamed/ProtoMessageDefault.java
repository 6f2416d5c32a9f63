/*
 * Protobuf-lite message class whose dynamicMethod answers the runtime's numbered requests, shifted
 * down by one. It returns a memoized-initialized byte, the message info, new instances, a builder,
 * the shared default instance, or a lazily created parser. The default instance is built and
 * registered when the class loads.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageDefault extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    @Override
    public final Object dynamicMethod(int methodKind, GeneratedMessageLite protoBuilder) {
        // Subtracting 1 makes methodKind 1 select case 0. methodKind 2, and any value outside 1
        // and 3 to 7, reaches default, where throw null raises NullPointerException.
        switch (methodKind - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] pojoChildren = new Object[]{
                        "",
                        "",
                        ""
                };
                return newMessageInfo(defaultInstance, "", pojoChildren);

            case 3:
                return new ProtoMessageDefault();

            case 4:
                return new ProtoMessageBuilder(defaultInstance);

            case 5:
                return defaultInstance;

            case 6:
                // Lazily create the parser with double-checked locking
                Parser current = ProtoMessageDefault.parser;
                // Double-checked locking: the second read inside the lock stops two threads from
                // each creating a parser, and the volatile field lets other threads see the parser
                // only once it is fully built.
                if (current == null) {
                    synchronized (ProtoMessageDefault.class) {
                        current = ProtoMessageDefault.parser;
                        if (current == null) {
                            current = new DefaultInstanceBasedParser(defaultInstance);
                            ProtoMessageDefault.parser = current;
                        }
                    }
                }
                return current;

            default:
                throw null;
        }
    }

    private static volatile Parser parser;
    private static final ProtoMessageDefault defaultInstance;

    private int bitField;

    private FirstValue firstField;

    private SecondValue secondField;

    static {
        defaultInstance = new ProtoMessageDefault();
        registerDefaultInstance(ProtoMessageDefault.class, defaultInstance);
    }

}
