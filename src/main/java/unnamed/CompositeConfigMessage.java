/*
 * Protobuf-lite style message with a default instance that is created and registered once when the
 * class loads, plus a parser that is built lazily. dynamicMethod takes an integer selector and
 * returns one of these: a marker byte, message layout info, a new instance, a builder, the default
 * instance or the shared parser.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class CompositeConfigMessage extends GeneratedMessageBase2 implements MessageLiteOrBuilder {
    private static final CompositeConfigMessage defaultInstance;
    private static volatile Parser parser;
    private int bitField;
    private ProtoSettings4 settings;
    private ConfigMessage8 timer;
    private ScheduleMessage schedule;

    static {
        CompositeConfigMessage instance = new CompositeConfigMessage();
        defaultInstance = instance;
        GeneratedMessageBase2.registerDefaultInstance(CompositeConfigMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase2 other) {
        // The selector is shifted down by one before the switch, so i=1 gives 1 as a byte, i=3 the
        // message info and i=7 the parser. For i=2 or any unlisted value, control reaches throw
        // null, which raises a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new CompositeConfigMessage();
            case 4:
                return new ProtoMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking on the volatile field means concurrent first calls create
                // only one parser, and every caller sees it fully built.
                Parser current = parser;
                if (current == null) {
                    synchronized (CompositeConfigMessage.class) {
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
