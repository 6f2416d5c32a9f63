/*
 * Protocol buffers lite message holding an enabled flag, view settings, a visibility value, TTL
 * settings and a presence bit field. The generated-message runtime reaches everything through
 * dynamicMethod. By operation number, that method returns a new instance, the message schema info,
 * a builder, the shared default instance, a lazily created parser, or the initialization byte.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class SettingsMessage5 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SettingsMessage5 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private boolean enabled_;
    private ViewSettings viewSettings_;
    private int bitField0_;
    private int visibility_;
    private TtlSettings ttlSettings_;

    static {
        SettingsMessage5 defaultInstance = new SettingsMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering lets the runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage5.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg) {
        // Operations are numbered from 1, so subtracting one lines them up with these cases; for
        // example, op 4 becomes case 3 and returns a new instance.
        switch (op - 1) {
            case 3:
                return new SettingsMessage5();
            case 2:
                // Field layout data passed to newMessageInfo along with the default instance.
                Object[] objs = new Object[6];
                objs[0] = "";
                objs[1] = "";
                objs[2] = ProtoConstants.VERIFIER;
                objs[3] = "";
                objs[4] = "";
                objs[5] = "";
                return newMessageInfo(DEFAULT_INSTANCE, "", objs);
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: because the field is volatile, a parser that is already
                // published is seen without locking, and the second read under the class lock
                // keeps two threads from each creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage5.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Always reports the message as initialized.
                return (byte) 1;
            default:
                throw null;
        }
    }
}
