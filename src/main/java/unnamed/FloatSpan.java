/*
 * A float range whose equality treats every empty span as equal to every other. isEmpty, equals
 * and hashCode agree, so empty spans also collide as hash keys.
 */
package unnamed;

/** A closed range of floats, from start to endInclusive. */
public final class FloatSpan {
    public final float start;
    public final float endInclusive;

    public FloatSpan(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public boolean isEmpty() {
        // The check is written as a negated <= so that NaN ends count as empty. For example,
        // FloatSpan(NaN, 1) is empty because NaN <= 1 is false.
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatSpan)) {
            return false;
        }
        FloatSpan that = (FloatSpan) other;
        return (isEmpty() && that.isEmpty()) || (start == that.start && endInclusive == that.endInclusive);
    }

    @Override
    public int hashCode() {
        // Every empty span hashes to -1, which keeps hashCode consistent with equals.
        return isEmpty() ? -1 : 31 * Float.hashCode(start) + Float.hashCode(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
