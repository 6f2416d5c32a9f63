package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * A lite message that PerfConfig holds as a field. Its own fields are not in the tree; like
 * the messages that hold it, it answers protobuf-javalite with a blank message info.
 */
public final class NetworkConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final NetworkConfig DEFAULT_INSTANCE = new NetworkConfig();
    private static volatile Parser parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(NetworkConfig.class, DEFAULT_INSTANCE);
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
                return new NetworkConfig();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser result = parser;
                if (result == null) {
                    synchronized (NetworkConfig.class) {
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
