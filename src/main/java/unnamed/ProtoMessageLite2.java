/*
 * Protobuf-lite message holding int fields bitField0, status and count, whose framework operations
 * all go through dynamicMethod. One default instance is created and registered when the class
 * loads, and the parser is built lazily from it.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoMessageLite2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ProtoMessageLite2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private int bitField0;
    private int status;
    private int count;

    static {
        ProtoMessageLite2 proto = new ProtoMessageLite2();
        DEFAULT_INSTANCE = proto;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite2.class, proto);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite message) {
        // Matching uses i - 1, so i == 1 hits case 0; values with no case, including 1, reach
        // throw null and raise a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info carries the STATUS and COUNT verifiers from ProtoFieldType
                // alongside the default instance.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldType.STATUS_VERIFIER, "", ProtoFieldType.COUNT_VERIFIER});
            case 3:
                return new ProtoMessageLite2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER 是 Parser 类型
                Parser parser = PARSER;

                // 如果当前 parser 为 null，需要新建一个或从其他地方获取
                if (parser == null) {
                    synchronized (ProtoMessageLite2.class) {  // 确保线程安全
                        // Rereading the volatile field under the class lock stops two threads that
                        // both saw null from each publishing its own parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);  // 新建实例
                            PARSER = parser;  // 赋值给 PARSER
                        }
                    }
                }

                return parser;  // 返回 Parser 类型
            default:
                throw null;
        }
    }
}
