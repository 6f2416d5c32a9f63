/*
 * Suspends until the string has been emitted into the given mutable state flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

suspend fun emitStateFlow(sf: MutableStateFlow<String>, str: String) = sf.emit(str)
