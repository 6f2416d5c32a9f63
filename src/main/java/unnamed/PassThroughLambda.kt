/*
 * A suspending function object that returns the given response unchanged.
 */
package unnamed

class PassThroughLambda {
    suspend fun invoke(response: ApiResponse<*>): ApiResponse<*> = response
}
