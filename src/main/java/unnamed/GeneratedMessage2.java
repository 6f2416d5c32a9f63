package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A lite message that ConfigMessage2 and ConfigMessage6 and ProtoMessageLite3 hold as a field. Its own fields are not in the tree; like
 * the messages that hold it, it answers protobuf-javalite with a blank message info.
 */
public final class GeneratedMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeneratedMessage2 DEFAULT_INSTANCE = new GeneratedMessage2();
    private static volatile Parser parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new GeneratedMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser result = parser;
                if (result == null) {
                    synchronized (GeneratedMessage2.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
