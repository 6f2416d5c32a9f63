/*
 * Suspend function that takes an ApiResponse and returns its data unchanged.
 */
package unnamed

class AwaitValueLambda : suspend (ApiResponse<*>) -> Any? {
    override suspend fun invoke(provider: ApiResponse<*>): Any? {
        return provider.data
    }
}
