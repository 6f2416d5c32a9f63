package one.mixin.android.ui.home.web3.trade.perps

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import java.math.BigDecimal
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.PerpsViewModel
import one.mixin.android.vo.User
import unnamed.AppTheme
import unnamed.CloseOrderRequest
import unnamed.ComposeBottomSheetDialogFragment
import unnamed.PerpsPosition
import unnamed.VerifyBottomSheetDialogFragment
import unnamed.VerifyViewModel
import unnamed.calculatePositionValue
import unnamed.isLightTheme
import unnamed.isNightMode
import unnamed.screenHeight
import unnamed.topInset

class PerpsBatchCloseBottomSheetDialogFragment : ComposeBottomSheetDialogFragment() {
    enum class Step { Pending, Sending, Done, Error }

    override val cancelable: Boolean = true

    private val perpsViewModel by viewModels<PerpsViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val verifyViewModel by viewModels<VerifyViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val positions: ArrayList<PerpsPosition> by lazy {
        // Read under the key its opener (DialogActionHandler) puts them; a missing list becomes an empty one.
        requireArguments().getParcelableArrayList<PerpsPosition>("args_positions") ?: arrayListOf()
    }
    private val step = mutableStateOf(Step.Pending)
    private val pendingPositions = mutableStateOf<List<PerpsPosition>>(emptyList())
    private val errorMessage = mutableStateOf<String?>(null)
    private val user = mutableStateOf<User?>(null)

    private val isDone get() = step.value == Step.Done

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step, the positions still pending and a running close are kept over a recreation (rotation), as the close sheet keeps its own.
        @Suppress("DEPRECATION")
        retainInstance = true
        // The positions at the start are the pending ones (PerpsBatchCloseLoadLambda). In a new process (no retained instance)
        // a done or failed close and the positions still pending come back from the saved state; a close cut off while sending is offered again.
        pendingPositions.value = savedInstanceState?.getParcelableArrayList<PerpsPosition>("pending") ?: positions
        savedInstanceState?.getString("step")?.let { step.value = Step.valueOf(it).takeIf { it != Step.Sending } ?: Step.Pending }
        errorMessage.value = savedInstanceState?.getString("error")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("step", step.value.name)
        outState.putString("error", errorMessage.value)
        outState.putParcelableArrayList("pending", ArrayList(pendingPositions.value))
    }

    override fun showError(text: String) {
        errorMessage.value = text
        step.value = Step.Error
    }

    fun showVerifyBottomSheet() {
        // A verify sheet already showing blocks a second one (as the close sheet's PIN step).
        if (parentFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") != null) return
        val title = getString(2132018352)
        val verifyFragment = VerifyBottomSheetDialogFragment.newInstance(title)
        verifyFragment.showCaptcha = true
        // The verify sheet goes on parentFragmentManager, so it is not a child of this sheet. A
        // successful PIN moves the step to Sending and closes the positions.
        verifyFragment.onPinSuccess = { step.value = Step.Sending; closePositions() }
        // Shown now: a second tap before the looper runs finds it.
        verifyFragment.showNow(parentFragmentManager, "VerifyBottomSheetDialogFragment")
    }

    /**
     * Closes each pending position's whole size through [PerpsViewModel.closePosition], in order,
     * dropping it from the pending ones once closed; the first refusal stops and shows its error,
     * and a confirm after it closes only the positions still pending.
     */
    private fun closePositions() {
        lifecycleScope.launch(NonCancellable) {
            runCatching {
                for (p in pendingPositions.value) {
                    perpsViewModel.closePosition(CloseOrderRequest(p.positionId, p.size))
                    pendingPositions.value = pendingPositions.value - p
                }
            }
                .onSuccess { step.value = Step.Done }
                .onFailure { showError(it.message.orEmpty()) }
        }
    }

    suspend fun fetchUser() {
        // Only the first position's userId is looked up. An empty list or a null userId leaves
        // user null.
        val info = positions.firstOrNull() ?: return
        val userId = info.userId ?: return
        user.value = verifyViewModel.userRepository.refreshUser(userId) as User?
    }

    @Composable
    override fun Content() {
        LaunchedEffect(Unit) {
            fetchUser()
        }
        // Once Done, the count and totals cover every position from the arguments; before that,
        // the pending ones.
        val positionsToShow: List<PerpsPosition> = if (isDone) positions else pendingPositions.value

        // Null as soon as one position has no usable value
        var totalMargin: BigDecimal? = BigDecimal.ZERO
        // An empty list leaves the total at zero. For values 10 and 5 the total is 15, but if the
        // second position's PnL does not parse, the total is null rather than 10.
        for (p in positionsToShow) {
            val pnl = p.unrealizedPnl
            val value = if (pnl != null && pnl.toBigDecimalOrNull() != null) {
                calculatePositionValue(p.entryPrice, p.size, pnl)
            } else {
                null
            }
            if (value == null) {
                totalMargin = null
                break
            }
            totalMargin = totalMargin?.add(value)
        }
        // Null as soon as one position has no parsable PnL
        var pnlRes: BigDecimal? = BigDecimal.ZERO
        for (p in positionsToShow) {
            val pnl = p.unrealizedPnl?.toBigDecimalOrNull()
            if (pnl == null) {
                pnlRes = null
                break
            }
            pnlRes = pnlRes?.add(pnl)
        }
        AppTheme {
            PerpsBatchClosePreview(
                step = step.value,
                positionCount = positionsToShow.size,
                totalMargin = totalMargin,
                totalPnl = pnlRes,
                errorMessage = errorMessage.value,
                onSubmit = { showVerifyBottomSheet() },
                onClose = { dismiss() },
            )
        }
    }

    override fun getBottomSheetHeight(view: View): Int {
        // The sheet fills the screen below the top inset. For example, 2400 minus 100 gives 2300.
        return requireContext().screenHeight() - view.topInset()
    }

    override fun getTheme() = 2132082714

    override fun setupDialog(dialog: Dialog, style: Int) {
        // The incoming style is ignored and a fixed style is always passed up.
        super.setupDialog(dialog, 2132083118)
        dialog.window?.let { window ->
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            val isLight = requireContext().isLightTheme()
            controller.isAppearanceLightStatusBars = isLight
            controller.isAppearanceLightNavigationBars = isLight
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        // A verify sheet restored with the recreated screen has lost its callback: it gets it again.
        (parentFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as? VerifyBottomSheetDialogFragment)?.onPinSuccess = { step.value = Step.Sending; closePositions() }
        dialog?.window?.let { window ->
            val isLight = !requireContext().isNightMode()
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = isLight
                isAppearanceLightNavigationBars = isLight
            }
        }
    }
}
