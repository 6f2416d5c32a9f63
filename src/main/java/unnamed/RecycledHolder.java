/*
 * A pooled holder of a count and two ViewBounds; obtain reuses an instance from the pool when one
 * is returned and allocates otherwise.
 */
package unnamed;

public final class RecycledHolder {

    public static final ObjectPool2 POOL = new ObjectPool2(20);

    public int count;
    public ViewBounds first;
    public ViewBounds last;

    /**
     * No field is reset here, so a reused holder keeps the values it held before.
     */
    public static RecycledHolder obtain() {
        RecycledHolder holder = (RecycledHolder) POOL.acquire();
        return holder != null ? holder : new RecycledHolder();
    }
}
