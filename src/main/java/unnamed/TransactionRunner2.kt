/*
 * Holds one item and passes it to Store.update, with false and null, when execute runs.
 */
package unnamed

class TransactionRunner2(private val repository: Store, private val transaction: Item) {
    fun execute() {
        repository.update(transaction, false, null)
    }
}
