/*
 * Protocol-buffers message with name, detail and label fields; dynamicMethod answers the runtime's
 * numbered requests, and a default instance registered at class load serves as the prototype for
 * builders and the parser.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class ProtoEnvelope extends GeneratedMessageBase {

    /**
     * Created on first request with double-checked locking; volatile makes the published parser
     * visible to every thread.
     */
    private static volatile Parser PARSER;
    /**
     * Presence bits: 0x1 name, 0x2 detail, 0x4 label; the setters only set them.
     */
    private int bitField0;
    private String name = "";
    private ProtoDetail detail;
    private String label = "";

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // Example: request 7 becomes case 6 and returns the shared parser; request 2 has no case
        // and throws NullPointerException through throw null.
        return switch (method - 1) {
            case 0 -> (byte) 1;
            case 2 -> new RawMessageInfo(DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", ""});
            case 3 -> new ProtoEnvelope();
            case 4 -> new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            default -> throw null;
        };
    }

    public final String getName() {return this.name;}
    public final void setName(final String name) {java.util.Objects.requireNonNull(name);this.bitField0|=0x00000001;this.name=name;}

    /**
     * Accepts null yet still marks detail as present.
     */
    public final void setDetail(final ProtoDetail value) {this.detail=value;this.bitField0|=0x00000002;}

    public final void setLabel(final String name) {java.util.Objects.requireNonNull(name);this.bitField0|=0x00000004;this.label=name;}

    private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here.
        GeneratedMessageBase.registerDefaultInstance(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }
}
