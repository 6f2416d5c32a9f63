/*
 * Protobuf-lite message with an int version, three nested message fields and a presence bit field.
 * The static block registers a shared default instance. dynamicMethod answers runtime requests by
 * numeric code, returning a flag byte, schema info, a new instance, a builder, the default
 * instance or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ConfigMessage2 extends GeneratedMessageBase2 implements MessageLiteOrBuilder
{
    private static volatile Parser PARSER;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int bitField0;
    private GeneratedMessage2 config;
    private ProfileData profile;
    private ProtoSettings4 options;
    private int version;

    static {
        GeneratedMessageBase2.registerDefaultInstance(ConfigMessage2.class, ConfigMessage2.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int value, final GeneratedMessageBase2 generatedMessageBase2) {
        // value - 1 picks the case, so code 1 returns the byte 1 and codes 3 to 7 reach cases 2 to
        // 6. Code 2 and any code outside 1 to 7 fall to default and throw.
        switch (value - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] objects = { "", "", "", "", "" };
                return newMessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 4: {
                return new ProtoMessageBuilder(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser protobufMessage;
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // again inside it, so racing threads create only one parser.
                if ((protobufMessage = ConfigMessage2.PARSER) == null) {
                    synchronized (ConfigMessage2.class) {
                        if ((protobufMessage = ConfigMessage2.PARSER) == null) {
                            protobufMessage = new DefaultInstanceBasedParser(ConfigMessage2.DEFAULT_INSTANCE);
                            ConfigMessage2.PARSER = protobufMessage;
                        }
                    }
                }
                return protobufMessage;
            }
        }
    }
}
