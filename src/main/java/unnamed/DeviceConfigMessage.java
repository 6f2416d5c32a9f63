/*
 * A lite protobuf-style message whose single default instance is created and registered with
 * GeneratedMessageLite when the class loads. All framework requests go through dynamicMethod.
 * Depending on its selector, it returns the initialization flag, the field layout, a new instance,
 * a builder, the default instance or the shared parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final DeviceConfigMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int count;
    private boolean enabled;
    private int flags;
    private int mode;
    private PrimaryConfigMessage primaryConfig;
    private SecondaryConfigMessage secondaryConfig;
    private int version;

    static {
        DeviceConfigMessage defaultInstance = new DeviceConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DeviceConfigMessage.class, defaultInstance);
    }

    @Override // unnamed.lnn
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // The selector is shifted down by one, so selector 1 yields the initialized flag and
        // selector 7 yields the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldTypes.VERIFIER, "", "", "", "", ""});
            case 3:
                return new DeviceConfigMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking on the volatile PARSER builds at most one parser, even
                // when several threads ask at once.
                if (parser == null) {
                    synchronized (DeviceConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
