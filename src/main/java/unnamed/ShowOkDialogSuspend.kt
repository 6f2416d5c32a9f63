/*
 * Runs the request's IoTask on the IO dispatcher and, once that finishes, builds an OK-button
 * dialog on the caller's context.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowOkDialogSuspend(val messages: DialogHostFragment) {

    suspend fun show(data: IoRequest): Any? {
        withContext(Dispatchers.IO, IoTask(data, null))
        return DialogBuilders.create(messages, messages.P(2132020170))
            .k(android.R.string.ok, DialogButtonListener(messages, 1.toByte()))
            .i()
    }

}
