/*
 * Builds a suspend block that refreshes the item with the given id when forceRefresh is true, and
 * fetches it otherwise.
 */
package unnamed

fun fetchTask(owner: RepositoryOwner, id: String, forceRefresh: Boolean) = suspend {
    val repository = owner.repository
    if (forceRefresh) {
        repository.refresh(id)
    } else {
        repository.fetch(id)
    }
}
