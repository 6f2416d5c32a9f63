package unnamed;

/** One part of a composite key (FourItemKey), holding its value. */
public final class KeyPart {
    public final Object value;

    public KeyPart(Object value) {
        this.value = value;
    }
}
