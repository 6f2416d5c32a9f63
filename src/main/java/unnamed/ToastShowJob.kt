/*
 * Records a toast event, then shows a long toast. The record update runs on Dispatchers.IO with
 * the registry, the source id and the user id from this response's data, and it finishes before
 * store is invoked and the toast is built. The toast text joins a string resource, the source name
 * and the selected label. Below API 30 the message view is also centered.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.extension.ToastDuration

internal suspend fun ApiResponse<*>.ToastShowJob(
    activity: EventRouter,
    toastSource: ToastSource,
    labels: Array<String>,
    model: CountHolder,
): Toast {
    val journalsKt = activity.registry
    val toastId = toastSource.id
    val userId = (this.data as UserPayload).userId
    withContext(Dispatchers.IO, UpdateRecordBlock(journalsKt, toastId, userId, null))
    activity.store.invoke()
    var toastText = activity.owner.getString(2132018783)
    toastText = "$toastText ${toastSource.name} ${labels[model.selectedIndex]}"
    val duration = ToastDuration.Long
    return if (Build.VERSION.SDK_INT >= 30) {
        val context = AppContext.context
        Toast.makeText(AppContextProvider.get(), toastText, duration.value).also {
            it.show()
        }
    } else {
        val context = AppContext.context
        val toast =
            Toast.makeText(AppContextProvider.get(), toastText, duration.value)
        val tv = BuilderFinisher.findView(toast, android.R.id.message) as TextView
        tv.gravity = Gravity.CENTER
        toast.also { it.show() }
    }
}
