/*
 * Builds two jobs from the same router and block and hands both to CombineFlows.combine.
 */
package unnamed

class DualJobRunner(
    private val scope: EventRouter,
    private val block: JobBlock,
) {
    suspend fun run() {
        CombineFlows.combine(
            firstJob(scope, block),
            null,
            secondJob(scope, block),
        )
    }
}
