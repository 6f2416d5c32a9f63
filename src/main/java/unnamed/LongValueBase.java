package unnamed;

/** A named long value worked out by runOnce; flag is kept as the subclass passes it. */
public abstract class LongValueBase {
    public final String key;
    public final boolean flag;

    public LongValueBase(String key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    public abstract long runOnce();
}
