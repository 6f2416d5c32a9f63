/*
 * Small coroutine helpers that cast, cancel or pick a value before handing it on.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend infix fun TransformerHolder.runPrimary(function: suspend (FloatConsumer) -> Unit) : Unit {
  val primary = this.primary as FloatConsumer
  function(primary)
}

internal fun swapViewModels(active: ViewModelHost, prev: ViewModelHost) : ViewModelHost {
  active.worker.job.cancel()
  return prev
}

internal suspend fun FlowCollector<Any?>.emitFirstValue(values: Array<CombinedState>) : Unit {
  val uNINITIALIZED = DefaultCombinedState as Any
  // If the array is empty or every entry equals the default sentinel, the sentinel itself is
  // emitted.
  val firstOrDefault = values
    .firstOrNull({ it != uNINITIALIZED }) ?: uNINITIALIZED
  emit(firstOrDefault)
}
