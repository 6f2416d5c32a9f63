package unnamed;

public abstract class Defaults12 {
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the field forces MemoryConstants to initialize.
        int defaultValue = MemoryConstants.DEFAULT_VALUE;
    }
}
