/*
 * Puts a screen into its error state: clears the owner's loading and pending flags, shows
 * errorView, hides content and progress, then reports the throwable.
 */
package unnamed

import android.view.View

class ErrorDisplayCoroutine(
    private val owner: ContentScreen,
    private val binding: ErrorStateBinding
) {

    fun showError(it: Throwable) {
        owner.isLoading = false
        binding.errorView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
        owner.isPending = false
        binding.progressView.visibility = View.GONE
        ErrorReporter.report(it)
    }
}
