/*
 * Pair of two SeekPoint values with value equality, a matching hash and a compact string form.
 */
package unnamed;

import androidx.media3.extractor.SeekPoint;

public final class OperandPair {
    public final SeekPoint first;
    public final SeekPoint second;

    public OperandPair(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;

        // Equal only to another OperandPair whose first and second are each equal by
        // SeekPoint.equals; order matters.
        if (this == other) {
            return true;
        } else if (other != null && OperandPair.class == other.getClass()) {
            OperandPair that = (OperandPair) other;

            if (!this.first.equals(that.first)) {
                equal = false;
            } else if (!this.second.equals(that.second)) {
                equal = false;
            }

            return equal;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 * first's hash + second's hash, so a pair and its swapped form usually hash
        // differently.
        int hash = this.first.hashCode();
        hash *= 31;
        return hash + this.second.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[")
                .append(this.first);
        // A pair of two equal points prints as [p]; otherwise it prints as [p, q].
        String second = this.first.equals(this.second) ? "" : ", " + this.second;
        return builder.append(second).append("]").toString();
    }
}
