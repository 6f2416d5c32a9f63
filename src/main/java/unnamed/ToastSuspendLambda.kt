/*
 * Suspending block run with an ApiResponse: when the response carries data it records it, emits a
 * status event, passes the stored error result to the host's handler, shows a long toast and
 * dismisses the host sheet. create stores the incoming value in response on a fresh instance, and
 * invoke then runs that instance from label 0.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration

class ToastSuspendLambda(
    @JvmField val host: HostFragment,
    @JvmField val errorResponse: ResultData,
    continuation: SuspendContinuation?,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var response: Any? = null

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val lambda = ToastSuspendLambda(host, errorResponse, completion)
        lambda.response = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ApiResponse, p2 as SuspendContinuation) as ToastSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val response = this.response as ApiResponse
        if (label == 0) {
            SharedFunctions.throwOnFailure(result)
            // A null data payload ends the block with null and shows no toast, emits no event and
            // leaves the sheet open.
            val actionResult = response.data as ActionResult?
            if (actionResult != null) {
                DebugFlags.record(actionResult)
                val event = StatusEvent("", 3)
                EventBus.subject.onNext(event)

                val host = this.host
                host.resultHandler?.handle(errorResponse)

                val duration = ToastDuration.Long
                val appContext: Context = AppContext.appContext
                val message = StringResolver.getString(AppContextProvider.getContext(), 2132018056)
                // From API 30 the toast goes through ToastViews.showToast; on older releases a
                // standard text toast is built, its message TextView is found and its gravity set
                // before it is shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastViews.showToast(duration, AppContextProvider.getContext(), message)
                } else {
                    val toast = Toast.makeText(AppContextProvider.getContext(), message, duration.value)
                    (ToastViews.findView(toast, android.R.id.message) as TextView).setGravity(17)
                    toast.show()
                }
                host.dismissSheet()
                return Unit
            }
            return null
        }
        // Any label other than 0 is rejected, since this block never suspends.
        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
