/*
 * Declares one resolve call on a NodeHolder with ResolveOptions, which delivers its result through
 * a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendResolver extends ContentBase {

    Object resolve(
            NodeHolder intent,
            ResolveOptions options,
            Continuation completion);
}
