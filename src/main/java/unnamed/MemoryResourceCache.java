package unnamed;

public final  class MemoryResourceCache extends KeyedPool {
    public ResourceEngine owner;

    @Override
    public int sizeOf( Object key) {
        final DecodedResource resource = (DecodedResource)key;
        if ( resource == null) {
            return 1;
        }

        return resource.getSize();
    }

    @Override
    public void entryRemoved(final Object o, final Object o2) {
        final Charsets2 obj = (Charsets2)o;
        final DecodedResource b = (DecodedResource)o2;
        final ResourceEngine owner = this.owner;
        if (owner != null && b != null) {
            owner.recycler.recycle(b, true);
        }
    }

    public MemoryResourceCache(long n) {
        super(n);
    }



}
