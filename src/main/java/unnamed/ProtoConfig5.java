/*
 * Protocol buffer message with several boolean flags, a count, a name and a repeated list, of
 * which only the name and the enabled flag are exposed. A single default instance is registered at
 * class load and serves as the template for parsing, building and the parser. parseFrom merges the
 * stream into a fresh mutable copy through the schema, freezes it, and turns failures into a
 * ProtocolBufferException where it can.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;

public final class ProtoConfig5 extends GeneratedMessageBase {
    private static volatile Parser PARSER;
    private static final ProtoConfig5 DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean active_;
    private boolean enabled_;
    private boolean flagged_;
    private int count_;
    private boolean locked_;
    private String name_ = "";
    private Internal.ProtobufList items_ = emptyProtobufList();

    static {
        // Registration happens at class load so the message runtime can find the default instance
        // for this class before any parse.
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig5.class, DEFAULT_INSTANCE = new ProtoConfig5());
    }

    public static ProtoConfig5 parseFrom(InputStream input, ExtensionRegistry extensionRegistry) throws ProtocolBufferException {
        GeneratedMessageBase defaultInstance = ProtoConfig5.DEFAULT_INSTANCE;
        // Reads the stream through a 4096-byte buffer.
        CodedInputSource source = CodedInputSource.newInstance(input, 4096);
        GeneratedMessageBase message = defaultInstance.newMutableInstance();
        try {
            MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            CodedInputReader reader = (CodedInputReader) source.reader;
            // Reuses the source's reader if it already has one, else wraps the source in a new
            // one.
            schema.mergeFrom(message, reader == null ? new CodedInputReader(source) : reader, extensionRegistry);
            schema.makeImmutable(message);
        } catch (ProtocolBufferException e) {
            // Exceptions flagged as needing wrapping are rethrown inside a new one carrying the
            // same message.
            if (e.needsWrapping) {
                throw new ProtocolBufferException(e.getMessage(), e);
            }
            throw e;
        } catch (MissingFieldsException e) {
            throw e.toProtocolBufferException();
        } catch (IOException e) {
            // An IOException or RuntimeException that only wraps a ProtocolBufferException is
            // unwrapped so callers see the parse error itself.
            if (e.getCause() instanceof ProtocolBufferException) {
                throw (ProtocolBufferException) e.getCause();
            }
            throw new ProtocolBufferException(e.getMessage(), e);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof ProtocolBufferException) {
                throw (ProtocolBufferException) e.getCause();
            }
            throw e;
        }
        // Runs only after the stream is fully merged and the message frozen.
        GeneratedMessageBase.checkInitialized(message);
        return (ProtoConfig5) message;
    }

    public final String getName() {
        return name_;
    }

    public final boolean isEnabled() {
        return enabled_;
    }

    // Message runtime hooks: initialized flag, schema info, new instance, builder, default instance, parser
    @Override
    public final Object dynamicMethod(int i) {
        Parser protoParser;
        // The switch works on i - 1, so i = 1 yields the initialized flag and i = 7 the parser; i
        // = 2 and values outside 1 to 7 reach throw null, which throws NullPointerException.
        switch (i - 1) {
            case 0:
                byte b = 1;
                return b;
            case 2:
                Object[] objArr = new Object[9];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = FieldTypeVerifiers.VERIFIER;
                objArr[6] = "";
                objArr[7] = "";
                objArr[8] = "";
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoConfig5();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation under the class lock, so only one parser is ever stored,
                // with the volatile field publishing it to other threads.
                protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (ProtoConfig5.class) {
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
}
