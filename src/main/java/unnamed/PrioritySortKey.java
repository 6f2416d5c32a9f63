package unnamed;

public final class PrioritySortKey implements Comparable {
    public final boolean preferred;
    public final boolean selectable;

    public PrioritySortKey(int i, BitmapSize bitmapSize) {
        // Only the lowest flag bit is read.
        this.selectable = (bitmapSize.flags & 1) != 0;
        this.preferred = CapabilityFlags.isFormatSupported(i, false);
    }

    @Override
    public final int compareTo(Object other) {
        PrioritySortKey otherKey = (PrioritySortKey) other;
        // preferred decides first. selectable matters only when preferred is equal.
        CompareChain chain = CompareChain.START.compare(this.preferred, otherKey.preferred);
        return chain.compare(this.selectable, otherKey.selectable).result();
    }

}
