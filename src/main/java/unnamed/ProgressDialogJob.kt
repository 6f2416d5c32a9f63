/*
 * Shows a non-cancelable progress dialog while LoadTokenSuspend runs for progressId. The result is
 * routed through handleResponse to success, failure and exception handlers bound to the same
 * dialog. The finally block dismisses the dialog whether the request completes, throws or the
 * coroutine is cancelled.
 */
package unnamed

internal suspend fun ProgressDialogJob(
    fragment: TransitionFragment,
    progressId: String,
) {
    val progressDialog = ProgressDialogs.create(
        fragment,
        fragment.resourceString(2132017899),
        fragment.resourceString(2132018354),
        4,
    ).apply {
        setCancelable(false)
        show()
    }
    try {
        val progress = LoadTokenSuspend(fragment, progressId, null)
        val updateProgress = progressUpdates(null, fragment, progressDialog)
        val errorProgress = progressErrors(null, fragment, progressDialog)
        val cancelProgress = progressCancel(null, fragment, progressDialog)
        handleResponse(
            request = progress,
            onSuccess = updateProgress,
            onFailure = errorProgress,
            onException = cancelProgress,
        )
    } finally {
        progressDialog.dismiss()
    }
}
