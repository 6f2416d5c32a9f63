/*
 * Suspends while submitting items through the holder's API service, returning its result.
 */
package unnamed

class SuspendForwardLambda(
    val holder: ApiHolder,
    val items: ArrayList<*>,
) {
    suspend operator fun invoke(): Any? {
        val observableApi = holder.api
        return observableApi.service.submit(items)
    }
}
