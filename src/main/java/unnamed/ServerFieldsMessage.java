/*
 * Lite protocol buffer message holding a list of FieldEntry items and a map field, both starting
 * empty. A single default instance is registered when the class loads. dynamicMethod answers the
 * runtime's requests by code with a fixed byte, the message layout, new instances, builders, the
 * default instance or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ServerFieldsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    private static final ServerFieldsMessage DEFAULT_INSTANCE = new ServerFieldsMessage();
    private Internal.ProtobufList fieldList = emptyProtobufList();
    private MapFieldLite fieldMap = MapFieldLite.emptyMapField();

    static {
        GeneratedMessageLite.registerDefaultInstance(ServerFieldsMessage.class, DEFAULT_INSTANCE);
    }

    public static ServerFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite arg) {
        // Codes are shifted down by one: 1 returns the byte 1, 3 the layout, 4 a new message, 5 a
        // builder, 6 the default and 7 the parser. Any other code, including 2, reaches throw null
        // and fails with a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", FieldEntry.class, ""};
                ServerFieldsMessage serverFieldsMessage = DEFAULT_INSTANCE;
                return newMessageInfo(serverFieldsMessage, "", objects);
            case 3:
                return new ServerFieldsMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once and then checked again under the class lock, so
                // concurrent first calls share one parser.
                Parser defaultInstanceParser = parser;
                if (defaultInstanceParser == null) {
                    Parser messageParser;
                    synchronized (ServerFieldsMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                    return messageParser;
                }
                return defaultInstanceParser;

            default:
                throw null;
        }
    }
}
