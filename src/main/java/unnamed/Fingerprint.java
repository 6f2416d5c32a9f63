package unnamed;

/** A fingerprint value used as a map key (through KeyWrapper): equal when the values are equal. */
public final class Fingerprint {
    public final Object value;

    public Fingerprint(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Fingerprint && value.equals(((Fingerprint) obj).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
