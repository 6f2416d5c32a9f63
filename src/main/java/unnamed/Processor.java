/*
 * Asynchronous attachment handler: process works in the Kotlin continuation-passing style, and
 * isReady reports whether the handler is available.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Processor {

   Object process(AttachmentItem attachment, Continuation continuation);

   boolean isReady();
}
