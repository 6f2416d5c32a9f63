/*
 * Gives access to a repository that can refresh or fetch by id, both suspending.
 */
package unnamed

interface RepositoryOwner {
    val repository: Repository

    interface Repository {
        suspend fun refresh(id: String): Any?

        suspend fun fetch(id: String): Any?
    }
}
