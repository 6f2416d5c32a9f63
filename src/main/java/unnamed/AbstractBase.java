package unnamed;

/** Keeps the int its subclass passes up. */
public abstract class AbstractBase {
    public final int value;

    public AbstractBase(int value) {
        this.value = value;
    }
}
