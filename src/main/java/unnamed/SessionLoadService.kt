/*
 * Exposes a repository, which in turn exposes an untyped DAO.
 */
package unnamed

interface SessionLoadService {
    val repository: Repository

    interface Repository {
        val dao: Any
    }
}
