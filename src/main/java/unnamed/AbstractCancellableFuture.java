/*
 * Reports the future as cancelled exactly when its stored value is a CachedException instance.
 */
package unnamed;

public abstract class AbstractCancellableFuture extends FutureBase implements Tag {

    @Override
    public final boolean isCancelled() {
        return this.value instanceof CachedException;
    }
}
