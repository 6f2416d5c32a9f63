/*
 * An IndexedCursor over a SourceHolder whose elementAt returns, by type, the key at n (0), an
 * IndexedEntry for n (1), or the value at n (any other type).
 */
package unnamed;

public final class IndexedSource extends IndexedCursor {
    public final SourceHolder source;
    public final byte type;

    public IndexedSource(SourceHolder source, byte type) {
        super(source);
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object elementAt(int n) {
        switch (this.type) {
            case 0:
                return this.source.keyAt(n);
            case 1:
                return new IndexedEntry(this.source, n);
            default:
                return this.source.valueAt(n);
        }
    }
}
