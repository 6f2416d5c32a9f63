/*
 * Protobuf message with two optional fields: an int32 id as field 1 and a SignalMessage payload as
 * field 2, whose presence is tracked in bits 1 and 2 of bitField0. The parsing constructor reads
 * tags until the end of input and keeps unrecognized fields as raw bytes in unknownFields.
 * getSerializedSize and writeTo both consult those bits and append the unknown bytes. Size and
 * initialization results are cached in memoized fields, where -1 means not yet computed.
 */
package unnamed;

import java.io.IOException;

public final class SyncMessage extends GeneratedMessageBase2 {
    public int bitField0;
    public int id;
    public SignalMessage payload;
    public static final SyncMessage DEFAULT_INSTANCE;
    public static final ParserFactory PARSER = new ParserFactory((byte) 6);
    public final UnknownFieldSet2 unknownFields;
    /**
     * -1 means not yet checked; 1 and 0 cache true and false.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;

    static {
        SyncMessage syncMessage = new SyncMessage();
        DEFAULT_INSTANCE = syncMessage;
        syncMessage.id = 0;
        syncMessage.payload = SignalMessage.DEFAULT_INSTANCE;
    }

    public SyncMessage(CodedInputStream codedInputStream, KeyedEntryMap extensionRegistryLite) {
        this.id = 0;
        this.payload = SignalMessage.DEFAULT_INSTANCE;
        ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
        CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        try {
            while (!done) {
                // Tags follow the protobuf wire format, field number shifted left by 3 plus wire
                // type. 8 is field 1 as a varint, 18 is field 2 length-delimited, and 0 marks the
                // end of input.
                int readTag = codedInputStream.readTag();
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 8) {
                    this.bitField0 |= 1;
                    this.id = codedInputStream.readInt32();
                } else if (readTag != 18) {
                    // Any other tag is copied to the unknown-field stream. skipField returning
                    // false means an end-group tag, which also ends parsing.
                    if (!codedInputStream.skipField(readTag, unknownFieldsStream)) {
                        done = true;
                    }
                } else {
                    PayloadBuilder payloadBuilder = null;
                    // A repeated payload field merges into the earlier one instead of replacing
                    // it: the earlier payload seeds a builder and the new one is merged on top.
                    if ((this.bitField0 & 2) == 2) {
                        SignalMessage signalMessage = this.payload;
                        signalMessage.getClass();
                        PayloadBuilder signalBuilder = PayloadBuilder.create();
                        signalBuilder.mergeFrom(signalMessage);
                        payloadBuilder = signalBuilder;
                    }
                    SignalMessage signalMessage2 = (SignalMessage) codedInputStream.readMessage(SignalMessage.PARSER, extensionRegistryLite);
                    this.payload = signalMessage2;
                    if (payloadBuilder != null) {
                        payloadBuilder.mergeFrom(signalMessage2);
                        this.payload = payloadBuilder.build();
                    }
                    this.bitField0 |= 2;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached to the exception so callers can see what was
            // read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e2) {
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
            invalidProtocolBufferException.unfinishedMessage = this;
            throw invalidProtocolBufferException;
        } finally {
            try {
                unknownFieldsStream.flush();
            } catch (IOException unused) {
            }
            // Runs on success and failure alike, so the final unknownFields field is always
            // assigned.
            this.unknownFields = unknownFieldsOutput.toByteString();
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Each present field adds its tagged encoded size, the unknown bytes are added last, and
        // the total is cached. Example: with only id 5 present, the size is 1 tag byte plus 1
        // value byte, which is 2, plus any unknown bytes.
        int computeInt32Size = (this.bitField0 & 1) == 1 ? 0 + CodedOutputStream.computeInt32Size(1, this.id) : 0;
        if ((this.bitField0 & 2) == 2) {
            computeInt32Size += CodedOutputStream.computeMessageSize(2, this.payload);
        }
        int size = this.unknownFields.size() + computeInt32Size;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final AbstractBuilder newBuilder() {
        SyncBuilder builder = new SyncBuilder((byte) 2);
        builder.payload = SignalMessage.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final AbstractBuilder toBuilder() {
        SyncBuilder builder = new SyncBuilder((byte) 2);
        builder.payload = SignalMessage.DEFAULT_INSTANCE;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Both fields must be present and the payload itself initialized. Every false outcome is
        // cached as 0, so later calls return at once.
        if ((this.bitField0 & 1) == 1) {
            if ((this.bitField0 & 2) == 2) {
                if (this.payload.isInitialized()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Fills the memoized size before writing any field.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(1, this.id);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeMessage(2, this.payload);
        }
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    public SyncMessage() {
        this.unknownFields = UnknownFieldSet2.EMPTY;
    }

    public SyncMessage(SyncBuilder syncBuilder) {
        // Only the unknown fields are taken from the builder here.
        this.unknownFields = syncBuilder.unknownFields;
    }
}
