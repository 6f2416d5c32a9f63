/*
 * A protobuf-lite message with three private fields, a registered default instance and a lazily
 * built parser, all served through dynamicMethod. The static block creates DEFAULT_INSTANCE and
 * registers it so the runtime can look it up by class.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class InstallConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser parser;
    private static final InstallConfig DEFAULT_INSTANCE;
    private int zzf;
    private ConfigMessage zzg;
    private int zzh;

    static {
        InstallConfig config = new InstallConfig();
        DEFAULT_INSTANCE = config;
        registerDefaultInstance(InstallConfig.class, config);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite other) {
        // The code is shifted down by one before dispatch. Cases return the byte 1, the message
        // schema info, a new instance, a builder, the default instance or the parser; any other
        // value reaches throw null.
        switch (i - 1) {
            case 0:
                return ((byte) 1);
            case 2:
                Object[] outerArgs4 = new Object[]{"", "", "", ProtoConstants.VERIFIER};
                return newMessageInfo(DEFAULT_INSTANCE, "", outerArgs4);
            case 3:
                return new InstallConfig();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy initialization. The volatile field is read once outside the
                // lock and again inside it, so concurrent callers create at most one parser and
                // all of them see it once it is published.
                Parser localMessageParser = parser;
                if (localMessageParser == null) {
                    synchronized (InstallConfig.class) {
                        localMessageParser = parser;
                        if (localMessageParser == null) {
                            localMessageParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = localMessageParser;
                        }
                    }
                }
                return localMessageParser;
            default:
                throw null;
        }
    }
}
