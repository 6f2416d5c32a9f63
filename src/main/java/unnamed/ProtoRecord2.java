/*
 * Protobuf-lite message whose string, boolean, int, long, enum and nested settings fields are all
 * private. The runtime reads and writes these fields through the schema returned from
 * dynamicMethod. The static block registers DEFAULT_INSTANCE so the runtime can find it by class.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoRecord2 extends GeneratedMessageBase
        implements MessageLiteOrBuilder {
    private static final ProtoRecord2 DEFAULT_INSTANCE = new ProtoRecord2();

    private int bitField0;

    private boolean flagA;

    private String name = "";

    private String label = "";

    private boolean enabled;

    private boolean flagB;

    private String description = "";

    private int version;

    private SettingsMessage settings;

    private int mode;

    private long timeoutMillis;

    private boolean flagC;

    private int limit;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    public ProtoRecord2() {
    }

    /**
     * Dispatches on method - 1. Method 1 yields byte 1, 3 the message info, 4 a new empty message,
     * 5 a builder over DEFAULT_INSTANCE, and 6 DEFAULT_INSTANCE itself; 2 and any other value
     * yield null.
     */
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectsArray = {"", "", "", "", "", EnumVerifiers.modeVerifier, "", "", "", "", EnumVerifiers.limitVerifier, "", "",
                        "", ""};
                return newMessageInfo(ProtoRecord2.DEFAULT_INSTANCE, "", objectsArray);
            }
            case 3: {
                return new ProtoRecord2();
            }
            case 4: {
                return new ProtoMessageBuilder(ProtoRecord2.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoRecord2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
