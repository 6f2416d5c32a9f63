package unnamed

internal suspend fun ScopeOwner.resumeFetch(fetcher: ActionResult, item: ScopeSource): Any? {
    // Fetches from the owner's repository with 0L, the fetcher's id and the item's key.
    return repository().fetch(0L, id = fetcher.getId(), key = item.getKey())
}
