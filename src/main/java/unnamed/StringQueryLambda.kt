/*
 * Passes RunSuspendCall for the repository and key to ParallelUtils.runRequest and returns its
 * result.
 */
package unnamed

public suspend fun StringQueryLambda(repository: Any?, key: Any?): Any? =
    ParallelUtils.runRequest(
        context = RunSuspendCall(repository as KeyRepository, key as String),
        handleFailure = arityFunction(2)
    )
