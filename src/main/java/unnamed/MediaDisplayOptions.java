package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class MediaDisplayOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile qwn PARSER;
    private static final MediaDisplayOptions DEFAULT_INSTANCE = new MediaDisplayOptions();
    private int bitField0_;
    private oln size_;
    private ton style_;
    private fln time_;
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
                qwn parser = PARSER;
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
