/*
 * Keeps Disposable handlers in a sparse array and releases them all at once. releaseAll disposes
 * each stored handler, then clears the array in place by nulling its used values and resetting its
 * size and garbage flag.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public class DisposableHandlerHolder extends BaseHolder2 {

  public static final ViewModelFactory2 DEFAULT_KEY = new ViewModelFactory2((byte) 2);

  public final SparseObjectArray handlers = new SparseObjectArray(0);

  public boolean released = false;

  @Override
  public final void releaseAll() {
    SparseObjectArray sparseArray = this.handlers;
    int size = sparseArray.size();
    // Every value is cast to Disposable, so only Disposables may be stored in handlers.
    for (int index = 0; index < size; ++index) {
      ((Disposable) sparseArray.valueAt(index)).dispose();
    }
    int n = sparseArray.size;
    Object[] destValues = sparseArray.values;
    // Entries are nulled so that disposed handlers are no longer referenced, and the backing array
    // is kept for reuse.
    for (int i = 0; i < n; ++i) {
      destValues[i] = null;
    }
    sparseArray.size = 0;
    sparseArray.garbage = false;
  }
}
