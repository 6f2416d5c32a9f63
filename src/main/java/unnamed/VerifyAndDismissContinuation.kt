package unnamed

import android.content.DialogInterface

internal suspend fun verifyAndDismissContinuation(
    host: VerificationFragment,
    pin: String,
    dialog: DialogInterface,
    onSuccess: () -> Unit,
) {
    // If verifyPin throws, the dialog stays open and onSuccess is not called.
    host.verifyPin(pin)
    dialog.dismiss()
    onSuccess.invoke()
}
