package unnamed;

/** A record of some kind, with a flag. */
public abstract class AbstractRecord {
    public final byte kind;
    public final boolean flag;

    public AbstractRecord(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
