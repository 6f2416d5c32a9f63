/*
 * Shows a bottom sheet with a title and a running countdown. The title and the number of seconds
 * come from the fragment arguments, and the countdown is handed to CountdownTimerTask along with
 * the view binding and this fragment. The timer is started in setupDialog. It is cancelled when
 * the view is destroyed or the cancel button is clicked.
 */
package unnamed

import android.app.Dialog
import android.view.LayoutInflater

class CountdownBottomSheet : BaseBottomSheetDialogFragment() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutCountdownBinding.inflate(LayoutInflater.from(context))
    }

    private val title: String by lazy {
        requireNotNull(arguments?.getString(ARGS_TITLE))
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so this check only fails when arguments is null.
     */
    private val countdown: Int by lazy {
        requireNotNull(arguments?.getInt(ARGS_COUNTDOWN))
    }

    var countdownTimer: CountdownTimerTask? = null

    var callback: Clock3? = null

    override fun onDestroyView() {
        super.onDestroyView()
        countdownTimer?.cancel()
    }

    override fun setupDialog(dialog: Dialog, theme: Int) {
        super.setupDialog(dialog, theme)

        contentView = binding.root
        val bsd = dialog as BottomSheet
        bsd.setDismissible(isDismissible())
        bsd.expand()

        binding.cancelButton.setOnClickListener { countdownTimer?.cancel() }
        binding.titleView.text = title
        // Cancels any earlier timer before replacing it, so a repeated setupDialog never leaves
        // two timers running.
        countdownTimer?.cancel()
        binding.cancelButton.isEnabled = false
        val color = requireContext().getColor(2131100869)
        binding.cancelButton.setTextColor(color)
        // Converts seconds to milliseconds in Long arithmetic, so 5 becomes 5000L without Int
        // overflow.
        countdownTimer = CountdownTimerTask(binding, this, countdown * 1000L)
        countdownTimer?.start()
    }

    companion object {
        private const val ARGS_TITLE = "args_title"
        private const val ARGS_COUNTDOWN = "args_countdown"
    }
}
