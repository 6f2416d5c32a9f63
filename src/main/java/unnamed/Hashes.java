package unnamed;

/** Hash folding as generated equals/hashCode pairs use it. */
public final class Hashes {
    private Hashes() {
    }

    /** (hash + hashCode(value)) * multiplier. */
    public static int combineFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
