/*
 * Pairs a mutation's coroutine Job with its MutatePriority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job

class PendingMutation(val priority: MutatePriority, val job: Job)
