/*
 * Calls the remote source's service fetch with a one-element list holding a fixed id string, and
 * returns the result.
 */
package unnamed

class ListRequestSuspend(
    private val source: RemoteSource
)
{

    suspend fun run(): Any?
    {
        val service = source.service
        val request = listOf("61cb8dd4-16b1-4744-ba0c-7b2d2e52fc59")
        return service.fetch(request)
    }

}
