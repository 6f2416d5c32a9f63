/*
 * Parses and rebuilds a script made of chunks, each an opcode optionally followed by pushed data.
 * A script comes either from raw bytes, which the byte constructor copies and splits into chunks,
 * or from a chunk list with no stored bytes, in which case toBytes serializes the chunks on
 * demand. equals and hashCode work on the serialized bytes, and getScriptType tests the chunks
 * against output patterns in a fixed order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public final class ProgramScript {

    public final byte[] program;
    public final List<ScriptSegment> chunks;

    /**
     * Shared chunk instances. The byte parser swaps any parsed chunk equal to one of these for the
     * shared object.
     */
    public static final ScriptSegment[] TEMPLATE_CHUNKS;

    static {
        EnumSet.allOf(ScriptOpcode.class);
        BigInteger.valueOf(500000000L);
        LoggerUtils.forClass(ProgramScript.class);
        TEMPLATE_CHUNKS = new ScriptSegment[]{
                new ScriptSegment(118, null),
                new ScriptSegment(169, null),
                new ScriptSegment(136, null),
                new ScriptSegment(172, null)
        };
    }

    /**
     * Maps -1 through 16 to an opcode. 0 gives 0, -1 gives 79, and n from 1 to 16 gives n + 80, so
     * 1 gives 81 and 16 gives 96. A value outside the range fails the ensureOr check built with a
     * ValueErrorSupplier.
     */
    public static int opcodeForSmallInt(int value) {
        Checks.ensureOr(value >= -1 && value <= 16, new ValueErrorSupplier((byte) 2, value));
        switch (value) {
            case 0:
                return 0;
            case -1:
                return 79;
            default:
                return value + 80;
        }
    }

    /**
     * No byte form is kept, so toBytes, equals and hashCode rebuild it from the chunks on every
     * call. The list is copied, so later changes to the caller's list do not affect this script.
     */
    public ProgramScript(LinkedList<ScriptSegment> chunks) {
        this.program = null;
        ArrayList<ScriptSegment> chunksList = new ArrayList<>(chunks);
        this.chunks = Collections.unmodifiableList(chunksList);
    }

    public ProgramScript(byte[] program) {
        Objects.requireNonNull(program);
        // Parsing and toBytes use this private copy, so the caller may reuse or change its own
        // array afterwards.
        this.program = Arrays.copyOf(program, program.length);
        List<ScriptSegment> chunks = new ArrayList<>();
        ByteArrayInputStream bis = new ByteArrayInputStream(this.program);
        while (bis.available() > 0) {
            int opcode = bis.read();
            // -1 marks an opcode with no data. Opcode 76 reads a one-byte length, 77 a two-byte
            // little-endian length (bytes 00 01 give 256), and 78 a four-byte length. Any opcode
            // from 79 upward leaves -1 and becomes a chunk with null data.
            long dataToRead = -1;
            // Opcodes below 76 push exactly that many following bytes, and opcode 0 yields an
            // empty, non-null data array. For example, bytes 02 AA BB yield one chunk with opcode
            // 2 and data AA BB.
            if (opcode >= 0 && opcode < 76) {
                dataToRead = opcode;
            } else if (opcode == 76) {
                if (bis.available() < 1)
                    throw new MessageError("Unexpected end of script");
                dataToRead = bis.read();
            } else if (opcode == 77) {
                if (bis.available() < 2)
                    throw new MessageError("Unexpected end of script");
                byte[] lengthBytes = new byte[2];
                try {
                    bis.read(lengthBytes);
                    dataToRead = Short.toUnsignedInt(ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort());
                } catch (IOException e) {
                    Rethrower.rethrow(e);
                    throw null;
                }
            } else if (opcode == 78) {
                if (bis.available() < 4)
                    throw new MessageError("Unexpected end of script");
                byte[] lengthBytes = new byte[4];
                try {
                    bis.read(lengthBytes);
                    dataToRead = BigIntCodec.readUint32(ByteBuffer.wrap(lengthBytes));
                } catch (IOException e) {
                    Rethrower.rethrow(e);
                    throw null;
                }
            }
            ScriptSegment chunk;
            if (dataToRead == -1) {
                chunk = new ScriptSegment(opcode, null);
            } else {
                // This check also guards the int cast below. available() fits in an int, so a
                // length that passes cannot overflow the cast. A length past the end raises
                // MessageError showing both sizes.
                if (dataToRead > bis.available())
                    throw new MessageError("Push of data element that is larger than remaining data: " + dataToRead + " vs " + bis.available());
                byte[] data = new byte[(int) dataToRead];
                // The read happens while the check's argument is evaluated, so removing the check
                // would also drop the read. A zero length skips the read through short-circuit
                // evaluation.
                Checks.ensureFlag(dataToRead == 0 || bis.read(data, 0, (int) dataToRead) == dataToRead);
                chunk = new ScriptSegment(opcode, data);
            }
            // The loop has no break, so every template is compared against the chunk.
            for (ScriptSegment c : TEMPLATE_CHUNKS) {
                if (c.equals(chunk)) {
                    chunk = c;
                }
            }
            chunks.add(chunk);
        }
        this.chunks = Collections.unmodifiableList(chunks);
    }

    /**
     * Returns the first type that matches in this order, or null when none match. A script that
     * fits several patterns gets the earliest one.
     */
    public final OutputType getScriptType() {
        if (ScriptTypeChecks.isP2pkhScript(this))
            return OutputType.P2PKH;

        if (ScriptTypeChecks.isPubkeySignatureScript(this))
            return OutputType.P2PK;

        if (ScriptTypeChecks.isP2shScript(this))
            return OutputType.P2SH;

        if (ScriptTypeChecks.isP2wpkhScript(this))
            return OutputType.P2WPKH;

        // P2WSH has no helper check. A version-0 witness program counts as P2WSH when its first
        // chunk is opcode 0 and its second chunk carries exactly 32 bytes of data.
        if (ScriptTypeChecks.isWitnessProgramV0(this)) {
            List<ScriptSegment> chunks = Collections.unmodifiableList(this.chunks);
            boolean isP2wsh = false;
            ScriptSegment scriptChunk0 = chunks.get(0);
            if (scriptChunk0.isOpcode(0)) {
                ScriptSegment scriptChunk1 = chunks.get(1);
                if (scriptChunk1.data != null) {
                    isP2wsh = scriptChunk1.data.length == 32;
                }
            }

            if (isP2wsh) {
                return OutputType.P2WSH;
            }
        }

        if (ScriptTypeChecks.isTaprootOutputScript(this))
            return OutputType.P2TR;

        return null;
    }

    /**
     * Returns a new array on every call, so callers may modify the result. With no stored bytes,
     * it sums the size ChunkSizeMapper gives each chunk, allocates a buffer of exactly that total,
     * and lets MultiSinkConsumer write the chunks into it in list order.
     */
    public final byte[] toBytes() {
        if (this.program != null) {
            return Arrays.copyOf(this.program, this.program.length);
        } else {
            int size = this.chunks.stream().mapToInt(new ChunkSizeMapper((byte) 2)).sum();
            ByteBuffer result = ByteBuffer.allocate(size);
            this.chunks.forEach(new MultiSinkConsumer((byte) 1, result));

            return result.array();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // Compares serialized bytes, so a parsed script and a chunk-built script with the same
            // bytes are equal, and hashCode below agrees with this.
            return o != null && this.getClass() == o.getClass()
                && Arrays.equals(this.program != null ? this.program : this.toBytes(), ((ProgramScript)o).program != null ? ((ProgramScript)o).program : ((ProgramScript)o).toBytes());
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.program != null ? this.program : this.toBytes());
    }

    @Override
    public final String toString() {
        // Formats each chunk with ChunkFormatter and joins the results with single spaces.
        if (!this.chunks.isEmpty()) {
            ChunkFormatter formatter = new ChunkFormatter((byte) 7);
            return (String) this.chunks.stream().map(formatter).collect(Collectors.joining(" "));
        } else {
            return "<empty>";
        }
    }
}
