/*
 * Protobuf-lite style message with a presence bit field, a long, two nested messages and two
 * repeated lists. A single default instance is built and registered with GeneratedMessageBase2
 * when the class loads, and dynamicMethod answers the runtime's numbered requests from it.
 */
package unnamed;

import com.google.protobuf.Internal;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SettingsProto2 extends GeneratedMessageBase2 implements MessageLiteOrBuilder {

    private int bitField0;

    private long lastUpdatedMillis;

    private ProtoSettings4 deviceInfo;

    private UserInfoMessage userInfo;

    private static final SettingsProto2 DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    private Internal.ProtobufList items = emptyProtobufList();

    private Internal.ProtobufList extras = items;

    static {
        SettingsProto2 settingsProto2 = new SettingsProto2();
        DEFAULT_INSTANCE = settingsProto2;
        GeneratedMessageBase2.registerDefaultInstance(SettingsProto2.class, settingsProto2);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 keys) {
        // The selector is lowered by one before matching: 0 yields 1, 2 yields message info built
        // from the default instance and field array, 3 a new empty message, 4 a builder, 5 the
        // shared default and 6 the parser.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", "", "", ProtoMessage11.class, "", ProtoMessage11.class, ""};
                SettingsProto2 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new SettingsProto2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy init: the volatile field makes a published parser visible to
                // every thread, and the second read under the class lock stops two racing threads
                // from each installing one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsProto2.class) {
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
