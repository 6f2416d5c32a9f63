/*
 * Sets loading to true, builds request, success, failure and exception handlers, passes them to
 * CombineFlows, and then sets loading back to false. If CombineFlows throws, the last step is
 * skipped and loading stays true.
 */
package unnamed

import android.content.Context

suspend fun loadingStateCoroutine2(
    loading: MutableState<Boolean>,
    syncer: DependencyHolder,
    context: Context,
    callback: () -> Unit,
) {
    loading.value = true
    val combineCall = RequestCall(syncer, null)
    val legCall = SuccessCall(context, callback, null)
    val secondCall = FailureCall(2, null)
    val thirdCall = ExceptionCall(2, null)
    CombineFlows(
        combineCall,
        onSuccess = legCall,
        onFailure = secondCall,
        onException = thirdCall,
        afterSuccess = IndexedAction(12),
    )
    loading.value = false
}
