/*
 * Stateless key whose instances all compare equal, share one fixed hash code and print as
 * "PerpsTab", so INSTANCE and any new PerpsTabKey act as the same key.
 */
package unnamed;

public final class PerpsTabKey {
    public static final PerpsTabKey INSTANCE = new PerpsTabKey(0);

    private PerpsTabKey() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerpsTabKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -385680311;
    }

    @Override
    public final String toString() {
        return "PerpsTab";
    }

    public PerpsTabKey(int i) {
    }
}
