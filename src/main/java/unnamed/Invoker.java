/*
 * Starts a block under a string key as a suspend call that takes the caller's continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Invoker {

    Object launch(String key, Function1 block, ContextualContinuation continuation);
}
