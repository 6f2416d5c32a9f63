/*
 * Registry of twelve hash parameter sets. Each key is text built from output length, hash
 * algorithm, block count and code length, and maps to an instance with a numeric id. The map is
 * filled once in the static block and then wrapped read-only.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class HashParameters {
    public final String label;
    public final byte id;
    public static final Map PARAMETER_SETS;


    static {
        HashMap map = new HashMap();
        // Four algorithms, each paired with code lengths 10, 16 and 20, give ids 1 to 12. 32-byte
        // outputs use 67 blocks and 64-byte outputs use 131.
        map.put(buildKey(32, "SHA-256", 67, 10), new HashParameters(1, ""));
        map.put(buildKey(32, "SHA-256", 67, 16), new HashParameters(2, ""));
        map.put(buildKey(32, "SHA-256", 67, 20), new HashParameters(3, ""));
        map.put(buildKey(64, "SHA-512", 131, 10), new HashParameters(4, ""));
        map.put(buildKey(64, "SHA-512", 131, 16), new HashParameters(5, ""));
        map.put(buildKey(64, "SHA-512", 131, 20), new HashParameters(6, ""));
        map.put(buildKey(32, "SHAKE128", 67, 10), new HashParameters(7, ""));
        map.put(buildKey(32, "SHAKE128", 67, 16), new HashParameters(8, ""));
        map.put(buildKey(32, "SHAKE128", 67, 20), new HashParameters(9, ""));
        map.put(buildKey(64, "SHAKE256", 131, 10), new HashParameters(10, ""));
        map.put(buildKey(64, "SHAKE256", 131, 16), new HashParameters(11, ""));
        map.put(buildKey(64, "SHAKE256", 131, 20), new HashParameters(12, ""));
        PARAMETER_SETS = Collections.unmodifiableMap(map);
    }

    public static String buildKey(int outputLength, String algo, int blocks, int codeLength) {
        // The builder holds algo, "-", the output length, "-16-" and blocks, for example
        // "SHA-256-32-16-67". StringBuilders.appendAndBuild then combines it with the "-"
        // separator and the code length to finish the key.
        return StringBuilders.appendAndBuild(codeLength, "-", new StringBuilder(algo).append("-").append(outputLength).append("-16-").append(blocks));
    }

    public HashParameters(int id, String label) {
        // Stored as a byte; ids 1 to 12 fit without loss.
        this.id = (byte) id;
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
