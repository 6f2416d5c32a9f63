package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public abstract class BaseProtoMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int INITIAL_VALUE = 0;

    protected BaseProtoMessage() {
        super();
    }

    /** The generated switch of these messages takes their own type as the argument. */
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        return dynamicMethod(method, (BaseProtoMessage) arg);
    }

    public abstract Object dynamicMethod(int method, BaseProtoMessage arg);
}
