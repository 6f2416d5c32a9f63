/*
 * Protobuf-lite style message with a single repeated field that starts as an empty protobuf list.
 * Its default instance is created and registered when the class loads. dynamicMethod maps a
 * selector to a marker byte, layout info, a new instance, a builder, the default instance, or a
 * parser built once under double-checked locking.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

public final class StringListMessage extends GeneratedMessageBase {
    private static final StringListMessage defaultInstance;
    private static volatile Parser parser;
    private Internal.ProtobufList items = emptyProtobufList();

    static {
        StringListMessage instance = new StringListMessage();
        defaultInstance = instance;
        GeneratedMessageBase.registerDefaultInstance(StringListMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // i=2 and any unlisted selector reach throw null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{""});
            case 3:
                return new StringListMessage();
            case 4:
                return new ProtoMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser current = parser;
                if (current == null) {
                    synchronized (StringListMessage.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultInstanceBasedParser(defaultInstance);
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                throw null;
        }
    }

}
