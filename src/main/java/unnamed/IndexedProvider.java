/*
 * Abstract computation tagged with a fixed integer index set at construction.
 */
package unnamed;

public abstract class IndexedProvider
{
    public final int index;

    public IndexedProvider(int i)
    {
        this.index = i;
    }

    public abstract Object compute();
}
