package unnamed;

public final class SinglePointSeekMap implements k2h {
    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final long h() {
        return -9223372036854775807L;
    }

    @Override
    public final j2h c(long timeUs) {
        m2h seekPoint;
        // Every seek resolves to byte position 0 at the requested time.
        return new j2h(seekPoint = new m2h(timeUs, 0), seekPoint);
    }
}
