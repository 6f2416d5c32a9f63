package unnamed;

/** Keeps the int its subclass passes up. */
public class IntBase {
    public final int value;

    public IntBase(int value) {
        this.value = value;
    }
}
