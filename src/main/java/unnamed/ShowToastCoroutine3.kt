/*
 * Reads the token id from the response, which throws ClassCastException unless the data is a
 * TokenInfo, and loads on the IO dispatcher with the fragment's repository and session token. It
 * then shows a long toast made of the saved-token message, a space and the conversation name.
 */
package unnamed

import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.extension.ToastDuration

class ShowToastCoroutine3(
    val fragment: BottomSheetHolder,
) : suspend (ApiResponse<*>) -> Toast? {
    override suspend fun invoke(response: ApiResponse<*>): Toast? {
        val chatRepository = fragment.chatRepository
        val sessionToken = fragment.sessionToken
        val receiverId = (response.data as TokenInfo).id

        withContext(Dispatchers.IO) {
            loadInBackground(chatRepository, sessionToken, receiverId)
        }

        val prefix = fragment.getString(R.string.External_Wallet_Save_token_message)
        val conversationName = fragment.conversation.name

        val message = TextConcat.join(prefix, " ", conversationName)

        // On API 30 and above the toast is used as created; below that, the message TextView is
        // looked up in it and its text is centred.
        val toast = if (Build.VERSION.SDK_INT >= 30) {
            Toast.makeText(AppContext.get(), message, ToastDuration.Long.value)
        } else {
            Toast.makeText(AppContext.get(), message, ToastDuration.Long.value).apply {
                (ViewLookup.find(this, android.R.id.message) as TextView).gravity = Gravity.CENTER
            }
        }

        // Shown before it is returned, so the caller gets a toast already on screen that it can
        // keep or cancel.
        return toast.apply { show() }
    }
}
