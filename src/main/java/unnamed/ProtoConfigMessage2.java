/*
 * Protocol buffer lite message with four fields: name, enabled, description and duration. Each
 * setter records that its field is present by setting a bit in a mask. A shared default instance
 * is registered when the class loads, and it backs newBuilder and the builder that dynamicMethod
 * hands out; the parser built from it is created lazily, once.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class ProtoConfigMessage2 extends GeneratedMessageBase {

    private static volatile Parser PARSER;
    private static final ProtoConfigMessage2 DEFAULT_INSTANCE = new ProtoConfigMessage2();

    public ProtoConfigMessage2() {
    }

    private int bitField;

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request code is reduced by one, so code 1 gives the initialized marker, 3 the
        // message info, 4 a new instance, 5 a builder, 6 the default instance and 7 the parser;
        // code 2 and any other code fall to the default branch.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoConfigMessage2();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser protoParser = PARSER;
                if (protoParser == null) {
                    // Double-checked locking on the class stops two threads from each creating and
                    // publishing a parser, and the volatile field makes the published parser
                    // visible fully built.
                    synchronized (ProtoConfigMessage2.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    private String name = "";
    private boolean enabled;
    private String description = "";
    private long duration;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public final void setName(String str) {
        // Bits 1, 2, 4 and 8 mark name, enabled, description and duration as set; the mask only
        // grows, so a field stays marked once it has been set.
        this.bitField |= 1;
        this.name = str;
    }

    /**
     * Takes no argument, so it can only switch the flag on.
     */
    public final void setEnabled() {
        this.bitField |= 2;
        this.enabled = true;
    }

    public final void setDescription(String str) {
        this.bitField |= 4;
        this.description = str;
    }

    public final void setDuration(long j) {
        this.bitField |= 8;
        this.duration = j;
    }
}
