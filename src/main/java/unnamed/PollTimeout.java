/*
 * A single shared value that describes a polling timeout.
 */
package unnamed;

public final class PollTimeout extends MessageException3 {
    public static final PollTimeout INSTANCE = new PollTimeout();

    @Override
    public final String toString() {
        return "Timeout";
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which matches equals treating every PollTimeout as equal.
        return -968639639;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollTimeout)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getMessage() {
        // The message is longer than toString, which gives only the short name.
        return "Timeout: polling exceeded maximum duration";
    }
}
