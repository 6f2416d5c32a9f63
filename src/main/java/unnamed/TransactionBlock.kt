package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Adapters that turn a no-argument suspend block into a one-argument suspend lambda.
 */
object TransactionBlock {

    // Runs the block, ignoring the value the lambda is invoked with
    fun <R> invokeBlock(block: suspend () -> R): suspend (LambdaScope) -> R = {
        block()
    }

    // Runs the block only when the scope carries a transaction element
    fun <R> invokeInTransaction(block: suspend () -> R): suspend (CoroutineScope) -> R = { coroutineScope ->
        if (coroutineScope.coroutineContext[TransactionContextElement.Key] == null) {
            // error throws IllegalStateException, so the block never runs without the element.
            error("Expected a TransactionElement in the CoroutineContext but none was found.")
        }
        block()
    }
}
