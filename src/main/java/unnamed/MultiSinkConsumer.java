/*
 * Consumer whose type byte selects the action and whose details field is the sink. Type 0 feeds a
 * String's bytes into a MessageDigest, and type 1 encodes a ScriptChunk into a ByteBuffer. Any
 * other type appends an updated line with an ISO instant to a StringBuilder. A chunk is written as
 * its opcode alone when the opcode is above 78 or there is no data. Otherwise it is written as the
 * opcode, an opcode-dependent length prefix and the data, into a temporary buffer that is then
 * copied into the target.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.function.Consumer;

public final class MultiSinkConsumer implements Consumer {
    public final byte type;
    public final Object details;

    public MultiSinkConsumer(byte b, Object obj) {
        this.type = b;
        this.details = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        boolean ok = false;
        boolean fits = true;
        switch (this.type) {
            case 0:
                ((MessageDigest) this.details).update(((String) obj).getBytes());
                return;
            case 1:
                // The temporary buffer is sized by ScriptChunk.size(); writing more than that
                // makes ByteBuffer.put throw BufferOverflowException.
                ByteBuffer encoded = ByteBuffer.allocate(((ScriptChunk) obj).size());
                int opcode = ((ScriptChunk) obj).opcode;
                byte[] data = ((ScriptChunk) obj).data;
                // Opcodes above 78 must carry no data, otherwise ensureFlag receives false.
                boolean isOpcodeOnly = opcode > 78;
                if (isOpcodeOnly) {
                    if (data == null) {
                        ok = true;
                    }
                    BundleUtils.ensureFlag(ok);
                    encoded.put((byte) opcode);
                } else if (data != null) {
                    // Opcodes 76, 77 and 78 prefix the payload with a 1, 2 or 4 byte length.
                    if (opcode < 76) {
                        // Below 76 the opcode itself is the data length: opcode 20 needs exactly
                        // 20 bytes and is written as byte 20 followed by the data.
                        if (data.length == opcode) {
                            ok = true;
                        }
                        BundleUtils.ensureFlag(ok);
                        encoded.put((byte) opcode);
                    } else if (opcode == 76) {
                        // One length byte, so at most 255; 100 bytes encode as 76, 100, then the
                        // data.
                        if (data.length <= 255) {
                            ok = true;
                        }
                        BundleUtils.ensureFlag(ok);
                        encoded.put((byte) 76);
                        encoded.put((byte) data.length);
                    } else {
                        if (opcode == 78) {
                            // Capped at 520 bytes here, then a four-byte little-endian length: 300
                            // bytes give 78, 0x2C, 0x01, 0x00, 0x00.
                            if (data.length > 520) {
                                fits = false;
                            }
                            BundleUtils.ensureFlag(fits);
                            encoded.put((byte) 78);
                            int length = data.length;
                            CodecA codec = BigIntCodec.CODEC_A;
                            // order changes only the temporary buffer's byte order; the data bytes
                            // written later by put(byte[]) are unaffected.
                            encoded.order(ByteOrder.LITTLE_ENDIAN).putInt(length);
                        } else if (opcode == 77) {
                            // Two-byte little-endian length: 1000 bytes give 77, 0xE8, 0x03.
                            if (data.length > 65535) {
                                fits = false;
                            }
                            BundleUtils.ensureFlag(fits);
                            encoded.put((byte) 77);
                            int length = data.length;
                            CodecA codec = BigIntCodec.CODEC_A;
                            if (length < 0 || length > 65535) {
                                fits = false;
                            }
                            ValueErrorSupplier valueErrorSupplier = new ValueErrorSupplier((byte) 0, length);
                            BundleUtils.ensureOr(fits, valueErrorSupplier);
                            encoded.order(ByteOrder.LITTLE_ENDIAN).putShort((short) length);
                        } else {
                            CallbackDispatcher2.throwRuntime("Unimplemented");
                            return;
                        }
                    }
                    encoded.put(data);
                } else {
                    // An opcode at or below 78 with null data is written as the single opcode
                    // byte.
                    encoded.put((byte) opcode);
                }
                ((ByteBuffer) this.details).put(encoded.array());
                return;
            default:
                StringBuilder sb = (StringBuilder) this.details;
                Instant instant = (Instant) obj;
                StringBuilder line = sb.append((CharSequence) "").append("updated: ");
                Clock clock = TimeSource.clock;
                // ISO_INSTANT prints the instant in UTC with a trailing Z, and a newline ends the
                // line.
                line.append(DateTimeFormatter.ISO_INSTANT.format(instant)).append('\n');
                return;
        }
    }
}
