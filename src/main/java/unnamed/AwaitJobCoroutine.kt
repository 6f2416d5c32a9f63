/*
 * Suspends on the owner's job and returns whatever its await yields.
 */
package unnamed

suspend fun AwaitJobCoroutine(owner: Worker2): Any? {
	val job = owner.job
    return job.await()
}
