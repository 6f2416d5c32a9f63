/*
 * Under a shared mutex, reads the current set, merges it with the input and passes the merged set
 * to the transform.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class MutexedUpdateLambda(
	private val transform: suspend (Set<String>) -> Unit,
	private val provider: suspend () -> Set<String>,
	private val input: Set<String>
){
	
	suspend fun invoke(scope: CoroutineScope) {
		val mutex = CoroutineHelpers.mutex
		
		mutex.lock()
		try {
			val current = provider()
			val merged = TypeSet.merge(current, input)
			transform(merged)
		} finally {
			mutex.unlock()
		}
	}
}
