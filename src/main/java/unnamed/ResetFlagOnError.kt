/*
 * Sets the state to false and returns false, ignoring the cause.
 */
package unnamed

internal suspend fun resetFlagOnError(stateFlow: MutableState<Any?>, cause: Throwable): Boolean {
  stateFlow.value = false
  return false
}
