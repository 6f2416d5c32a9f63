/*
 * Suspend predicate that accepts every ApiResponse, always returning true.
 */
package unnamed

internal val BooleanSuspendLambda: suspend (ApiResponse<*>) -> Boolean = { true }
