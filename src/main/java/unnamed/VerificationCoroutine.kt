/*
 * Unless the host is destroyed, hides the progress bar and opens a conversation built from the
 * response's id, the account and the active flag.
 */
package unnamed

import android.view.View

fun verificationCoroutine(scope: ApiResponse, host: VerificationFragment, account: String) {
	if (host.isDestroyed()) return

	host.binding.progressBar.visibility = View.GONE
	val verificationResult = scope.data!! as VerificationResponse
	host.getHostActivity()?.let { activity ->
		activity.navTo(
			host,
			ConversationViewModel.newInstance(
				verificationResult.id,
				account,
				null,
				verificationResult.isActive,
			),
			"VerificationFragment",
		)
	}
}
