/*
 * A protobuf-lite message holding seven int fields, with all of its generated behaviour dispatched
 * through dynamicMethod. A single DEFAULT_INSTANCE is created and registered with
 * GeneratedMessageLite when the class loads. It backs the schema info, the builders and the lazily
 * made parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class IntSettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final IntSettingsMessage DEFAULT_INSTANCE;
    private int fieldFive;
    private int fieldFour;
    private int fieldOne;
    private int fieldSeven;
    private int fieldSix;
    private int fieldThree;
    private int fieldTwo;
    private static volatile Parser PARSER;

    static {
        IntSettingsMessage intSettingsMessage = new IntSettingsMessage();
        DEFAULT_INSTANCE = intSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(IntSettingsMessage.class, intSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        // The selector is treated as 1-based: 1 yields 1 (always initialized), 3 the schema info,
        // 4 a new empty message, 5 a builder, 6 the default instance and 7 the shared parser. The
        // value 2 and any other value reach throw null, which raises a NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 == 6) {
                                Parser messageParser = PARSER;
                                if (messageParser == null) {
                                    // Double-checked locking on the volatile PARSER makes every
                                    // caller share one parser.
                                    synchronized (IntSettingsMessage.class) {
                                        messageParser = PARSER;
                                        if (messageParser == null) {
                                            Parser defaultInstanceParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                            PARSER = defaultInstanceParser;
                                            messageParser = defaultInstanceParser;
                                        }
                                    }
                                }
                                return messageParser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageBuilder(DEFAULT_INSTANCE);
                }
                return new IntSettingsMessage();
            }
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        return (byte) 1;
    }
}
