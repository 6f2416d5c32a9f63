/*
 * Computes serialized sizes and writes values for protobuf extension fields, dispatching on
 * FieldType ordinal, and wraps a FieldMap of stored extensions. computeFieldSize and writeField
 * handle the same ordinals with the same casts, so a change to one case needs the matching change
 * in the other. makeImmutable freezes the map once and records that in immutable. equals and
 * hashCode work from the wrapped maps.
 */
package unnamed;

import java.util.Map;

public final class ExtensionSet {
    /**
     * True once makeImmutable has run to its end.
     */
    public boolean immutable;
    public final FieldMap fields;

    static {
        new ExtensionSet(0);
    }

    public ExtensionSet() {
        this.fields = new FieldMap();
    }

    /**
     * The size of one field is its tag bytes plus its payload bytes. The varint length formulas
     * below are (352 - 9 * leading zeros) >>> 6 for an int and (640 - 9 * leading zeros) >>> 6 for
     * a long. Examples: int 300 has 23 leading zeros, 352 - 207 = 145, and >>> 6 gives 2. Long 0
     * has 64 leading zeros, 640 - 576 = 64, giving 1. A negative long has 0 leading zeros, giving
     * 10.
     */
    public static int computeFieldSize(FieldType fieldType, int i, Object obj) {
        // Shifting the field number left by 3 leaves room for the wire type in the low bits, as
        // protobuf tags do; the varint size of this value is the tag cost.
        int tag = i << 3;
        int bytesInType = BuilderFinisher.boundedBits(tag, 9, 352) >>> 6;
        int i2 = 1;
        if (fieldType == FieldType.GROUP) {
            // A group is framed by a start tag and an end tag, so the tag cost is counted twice,
            // and the group body in ordinal 9 adds no length prefix.
            bytesInType <<= 1;
        }
        WireType wireType = WireType.INT;
        switch (fieldType.ordinal()) {
            case 0:
                ((Double) obj).getClass();
                // Fixed-width payloads are 8 bytes here and 4 in the float case; the cast only
                // checks the type and rejects null.
                i2 = 8;
                break;
            case 1:
                ((Float) obj).getClass();
                i2 = 4;
                break;
            case 2:
                i2 = (640 - Long.numberOfLeadingZeros(((Long) obj).longValue()) * 9) >>> 6;
                break;
            case 3:
                i2 = (640 - Long.numberOfLeadingZeros(((Long) obj).longValue()) * 9) >>> 6;
                break;
            case 4:
                // The int is widened to long with sign extension, so a negative value counts as 10
                // bytes, matching protobuf's encoding of negative int32 varints.
                i2 = (640 - Long.numberOfLeadingZeros(((Integer) obj).intValue()) * 9) >>> 6;
                break;
            case 5:
                ((Long) obj).getClass();
                i2 = 8;
                break;
            case 6:
                ((Integer) obj).getClass();
                i2 = 4;
                break;
            case 7:
                ((Boolean) obj).getClass();
                // A boolean keeps the initial size of 1.
                break;
            case 8:
                if (obj instanceof ByteString) {
                    int size = ((ByteString) obj).e();
                    // Length-delimited values take a varint length prefix plus the bytes. For a
                    // String the UTF-8 length is used rather than the char count, so "é" counts 1
                    // prefix byte plus 2.
                    i2 = (BuilderFinisher.boundedBits(size, 9, 352) >>> 6) + size;
                    break;
                } else {
                    int encodedLength = Utf8.encodedLength((String) obj);
                    i2 = (BuilderFinisher.boundedBits(encodedLength, 9, 352) >>> 6) + encodedLength;
                    break;
                }
            case 9:
                // Counts the group body size only; its tags were already counted above.
                i2 = ((SizedMessage) ((MessageLite) obj)).serializedSize(null);
                break;
            case 10:
                if (obj instanceof LazyField) {
                    ((Object) null).getClass();
                    throw null;
                } else {
                    int serializedSize = ((SizedMessage) ((MessageLite) obj)).serializedSize(null);
                    i2 = (BuilderFinisher.boundedBits(serializedSize, 9, 352) >>> 6) + serializedSize;
                    break;
                }
            case 11:
                if (obj instanceof ByteString) {
                    int size2 = ((ByteString) obj).e();
                    i2 = (BuilderFinisher.boundedBits(size2, 9, 352) >>> 6) + size2;
                    break;
                } else {
                    int length = ((byte[]) obj).length;
                    i2 = (BuilderFinisher.boundedBits(length, 9, 352) >>> 6) + length;
                    break;
                }
            case 12:
                // This unsigned int path does no widening, so even a negative int is at most 5
                // bytes: 0 leading zeros gives 352 >>> 6 = 5.
                i2 = (352 - (Integer.numberOfLeadingZeros(((Integer) obj).intValue()) * 9)) >>> 6;
                break;
            case 13:
                i2 = (640 - Long.numberOfLeadingZeros(((Integer) obj).intValue()) * 9) >>> 6;
                break;
            case 14:
                ((Integer) obj).getClass();
                i2 = 4;
                break;
            case 15:
                ((Long) obj).getClass();
                i2 = 8;
                break;
            case 16:
                int intValue = ((Integer) obj).intValue();
                // The zigzag mapping keeps small negatives short: 0 becomes 0, -1 becomes 1, 1
                // becomes 2 and -2 becomes 3, and the varint size of that result is taken.
                i2 = BuilderFinisher.boundedBits(intValue >> 31 ^ (intValue << 1), 9, 352) >>> 6;
                break;
            case 17:
                long longValue = ((Long) obj).longValue();
                i2 = (640 - Long.numberOfLeadingZeros(longValue >> 63 ^ (longValue << 1)) * 9) >>> 6;
                break;
            default:
                CallbackDispatcher2.throwRuntime("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        return i2 + bytesInType;
    }

    /**
     * Emits the tag and then the payload for one field, case for case in the layout that
     * computeFieldSize counts.
     */
    public static void writeField(CodedOutputStream codedOutputStream, FieldType fieldType, int i, Object obj) {
        if (fieldType == FieldType.GROUP) {
            MessageLite messageLite = (MessageLite) obj;
            // Group framing: wire type 3 opens the group and 4 closes it around the message body,
            // and no length is written.
            codedOutputStream.B0(i, 3);
            messageLite.writeTo(codedOutputStream);
            codedOutputStream.B0(i, 4);
            return;
        }
        codedOutputStream.B0(i, fieldType.wireType);
        WireType wireType = WireType.INT;
        switch (fieldType.ordinal()) {
            case 0:
                // Raw bits are used, so NaN payloads are kept as they are instead of being
                // collapsed to one canonical NaN.
                codedOutputStream.y0(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case 1:
                codedOutputStream.w0(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case 2:
                codedOutputStream.F0(((Long) obj).longValue());
                return;
            case 3:
                codedOutputStream.F0(((Long) obj).longValue());
                return;
            case 4:
                codedOutputStream.z0(((Integer) obj).intValue());
                return;
            case 5:
                codedOutputStream.y0(((Long) obj).longValue());
                return;
            case 6:
                codedOutputStream.w0(((Integer) obj).intValue());
                return;
            case 7:
                codedOutputStream.t0(((Boolean) obj).booleanValue() ? (byte) 1 : 0);
                return;
            case 8:
                if (obj instanceof ByteString) {
                    ByteString byteString = (ByteString) obj;
                    codedOutputStream.D0(byteString.e());
                    byteString.k(codedOutputStream);
                    return;
                }
                codedOutputStream.A0((String) obj);
                return;
            case 9:
                ((MessageLite) obj).writeTo(codedOutputStream);
                return;
            case 10:
                // The size is computed and passed before the body; this is the length prefix that
                // computeFieldSize adds for this ordinal.
                codedOutputStream.D0(((SizedMessage) ((MessageLite) obj)).serializedSize(null));
                ((MessageLite) obj).writeTo(codedOutputStream);
                return;
            case 11:
                if (obj instanceof ByteString) {
                    ByteString byteString2 = (ByteString) obj;
                    codedOutputStream.D0(byteString2.e());
                    byteString2.k(codedOutputStream);
                    return;
                }
                byte[] bArr = (byte[]) obj;
                int length = bArr.length;
                codedOutputStream.D0(length);
                codedOutputStream.u0(bArr, 0, length);
                return;
            case 12:
                codedOutputStream.D0(((Integer) obj).intValue());
                return;
            case 13:
                codedOutputStream.z0(((Integer) obj).intValue());
                return;
            case 14:
                codedOutputStream.w0(((Integer) obj).intValue());
                return;
            case 15:
                codedOutputStream.y0(((Long) obj).longValue());
                return;
            case 16:
                int intValue = ((Integer) obj).intValue();
                // Same zigzag transform as in computeFieldSize, so -1 is passed as 1.
                codedOutputStream.D0(intValue >> 31 ^ (intValue << 1));
                return;
            case 17:
                long longValue = ((Long) obj).longValue();
                codedOutputStream.F0(longValue >> 63 ^ (longValue << 1));
                return;
            default:
                return;
        }
    }

    public final void makeImmutable() {
        // After the first complete call, the flag makes every later call return at once.
        if (this.immutable) {
            return;
        }
        FieldMap fieldMap = this.fields;
        fieldMap.ensureMutable();
        if (fieldMap.entryCount > 0) {
            fieldMap.firstArrayEntry();
            throw null;
        }
        if (!fieldMap.isImmutable) {
            fieldMap.ensureMutable();
            Object[] objArr = fieldMap.entryList;
            if (objArr != null && fieldMap.entryCount > 0) {
                throw StringBuilderFactory.create(objArr[0]);
            }
            fieldMap.isImmutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        ExtensionSet extensionSet = new ExtensionSet();
        FieldMap fieldMap = this.fields;
        fieldMap.ensureMutable();
        if (fieldMap.entryCount > 0) {
            fieldMap.firstArrayEntry();
            throw null;
        }
        return extensionSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionSet)) {
            return false;
        }
        FieldMap fieldMap = ((ExtensionSet) obj).fields;
        FieldMap fieldMap2 = this.fields;
        fieldMap2.ensureMutable();
        int size = fieldMap2.entryCount;
        fieldMap.ensureMutable();
        // The cheap checks come first: a differing entry count or key set ends the comparison
        // before any values are looked at.
        if (size != fieldMap.entryCount) {
            return false;
        }
        if (!fieldMap2.keySet().equals(fieldMap.keySet())) {
            return false;
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) (EntryView) fieldMap2.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            fieldMap.get(key);
            if (value != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the map, so the immutable flag plays no part in the hash.
        return this.fields.hashCode();
    }

    /**
     * Builds an empty set and freezes it; the second makeImmutable call returns immediately
     * because the first one set immutable.
     */
    public ExtensionSet(int i) {
        this.fields = new FieldMap();
        makeImmutable();
        makeImmutable();
    }
}
