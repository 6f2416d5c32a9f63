/*
 * Protocol-buffer lite message with two int fields, whose dynamicMethod answers the runtime's
 * requests for initialization state, schema info, new instances, builders, the default instance
 * and the parser. The shared DEFAULT_INSTANCE is created and registered once in the static block.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import com.google.protobuf.Parser;

public final class CountMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final CountMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int count_;
    private int flags_;

    static {
        CountMessage instance = new CountMessage();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(CountMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite other) {
        // The request code is shifted by one, so code 1 maps to case 0 and code 7 maps to case 6.
        switch (methodToInvoke - 1) {
            case 0:
                // Code 1 always reports the message as initialized.
                return (byte) 1;
            case 2: {
                // The schema strings are passed through to newMessageInfo together with
                // ProtoConstants.ENTRY_INFO.
                Object[] objInfo = new Object[]{"", "", ProtoConstants.ENTRY_INFO};
                return newMessageInfo(DEFAULT_INSTANCE, "", objInfo);
            }
            case 3: {
                return new CountMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The parser is built lazily with double-checked locking. PARSER is volatile so a
                // thread outside the lock sees a fully built parser, and the re-read inside the
                // lock stops two threads from both creating one.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (CountMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
        }
        // Any code without a case, including 2, ends in throw null, which raises a
        // NullPointerException.
        throw null;
    }
}
