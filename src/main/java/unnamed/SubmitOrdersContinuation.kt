package unnamed

/**
 * Hands the given orders to the repository's order submitter.
 *
 * @param scope The scope passed on to the submitter.
 */
suspend fun submitOrders(repository: OrderRepository, orders: List<PendingOrder>, scope: SqlConnection) {
    // Orders are passed through in the given order, with no filtering.
    OrderRepository.submitterOf(repository).submit(scope, orders)
}
