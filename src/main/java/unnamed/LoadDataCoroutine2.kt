/*
 * Switches contentAnimator to child 1, then hands the request with its success, failure and
 * exception callbacks to ExecutorPair.handleResponse.
 */
package unnamed

internal suspend fun LoadDataCoroutine2(retaker: LoadingFragment, key: String) {
    val viewBinding = retaker.binding
    viewBinding.contentAnimator.displayedChild = 1
    ExecutorPair.handleResponse(
        request = RequestTask(retaker, key),
        onSuccess = retaker2(viewBinding, retaker),
        onFailure = FailureTask(retaker),
        onException = ExceptionTask(retaker, viewBinding)
    )
}
