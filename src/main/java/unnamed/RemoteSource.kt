/*
 * Gives access to a service whose suspending fetch takes a list of ids.
 */
package unnamed

interface RemoteSource {
    val service: Service

    interface Service {
        suspend fun fetch(ids: List<String>): Any?
    }
}
