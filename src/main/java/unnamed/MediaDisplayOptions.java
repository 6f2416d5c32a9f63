/*
 * Defines a protobuf-lite message holding size, style and time sub-messages plus an int
 * mediaCountDisplay and a float volume. The runtime reaches it through dynamicMethod, which maps
 * an operation index to the default instance, a new instance, a builder, schema info or the shared
 * parser. The static block registers the default instance when the class loads.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MediaDisplayOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Stays null until dynamicMethod is first asked for a parser; volatile, so a thread that reads
     * it non-null sees a fully built parser.
     */
    private static volatile Parser PARSER;
    private static final MediaDisplayOptions DEFAULT_INSTANCE = new MediaDisplayOptions();
    private int bitField0_;
    private MediaSizeOptions size_;
    private MediaStyleOptions style_;
    private MediaTimeOptions time_;
    private int mediaCountDisplay_;
    private float volume_;

    static {
        GeneratedMessageLite.registerDefaultInstance(MediaDisplayOptions.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new MediaDisplayOptions();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MediaDisplayOptions.class) {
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
