/*
 * Calls the given suspending function and returns its result unchanged.
 */
package unnamed

suspend fun invokeFunctionCoroutine(function: suspend () -> Any): Any = function()
