package unnamed;

public final class BitmaskFlag extends Transcoder {
    public BitmaskFlag(int p0, int p1, byte p2) {
        super(p0, p1, p2);
    }

    public final Boolean hasBit(int flag) {
        return (flag & 1 << this.minLength) != 0;
    }
}
