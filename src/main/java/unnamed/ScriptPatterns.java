/*
 * Static checks that classify a parsed script by the exact shape of its chunk list: the chunk
 * count, specific opcode values and the lengths of pushed data. Each method reads an unmodifiable
 * view of program.chunks and returns false on any mismatch rather than throwing. isP2wpkhScript
 * builds on isWitnessProgramV0.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ScriptPatterns {
    static {
        HexCodec.toBytes("aa21a9ed");
    }

    /**
     * True only for two chunks: a first whose field a is at most 78 and whose data b is longer
     * than one byte, followed by a chunk matching opcode 172.
     */
    public static boolean isPubkeySignatureScript(ProgramScript program) {
        List chunks = Collections.unmodifiableList(program.chunks);
        if (chunks.size() == 2) {
            plg chunk1 = (plg) chunks.get(0);
            if (chunk1.a <= 78 && chunk1.b != null && chunk1.b.length > 1 && ((plg) chunks.get(1)).a(172)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires five chunks in fixed order: opcodes 118 and 169, a 20-byte push, then opcodes 136
     * and 172.
     */
    public static boolean isP2pkhScript(ProgramScript program) {
        List chunks = Collections.unmodifiableList(program.chunks);
        return chunks.size() == 5 && ((plg) chunks.get(0)).a(118) && ((plg) chunks.get(1)).a(169) && (((plg) chunks.get(2)).b != null && ((plg) chunks.get(2)).b.length == 20) && ((plg) chunks.get(3)).a(136) && ((plg) chunks.get(4)).a(172);
    }

    /**
     * Three chunks: opcode 169, a chunk whose a is 20 and whose data is 20 bytes, then opcode 135.
     */
    public static boolean isP2shScript(ProgramScript program) {
        List chunks = Collections.unmodifiableList(program.chunks);
        return chunks.size() == 3 && ((plg) chunks.get(0)).a(169) && (((plg) chunks.get(1)).a == 20 && ((plg) chunks.get(1)).b != null && ((plg) chunks.get(1)).b.length == 20) && ((plg) chunks.get(2)).a(135);
    }

    /**
     * Two chunks: opcode 81, then a 32-byte push.
     */
    public static boolean isTaprootOutputScript(ProgramScript program) {
        List chunks = Collections.unmodifiableList(program.chunks);
        return chunks.size() == 2 && ((plg) chunks.get(0)).a(81) && (((plg) chunks.get(1)).b != null && ((plg) chunks.get(1)).b.length == 32);
    }

    /**
     * Two chunks: opcode 0 followed by a push of either 20 or 32 bytes.
     */
    public static boolean isWitnessProgramV0(ProgramScript scriptPubKey) {
        List chunks = Collections.unmodifiableList(scriptPubKey.chunks);
        return chunks.size() == 2 && ((plg) chunks.get(0)).a(0) && (((plg) chunks.get(1)).b != null && (((plg) chunks.get(1)).b.length == 20 || ((plg) chunks.get(1)).b.length == 32));
    }

    /**
     * Narrows the version-0 check to the 20-byte case, so a 32-byte program returns false.
     */
    public static boolean isP2wpkhScript(ProgramScript scriptPubKey) {
        if (isWitnessProgramV0(scriptPubKey)) {
            List chunks = Collections.unmodifiableList(scriptPubKey.chunks);
            return ((plg) chunks.get(0)).a(0) && (((plg) chunks.get(1)).b != null && ((plg) chunks.get(1)).b.length == 20);
        }
        return false;
    }

    /**
     * Accepts N, pushes, M, then opcode 174 or 175. M, second to last, must lie from 81 to 96, and
     * the number of middle chunks must equal M minus 80. Example: M 83 decodes to 3, so exactly
     * six chunks with three middle pushes are needed.
     */
    public static boolean isTaprootScriptPathSpend(ProgramScript scriptSig) {
        List chunks = Collections.unmodifiableList(scriptSig.chunks);
        if (chunks.size() < 4 || !(((plg) chunks.get(chunks.size() - 1)).a(174) || ((plg) chunks.get(chunks.size() - 1)).a(175))) {
            return false;
        }
        int asInt = ((plg) chunks.get(chunks.size() - 2)).a;
        if (asInt < 81 || asInt > 96) {
            return false;
        }
        BundleUtils.ensureOr(asInt == 0 || asInt == 79 || (asInt >= 81 && asInt <= 96), new LazyMessage((byte) 3, asInt));
        // Decode the small-number opcode into its integer value.
        int decoded = asInt == 0 ? 0 : asInt == 79 ? -1 : asInt - 80;
        if (decoded < 1 || chunks.size() != decoded + 3) {
            return false;
        }
        // Every chunk between the first and M must have a at most 78. The first chunk must itself
        // lie from 81 to 96, but it is not compared with M.
        for (int i = 1; i < chunks.size() - 2; i++) {
            if (((plg) chunks.get(i)).a > 78) {
                return false;
            }
        }
        int firstOp = ((plg) chunks.get(0)).a;
        return firstOp >= 81 && firstOp <= 96;
    }
}
