/*
 * Immutable value for a text run: its start and end offsets and whether it runs right-to-left.
 * Equality, hashing and the printed form all use exactly these three fields.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BidiRun)) return false;
        BidiRun other = (BidiRun) obj;
        if (start != other.start) return false;
        if (end != other.end) return false;
        return isRtl == other.isRtl;
    }

    @Override
    public final int hashCode() {
        // The hash of start is scaled by 31, then end is folded in and the direction's hash is
        // added. Runs that are equal under equals therefore hash alike.
        int result = Integer.hashCode(start) * 31;
        int combined = HashUtils.foldInt(this.end, result, 31);
        return Boolean.hashCode(isRtl) + combined;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.appendAndClose(StringBuilderFactory.appendIntPair(start, end, "BidiRun(start=", ", end=", ", isRtl="), isRtl, ")");
    }
}
