/*
 * Single-method interface whose call produces a ListenableFuture.
 */
package unnamed;

public interface FutureCallable
{
    ListenableFuture call();
}
