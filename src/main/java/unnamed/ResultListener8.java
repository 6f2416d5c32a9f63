/*
 * Callback for an operation that is either cancelled or yields a Pair.
 */
package unnamed;

import kotlin.Pair;

public interface ResultListener8 {
    void onCancel();

    void onResult(Pair pair);
}
