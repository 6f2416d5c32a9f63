/*
 * Immutable protobuf message holding a name, a data entry, a label, a timestamp and an attributes
 * map, with one shared default instance registered at class load. parseFrom clones the default
 * into a mutable message, merges the input through the schema found for its class, freezes the
 * message and checks that it is initialized. dynamicMethod answers numbered requests for message
 * info, new instances, builders, the default instance and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ProtoConfig3 extends GeneratedMessageBase {
    private static final ProtoConfig3 DEFAULT_INSTANCE =
            new ProtoConfig3();

    /**
     * volatile so that the double-checked creation in dynamicMethod publishes a fully built
     * parser.
     */
    private static volatile Parser PARSER;
    private MutableMap2 attributes;
    private int bitField0;
    private FieldSchemaEntry data;
    private String label;
    private long timestamp;
    private String name;

    /**
     * Fields start empty rather than null.
     */
    public ProtoConfig3() {
        this.attributes = MutableMap2.EMPTY;
        this.name = "";
        this.data = FieldSchemaEntry.EMPTY;
        this.label = "";
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig3.class, DEFAULT_INSTANCE);
    }

    public static ProtoConfig3 parseFrom(InputSource input,
            ExtensionRegistry registry) throws ProtocolBufferException {
        GeneratedMessageBase message = DEFAULT_INSTANCE.newMutableInstance();

        try {
            MessageSchema schema =
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            // Reuses a reader already attached to the input, or else wraps the input in a new one.
            ProtoReader reader = (ProtoReader) input.reader;
            schema.mergeFrom(message, reader == null ? new ProtoReader(input) : reader, registry);
            schema.makeImmutable(message);
        } catch (ProtocolBufferException protocolExc) {
            // Errors flagged fromInputStream are rewrapped in a new exception with the same
            // message; all others propagate unchanged.
            if (protocolExc.fromInputStream) {
                throw new ProtocolBufferException(protocolExc.getMessage(), protocolExc);
            }
            throw protocolExc;
        } catch (UninitializedError uninitialized) {
            throw uninitialized.asProtocolException();
        } catch (IOException iOExc) {
            // A ProtocolBufferException carried as the cause is rethrown directly; any other I/O
            // failure is wrapped.
            if (iOExc.getCause() instanceof ProtocolBufferException) {
                throw ((ProtocolBufferException) iOExc.getCause());
            }
            throw new ProtocolBufferException(iOExc.getMessage(), iOExc);
        } catch (RuntimeException runtimeExc) {
            if (runtimeExc.getCause() instanceof ProtocolBufferException) {
                throw ((ProtocolBufferException) runtimeExc.getCause());
            }
            throw runtimeExc;
        }
        GeneratedMessageBase.checkInitialized(message);
        return (ProtoConfig3) message;
    }

    public static ProtoConfig3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1, so i is shifted down by one: dynamicMethod(7) reaches case
        // 6 and returns the parser, and dynamicMethod(1) returns the byte 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Request 2 and any number outside 1 to 7 throw NullPointerException.
                throw null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", "", "", "", ConfigAttributeEntry.DEFAULT});
            case 3:
                return new ProtoConfig3();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final FieldSchemaEntry getData() {
        return this.data;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getAttributesCount() {
        return this.attributes.size();
    }

    /**
     * Returns a read-only view over the live attributes map, not a copy.
     */
    public final Map getAttributesMap() {
        return Collections.unmodifiableMap(this.attributes);
    }
}
