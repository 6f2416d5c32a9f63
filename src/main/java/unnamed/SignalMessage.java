/*
 * Protocol-buffer message with eleven fields numbered 1 to 11: an enum, signed, float, double and
 * int32 scalars, a nested message and a repeated list of messages. Presence of each optional field
 * is tracked by a bit in bitField0; the repeated items have no bit and count as present whenever
 * the list is non-empty. The parsing constructor fills fields from a tagged stream and keeps
 * unrecognised data as raw unknownFields. getSerializedSize computes and caches the encoded
 * length, and writeTo emits fields in number order followed by the unknown bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignalMessage extends GeneratedMessageBase2 {

    public static final ProtoParser PARSER = new ProtoParser((byte) 7);
    public static final SignalMessage DEFAULT_INSTANCE = new SignalMessage();

    public final ByteString3 unknownFields;
    /**
     * Bits map to fields: 1 kind, 2 valueLong, 4 valueFloat, 8 valueDouble, 16 valueX, 32 valueY,
     * 64 flagC, 128 nested, 256 count (field 11) and 512 priority (field 10).
     */
    public int bitField0;
    public int count;
    public ValueKind kind;
    public long valueLong;
    public float valueFloat;
    public double valueDouble;
    public int valueX;
    public int valueY;
    public int flagC;
    public NestedMessage nested;
    public List items;
    public int priority;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; once set it is never reset, so fields must not change after the
     * first size query.
     */
    public int memoizedSerializedSize = -1;

    static {
        // The no-argument constructor leaves kind, nested and items null, so the shared default
        // instance needs its defaults filled here before use.
        DEFAULT_INSTANCE.initFields();
    }

    @Override
    public final int getSerializedSize() {
        int total;
        int memoized = memoizedSerializedSize;
        if (memoized != -1) {
            total = memoized;
        } else {
            // Each present field adds its tag plus its value size; kind is sized by its enum
            // number.
            if ((bitField0 & 1) == 1) {
                total = ProtoOutput.computeEnumSize(1, kind.number) + 0;
            } else {
                total = 0;
            }
            if ((bitField0 & 2) == 2) {
                // ZigZag maps small magnitudes to small varints: 0 to 0, -1 to 1, 1 to 2, -2 to 3.
                long j = valueLong;
                // ZigZag-encoded sint64
                total = total + ProtoOutput.computeTagSize(2) + ProtoOutput.computeRawVarint64Size((j << 1) ^ (j >> 63));
            }
            if ((bitField0 & 4) == 4) {
                // A float is fixed 32-bit, so 4 bytes follow the tag; the double below takes 8.
                total += ProtoOutput.computeTagSize(3) + 4;
            }
            if ((bitField0 & 8) == 8) {
                total += ProtoOutput.computeTagSize(4) + 8;
            }
            if ((bitField0 & 16) == 16) {
                total += ProtoOutput.computeInt32Size(5, valueX);
            }
            if ((bitField0 & 32) == 32) {
                total += ProtoOutput.computeInt32Size(6, valueY);
            }
            if ((bitField0 & 64) == 64) {
                total += ProtoOutput.computeInt32Size(7, flagC);
            }
            if ((bitField0 & 128) == 128) {
                total += ProtoOutput.computeMessageSize(8, nested);
            }
            // Every list element is sized as field 9, and an empty list adds nothing; items must
            // be non-null, which holds once initFields has run.
            int index = 0;
            while (index < items.size()) {
                total += ProtoOutput.computeMessageSize(9, (Component) items.get(index));
                index++;
            }
            // Field 10 uses bit 512 and field 11 uses bit 256, so these two checks run in
            // field-number order, not bit order.
            if ((bitField0 & 512) == 512) {
                total += ProtoOutput.computeInt32Size(10, priority);
            }
            if ((bitField0 & 256) == 256) {
                total += ProtoOutput.computeInt32Size(11, count);
            }
            // Raw unknown bytes are written back verbatim, so their length adds directly.
            int size = unknownFields.size() + total;
            memoizedSerializedSize = size;
            total = size;
        }
        return total;
    }

    @Override
    public final MessageBuilderInterface newBuilderForType() {
        return PayloadBuilder.newBuilder();
    }

    @Override
    public final MessageBuilderInterface toBuilder() {
        PayloadBuilder builder = PayloadBuilder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // The nested message is checked only when present; each list element must itself be
        // initialized.
        if ((bitField0 & 128) == 128 && !nested.isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!((SignalMessage) items.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(ProtoOutput codedOutputStream) {
        // Fills the size caches, including those reached through computeMessageSize for nested
        // messages, before any bytes are written.
        getSerializedSize();
        if ((bitField0 & 1) == 1) {
            codedOutputStream.writeEnum(1, kind.number);
        }
        if ((bitField0 & 2) == 2) {
            long j = valueLong;
            codedOutputStream.writeTag(2, 0);
            // Example: valueLong -2 is written as varint 3.
            codedOutputStream.writeRawVarint64((j << 1) ^ (j >> 63));
        }
        if ((bitField0 & 4) == 4) {
            float f = valueFloat;
            codedOutputStream.writeTag(3, 5);
            // Wire type 5 marks fixed32 and 1 below marks fixed64; both are written little-endian
            // from the raw IEEE bits, so NaN payloads survive.
            codedOutputStream.writeRawLittleEndian32(Float.floatToRawIntBits(f));
        }
        if ((bitField0 & 8) == 8) {
            double d = valueDouble;
            codedOutputStream.writeTag(4, 1);
            codedOutputStream.writeRawLittleEndian64(Double.doubleToRawLongBits(d));
        }
        if ((bitField0 & 16) == 16) {
            codedOutputStream.writeInt32(5, valueX);
        }
        if ((bitField0 & 32) == 32) {
            codedOutputStream.writeInt32(6, valueY);
        }
        if ((bitField0 & 64) == 64) {
            codedOutputStream.writeInt32(7, flagC);
        }
        if ((bitField0 & 128) == 128) {
            codedOutputStream.writeMessage(8, nested);
        }
        int index = 0;
        while (index < items.size()) {
            codedOutputStream.writeMessage(9, (Component) items.get(index));
            index++;
        }
        if ((bitField0 & 512) == 512) {
            codedOutputStream.writeInt32(10, priority);
        }
        if ((bitField0 & 256) == 256) {
            codedOutputStream.writeInt32(11, count);
        }
        // Unknown fields go last, after all known ones.
        codedOutputStream.writeRawBytes(unknownFields);
    }

    /**
     * Sets every field to its default without touching bitField0, so all fields read as absent
     * until parsing sets a bit.
     */
    public final void initFields() {
        kind = ValueKind.BYTE;
        valueLong = 0;
        valueFloat = 0.0f;
        valueDouble = 0.0d;
        valueX = 0;
        valueY = 0;
        flagC = 0;
        nested = NestedMessage.DEFAULT_INSTANCE;
        items = Collections.emptyList();
        count = 0;
        priority = 0;
    }

    public SignalMessage() {
        unknownFields = ByteString3.EMPTY;
    }

    /**
     * Copies only unknownFields from the builder; the other fields keep Java defaults unless
     * assigned afterwards.
     */
    public SignalMessage(PayloadBuilder payloadBuilder) {
        unknownFields = payloadBuilder.unknownFields;
    }

    /**
     * Reads tags until tag 0 or until skipField reports an end group, storing each known field and
     * setting its bit; unrecognised fields are copied through output into unknownFieldsOutput.
     */
    public SignalMessage(ProtoInput codedInputStream, KeyedEntryMap extensionRegistryLite) {
        try {
            initFields();
            ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
            ProtoOutput output = ProtoOutput.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            boolean itemsMutable = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            break;
                        } else if (tag == 8) {
                            int o = codedInputStream.readInt32();
                            ValueKind b = ValueKind.forNumber(o);
                            // An unknown enum number leaves bit 1 clear and kind at its default.
                            if (b == null) {
                                // Unknown enum values are kept as unknown fields.
                                output.writeRawVarint32(tag);
                                output.writeRawVarint32(o);
                            } else {
                                bitField0 |= 1;
                                kind = b;
                            }
                        } else if (tag == 16) {
                            bitField0 |= 2;
                            long p = codedInputStream.readRawVarint64();
                            // Undoes ZigZag: p 3 gives -(1) ^ 1 = -2, and p 2 gives 0 ^ 1 = 1.
                            valueLong = -(p & 1) ^ (p >>> 1);
                        } else if (tag == 29) {
                            bitField0 |= 4;
                            valueFloat = Float.intBitsToFloat(codedInputStream.readRawLittleEndian32());
                        } else if (tag == 33) {
                            bitField0 |= 8;
                            valueDouble = Double.longBitsToDouble(codedInputStream.readRawLittleEndian64());
                        } else if (tag == 40) {
                            bitField0 |= 16;
                            valueX = codedInputStream.readInt32();
                        } else if (tag == 48) {
                            bitField0 |= 32;
                            valueY = codedInputStream.readInt32();
                        } else if (tag == 56) {
                            bitField0 |= 64;
                            flagC = codedInputStream.readInt32();
                        } else if (tag == 66) {
                            SyncBuilder builder;
                            // When field 8 appears again, the earlier value is merged with the new
                            // one through a SyncBuilder instead of being replaced.
                            if ((bitField0 & 128) == 128) {
                                NestedMessage previous = nested;
                                builder = new SyncBuilder((byte) 0);
                                builder.entries = Collections.emptyList();
                                builder.mergeFrom(previous);
                            } else {
                                builder = null;
                            }
                            NestedMessage parsed = (NestedMessage) codedInputStream.readMessage(NestedMessage.PARSER, extensionRegistryLite);
                            nested = parsed;
                            if (builder != null) {
                                builder.mergeFrom(parsed);
                                nested = builder.buildPartial();
                            }
                            bitField0 |= 128;
                        } else if (tag == 74) {
                            // The list starts as the shared empty list, so it is swapped for an
                            // ArrayList on the first element; each element is parsed recursively
                            // with this class's PARSER.
                            if (!itemsMutable) {
                                items = new ArrayList();
                                itemsMutable = true;
                            }
                            items.add(codedInputStream.readMessage(PARSER, extensionRegistryLite));
                        } else if (tag == 80) {
                            bitField0 |= 512;
                            priority = codedInputStream.readInt32();
                        } else if (tag == 88) {
                            bitField0 |= 256;
                            count = codedInputStream.readInt32();
                        } else if (!codedInputStream.skipField(tag, output)) {
                            done = true;
                        }
                    } catch (ProtoParseException e) {
                        // The partly filled message is attached to the exception so callers can
                        // inspect what was read.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        ProtoParseException exception = new ProtoParseException(e2.getMessage());
                        exception.unfinishedMessage = this;
                        throw exception;
                    }
                } catch (Throwable th) {
                    // Even on failure the list is frozen and the collected unknown bytes are kept,
                    // so the attached unfinished message is consistent.
                    if (itemsMutable) {
                        items = Collections.unmodifiableList(items);
                    }
                    try {
                        output.flush();
                    } catch (IOException unused) {
                    } catch (Throwable th2) {
                        unknownFields = unknownFieldsOutput.toByteString();
                        throw th2;
                    }
                    unknownFields = unknownFieldsOutput.toByteString();
                    throw th;
                }
            }
            if (itemsMutable) {
                items = Collections.unmodifiableList(items);
            }
            // An IOException on flush is ignored, and unknownFields is still captured from
            // whatever reached the output.
            try {
                output.flush();
            } catch (IOException unused2) {
            } catch (Throwable th3) {
                unknownFields = unknownFieldsOutput.toByteString();
                throw th3;
            }
            unknownFields = unknownFieldsOutput.toByteString();
        } catch (Throwable undeclared) {
            // Whatever was thrown, checked or not, leaves through sneakyThrow unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
