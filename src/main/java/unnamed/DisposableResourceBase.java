/*
 * Joins ResourceBase with RxJava's Disposable in one interface.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public interface DisposableResourceBase extends ResourceBase, Disposable {
}
