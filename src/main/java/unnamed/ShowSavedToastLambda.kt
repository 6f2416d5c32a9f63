/*
 * Shows a long toast with a formatted string resource naming the saved file's absolute path, as a
 * one-shot suspend block run in a coroutine scope. It never suspends: label 0 shows the toast and
 * returns Unit, and any other label logs an error and returns null. From API 30 the toast is shown
 * through AppState.showToast; below that a Toast is built directly and its message view's gravity
 * changed before showing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.media.pager.MediaPagerActivity

internal class ShowSavedToastLambda(
    val activity: MediaPagerActivity,
    val file: File,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<*>, Any?> {
    private var label: Int = 0

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<*>): Any? {
        return (create(coroutineScope, completion) as ShowSavedToastLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(coroutineScope: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val coroutine: Continuation<Unit?> = ShowSavedToastLambda(this.activity, file, completion)
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        when {
            this.label != 0 -> {
                Logger3.logError("call to 'resume' before 'invoke' with coroutine")
            }
            else -> {
                CoroutineResults.throwOnFailure(result)
                // The absolute path is passed as the format argument of the string resource.
                val string = activity.getString(2132018057, file.getAbsolutePath())
                val long = ToastDuration.Long
                // Only the branch below API 30 reaches into the toast's message TextView.
                if (Build.VERSION.SDK_INT >= 30) {
                    val context: Context = AppGlobals.context
                    AppState.showToast(long, AppContext.get(), string)
                } else {
                    val context: Context = AppGlobals.context
                    val makeText: Toast = Toast.makeText(
                        AppContext.get(),
                        string,
                        long.value
                    )
                    val messageView: TextView =
                        AppState.findView(makeText, android.R.id.message) as TextView
                    messageView.setGravity(17)
                    makeText.show()
                }
                return Unit
            }
        }
        return null
    }
}
