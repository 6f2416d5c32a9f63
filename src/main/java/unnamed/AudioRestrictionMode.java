/*
 * Value object that wraps a single mode byte, with equality, hashing and text all based on that
 * byte.
 */
package unnamed;

public final class AudioRestrictionMode {

    public final byte mode;

    public AudioRestrictionMode(int mode) {
        // The cast keeps only the low 8 bits, so new AudioRestrictionMode(256) equals new
        // AudioRestrictionMode(0).
        this.mode = (byte) mode;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof AudioRestrictionMode && mode == ((AudioRestrictionMode) o).mode;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(mode);
    }

    @Override
    public final String toString() {
        return "AudioRestrictionMode(value=" + mode + ")";
    }

}
