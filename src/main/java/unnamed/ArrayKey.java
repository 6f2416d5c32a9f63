/*
 * A pooled key that pairs an array size with an array class. Equality and hashing use both fields,
 * and returnToPool passes the instance to its ChannelFactory's release.
 */
package unnamed;

public final class ArrayKey implements PoolItem {
    public final ChannelFactory pool;
    public int size;
    public Class arrayClass;

    public ArrayKey(ChannelFactory pool) {
        this.pool = pool;
    }

    @Override
    public final void returnToPool() {
        this.pool.release(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ArrayKey) {
            ArrayKey that = (ArrayKey) o;
            return this.size == that.size && this.arrayClass == that.arrayClass;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Size times 31 plus the class hash, or 0 for a null class; for example, size 4 with a
        // null class hashes to 124.
        int result = this.size * 31;
        return result + (this.arrayClass != null ? this.arrayClass.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
