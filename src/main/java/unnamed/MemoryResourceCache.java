/*
 * Provides a size-bounded pool of Glide resources. Each entry's weight is the resource's own
 * reported size. When an entry is removed, its resource goes back to the owning engine's recycler.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;

public final  class MemoryResourceCache extends KeyedPool {
    public ResourceEngine owner;

    @Override
    public int sizeOf( Object key) {
        final Resource resource = (Resource)key;
        // A null resource still counts as weight 1, so it takes up capacity without failing.
        if ( resource == null) {
            return 1;
        }

        return resource.getSize();
    }

    @Override
    public void entryRemoved(final Object o, final Object o2) {
        final Charsets2 obj = (Charsets2)o;
        final Resource b = (Resource)o2;
        final ResourceEngine owner = this.owner;
        // If owner is unset or the value is null, nothing is recycled. The true argument is passed
        // to the recycler unchanged.
        if (owner != null && b != null) {
            owner.recycler.recycle(b, true);
        }
    }

    public MemoryResourceCache(long n) {
        super(n);
    }



}
