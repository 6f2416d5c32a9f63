/*
 * Launches four child coroutines in the receiver scope, each collecting one of the fragment's
 * state flows and discarding every value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeCameraState(fragment: ComposeBottomSheetFragment) {
    launch { fragment.stateFlow2.collect { } }
    launch { fragment.stateFlow3.collect { } }
    launch { fragment.stateFlow4.collect { } }
    launch { fragment.stateFlow5.collect { } }
}
