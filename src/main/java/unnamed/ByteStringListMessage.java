/*
 * Holds one repeated bytes field, number 1, plus any unknown fields. The parsing constructor reads
 * tags until end of input and collects each field-1 value into a list that is made mutable only on
 * the first value and frozen afterwards. Other tags are kept as raw unknown bytes.
 * getSerializedSize computes and caches the encoded length, and writeTo emits each chunk with its
 * tag and length prefix, then the unknown bytes.
 */
package unnamed;

import java.io.IOException;

public final class ByteStringListMessage extends GeneratedMessageBase2 {
    public static final MessageParser PARSER = new MessageParser((byte) 20);
    public static final ByteStringListMessage DEFAULT_INSTANCE;
    public ByteStringList chunks;
    /**
     * Both caches use −1 to mean not yet computed.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;
    public final ByteString3 unknownFields;

    static {
        final ByteStringListMessage instance = new ByteStringListMessage();
        DEFAULT_INSTANCE = instance;
        instance.chunks = ByteStringListImpl.EMPTY;
    }

    public ByteStringListMessage() {
        this.unknownFields = ByteString3.EMPTY;
    }

    public ByteStringListMessage(RepeatedMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public ByteStringListMessage(ProtoReader input) {
        this.chunks = ByteStringListImpl.EMPTY;
        ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
        ProtoWriter unknownFieldsWriter = ProtoWriter.newInstance(unknownFieldsOutput, 1);
        boolean mutable = false;
        try {
            boolean done = false;
            while(!done) {
                int tag = input.readTag();
                // readTag returns 0 at end of input, which ends the loop; a false from skipField
                // ends it as well.
                if(tag != 0) {
                    // field 1, length-delimited
                    if(tag == 10) {
                        ByteStringValue2 value = input.readBytes();
                        // Until a value arrives, chunks stays the shared EMPTY list, so a message
                        // with no chunks allocates no list.
                        if(!mutable) {
                            this.chunks = new ByteStringListImpl();
                            mutable = true;
                        }
                        this.chunks.add(value);
                        continue;
                    }
                    if(input.skipField(tag, unknownFieldsWriter)) {
                        continue;
                    }
                }
                done = true;
            }
        }
        catch(ProtoParseException exception) {
            exception.unfinishedMessage = this;
            // The RuntimeException return type of sneakyThrow lets the constructor end in throw,
            // although the call itself never returns.
            throw sneakyThrow(exception);
        }
        catch(IOException ioException) {
            ProtoParseException exception = new ProtoParseException(ioException.getMessage());
            exception.unfinishedMessage = this;
            throw sneakyThrow(exception);
        }
        finally {
            // This runs on success and on failure, so chunks is frozen and unknownFields is set
            // even when parsing throws.
            if(mutable) {
                this.chunks = this.chunks.makeImmutable();
            }
            try {
                unknownFieldsWriter.flush();
            }
            catch(IOException ignored) {
            }
            finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        }
        int dataSize = 0;
        for(int i = 0; i < this.chunks.size(); ++i) {
            ByteString3 chunk = this.chunks.getByteString(i);
            dataSize += chunk.size() + ProtoWriter.computeUInt32SizeNoTag(chunk.size());
        }
        // chunks.size() counts one byte per tag, because tag 10 fits in one varint byte. Chunks of
        // 3 and 200 bytes total (3 + 1) + (200 + 2) + 2 = 208, plus the unknown bytes.
        int total = dataSize + this.chunks.size() + this.unknownFields.size();
        this.memoizedSize = total;
        return total;
    }

    @Override
    public final MessageBuilderInterface newBuilderForType() {
        RepeatedMessageBuilder builder = new RepeatedMessageBuilder(((byte)3));
        builder.list = ByteStringListImpl.EMPTY;
        return builder;
    }

    @Override
    public final MessageBuilderInterface toBuilder() {
        RepeatedMessageBuilder builder = new RepeatedMessageBuilder(((byte)3));
        builder.list = ByteStringListImpl.EMPTY;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if(b == 1) {
            return true;
        }
        if(b == 0) {
            return false;
        }
        // No required fields exist, so the first check always records true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(ProtoWriter output) {
        // The result is discarded; the call fills memoizedSize before writing.
        this.getSerializedSize();
        for(int i = 0; i < this.chunks.size(); ++i) {
            ByteString3 chunk = this.chunks.getByteString(i);
            // Field 1 with wire type 2 encodes as tag 10, the value the parser matches.
            output.writeTag(1, 2);
            output.writeUInt32NoTag(chunk.size());
            output.writeRawBytes(chunk);
        }
        output.writeRawBytes(this.unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
