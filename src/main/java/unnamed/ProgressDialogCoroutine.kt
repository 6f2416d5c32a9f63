package unnamed

import one.mixin.android.R

/**
 * Coroutine body for AssetListFragment: adds the account while a progress
 * dialog is shown, and dismisses the dialog when done.
 */
@Suppress("FunctionName")
private fun AssetListFragment.ProgressDialogCoroutine(request: AccountRequest): suspend () -> Unit = suspend {
    val progressDialog = ProgressDialogs.show(this, R.string.TIP_CALLING)
    // Not cancelable, so the dialog stays up until the call finishes.
    progressDialog.setCancelable(false)
    val signMessageType = listOf(AccountAction(request.accountId(), "ADD"))
    try {
        ResponseHandlers.handle(
            request = LoadAccountsBlock(this, signMessageType, null),
            onSuccess = OnSuccessBlock(progressDialog, this, null),
            onError = OnErrorBlock(progressDialog, null),
            onException = DismissDialogLambda2(progressDialog, null)
        )
    } finally {
        // Closes the dialog even when handling throws or the coroutine is cancelled.
        progressDialog.dismiss()
    }
}
