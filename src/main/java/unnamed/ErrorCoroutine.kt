/*
 * Ignores the given throwable and always reports true to its caller.
 */
package unnamed

suspend fun handleError(e: Throwable): Boolean{
        return true
    }
