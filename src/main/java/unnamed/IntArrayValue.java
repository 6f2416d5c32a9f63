package unnamed;

/** A value made of ints, such as a version. */
public class IntArrayValue {
    public final int[] values;

    public IntArrayValue(int[] values) {
        this.values = values;
    }
}
