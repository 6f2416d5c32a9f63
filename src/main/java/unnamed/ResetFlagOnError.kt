package unnamed

/**
 * Always clears the flag and returns false; cause is not inspected.
 */
internal suspend fun resetFlagOnError(stateFlow: FlowState, cause: Throwable): Boolean {
  stateFlow.setValue(false)
  return false
}
