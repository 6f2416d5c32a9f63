package one.mixin.android.ui.home.web3.trade.perps

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import one.mixin.android.ui.wallet.PerpsViewModel
import unnamed.ComposeBottomSheetDialogFragment
import unnamed.VerifyBottomSheetDialogFragment
import unnamed.screenHeight
import unnamed.topInset

/**
 * The perps order and margin sheets' common part: the step and its error, kept over a recreation
 * (rotation: a request sent is not offered again; in a new process one cut off while sending is
 * offered again), and the PIN (the verify sheet, given its callback again when restored with the
 * sheet), whose success runs [onPin].
 */
abstract class PerpsPinSheet : ComposeBottomSheetDialogFragment() {
    enum class Step { Pending, Sending, Done, Error }

    protected val perpsViewModel by viewModels<PerpsViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    protected val step = mutableStateOf(Step.Pending)
    protected val errorMessage = mutableStateOf<String?>(null)

    /** Sends the sheet's request: the PIN was accepted. */
    protected abstract fun onPin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
        savedInstanceState?.getString("step")?.let { step.value = Step.valueOf(it).takeIf { it != Step.Sending } ?: Step.Pending }
        errorMessage.value = savedInstanceState?.getString("error")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("step", step.value.name)
        outState.putString("error", errorMessage.value)
    }

    /** Asks for the PIN; a verify sheet already showing blocks a second one. */
    protected fun askPin() {
        if (childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") != null) return
        val verifyFragment = VerifyBottomSheetDialogFragment.newInstance(getString(2132018352))
        verifyFragment.showCaptcha = true
        verifyFragment.onPinSuccess = { onPin() }
        @Suppress("DEPRECATION")
        verifyFragment.retainInstance = true
        // Shown now: a second tap before the looper runs finds it.
        verifyFragment.showNow(childFragmentManager, "VerifyBottomSheetDialogFragment")
    }

    override fun showError(text: String) {
        errorMessage.value = text
        step.value = Step.Error
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun getBottomSheetHeight(view: View): Int = requireContext().screenHeight() - view.topInset()

    override fun getTheme(): Int = 2132082714

    override fun onResume() {
        super.onResume()
        // A verify sheet restored with this one gets its callback again.
        (childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as? VerifyBottomSheetDialogFragment)?.let {
            it.showCaptcha = true
            it.onPinSuccess = { onPin() }
        }
    }
}
