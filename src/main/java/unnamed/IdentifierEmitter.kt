/*
 * Emits one fixed identifier string to the collector, then completes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.identifierEmitter() {
            emit("61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59")
        }
