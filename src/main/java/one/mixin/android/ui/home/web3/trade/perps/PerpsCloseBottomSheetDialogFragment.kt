package one.mixin.android.ui.home.web3.trade.perps

import android.app.Dialog
import android.content.DialogInterface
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
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import one.mixin.android.ui.wallet.PerpsViewModel
import one.mixin.android.vo.User
import unnamed.AppTheme
import unnamed.CloseOrderRequest
import unnamed.ComposeBottomSheetDialogFragment
import unnamed.TokenRepository as PerpsRepository
import unnamed.VerifyBottomSheetDialogFragment
import unnamed.VerifyViewModel
import unnamed.checkOrderValue
import unnamed.isLightTheme
import unnamed.isNightMode
import unnamed.parseAmount
import unnamed.screenHeight
import unnamed.topInset

class PerpsCloseBottomSheetDialogFragment : ComposeBottomSheetDialogFragment() {
    enum class Step { Pending, Sending, Done, Error }

    lateinit var perpsRepository: PerpsRepository

    override val cancelable: Boolean = true

    private val perpsViewModel by viewModels<PerpsViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val verifyViewModel by viewModels<VerifyViewModel>()

    /**
     * Missing arguments become empty strings. The price and amount arguments stay nullable,
     * because null means "not given" and decides whether hasAmount and hasPrice run their checks.
     */
    private val symbolSource: String by lazy { requireArguments().getString("symbol").orEmpty() }
    private val priceInput: String? by lazy { requireArguments().getString("price") }
    private val amountInput: String? by lazy { requireArguments().getString("amount") }
    private val sizeSource: String by lazy { requireArguments().getString("size").orEmpty() }
    private val leverageSource: String by lazy { requireArguments().getString("leverage").orEmpty() }
    private val marginSource: String by lazy { requireArguments().getString("margin").orEmpty() }
    private val feeSource: String by lazy { requireArguments().getString("fee").orEmpty() }
    private val tokenSource: String by lazy { requireArguments().getString("token").orEmpty() }

    private val step = mutableStateOf(Step.Pending)
    private val errorMessage = mutableStateOf<String?>(null)
    private val symbol = mutableStateOf("")
    private val price = mutableStateOf("")
    private val amount = mutableStateOf("")
    private val leverage = mutableStateOf("")
    private val margin = mutableStateOf("")
    private val fee = mutableStateOf("")
    /**
     * "USDT" only shows until Content replaces it with the token argument, which may be empty.
     */
    private val token = mutableStateOf("USDT")
    private val size = mutableStateOf("")
    private val settlementAsset = mutableStateOf("")
    private val user = mutableStateOf<User?>(null)

    private val pin = mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The step, its error and a running close are kept over a recreation (rotation): a close that went through is not offered again.
        @Suppress("DEPRECATION")
        retainInstance = true
        // In a new process (no retained instance) a done or failed close comes back from the saved state; a close cut off while sending is offered again.
        savedInstanceState?.getString("step")?.let { step.value = Step.valueOf(it).takeIf { it != Step.Sending } ?: Step.Pending }
        errorMessage.value = savedInstanceState?.getString("error")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("step", step.value.name)
        outState.putString("error", errorMessage.value)
    }

    fun setStep(value: Step) {
        step.value = value
    }

    val hasAmount get() = priceInput != null
    val hasPrice get() = amountInput != null

    fun submit() {
        // A verify sheet that is already showing blocks a second one on repeated taps. The tag
        // must match the one used in showNow() and onResume.
        if (childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") != null) return
        // This check runs only when an "amount" argument was passed. A null result from
        // checkOrderValue sets the error and returns before any PIN prompt.
        if (hasPrice) {
            checkOrderValue(amountInput ?: "", amount.value)
                ?: run {
                    errorMessage.value = getString(2132019672)
                    setStep(Step.Error)
                    return
                }
        }
        // This check runs only when a "price" argument was passed. A null result from parseAmount
        // stops before verification.
        if (hasAmount) {
            parseAmount(priceInput ?: "")
                ?: run {
                    errorMessage.value = getString(2132017433)
                    setStep(Step.Error)
                    return
                }
        }

        val title = getString(2132018352)
        val verifyFragment = VerifyBottomSheetDialogFragment.newInstance(title)
        verifyFragment.showCaptcha = true
        verifyFragment.onPinSuccess = { setStep(Step.Sending); close() }
        // Kept over a recreation like this sheet, so a PIN check still running goes on.
        @Suppress("DEPRECATION")
        verifyFragment.retainInstance = true
        // The sheet goes on childFragmentManager so it is restored along with this one. The
        // onPinSuccess lambda is not restored, which is why onResume attaches it again. Shown now, so
        // a second tap before the looper runs finds it and shows no second one.
        verifyFragment.showNow(childFragmentManager, "VerifyBottomSheetDialogFragment")
    }

    /**
     * Closes the position (its id under "args_position_id", as the tree's opener puts it) by the
     * quantity to reduce ("args_reduce_quantity"), or by all of it ("args_quantity").
     */
    private fun close() {
        val args = requireArguments()
        val request = CloseOrderRequest(args.getString("args_position_id").orEmpty(), args.getString("args_reduce_quantity") ?: args.getString("args_quantity").orEmpty())
        lifecycleScope.launch(NonCancellable) {
            runCatching { perpsViewModel.closePosition(request) }
                .onSuccess { setStep(Step.Done) }
                .onFailure { showError(it.message.orEmpty()) }
        }
    }

    override fun showError(text: String) {
        errorMessage.value = text
        setStep(Step.Error)
    }

    override fun dismiss() {
        // This avoids an IllegalStateException when close is tapped after the state has already
        // been saved.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(d: DialogInterface) {
        super.onDismiss(d)
    }

    @Composable
    override fun Content() {
        // This runs once when Content enters composition and copies the fixed arguments into the
        // UI state.
        LaunchedEffect(Unit) {
            price.value = amountInput.orEmpty()
            amount.value = priceInput.orEmpty()
            leverage.value = leverageSource
            margin.value = marginSource
            fee.value = feeSource
            token.value = tokenSource
            // The sign is stripped for display and drives the direction instead. For example,
            // "-1.5" shows size "1.5" with direction SELL, and "2" shows "2" with BUY.
            size.value = sizeSource.removePrefix("-")
            settlementAsset.value = tokenSource
        }
        // symbolSource is lazy and never changes, so this effect runs once.
        LaunchedEffect(symbolSource) {
            symbol.value = symbolSource
        }
        AppTheme {
            PerpsClosePreview(
                symbol = symbol.value,
                price = price.value,
                amount = amount.value,
                direction = if (sizeSource.startsWith("-")) "SELL" else "BUY",
                leverage = leverage.value,
                margin = margin.value,
                fee = fee.value,
                sizeUsd = size.value,
                settlementAsset = settlementAsset.value,
                token = token.value,
                step = step.value,
                errorMessage = errorMessage.value,
                onSubmit = { submit() },
                onClose = { dismiss() },
            )
        }
    }

    override fun getBottomSheetHeight(view: View): Int {
        return requireContext().screenHeight() - view.topInset()
    }

    override fun getTheme(): Int = 2132082714

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, 2132083118)
        dialog.window?.let { window ->
            val isLightMode = requireContext().isLightTheme()
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = isLightMode
                isAppearanceLightNavigationBars = isLightMode
            }
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        // Re-attach the callback to a verify sheet that survived recreation
        val existing = childFragmentManager.findFragmentByTag("VerifyBottomSheetDialogFragment") as? VerifyBottomSheetDialogFragment
        if (existing != null) {
            // showCaptcha is set again so the restored sheet matches one created in submit().
            existing.showCaptcha = true
            existing.onPinSuccess = { setStep(Step.Sending); close() }
        }
        dialog?.window?.let { window ->
            val isLightMode = !requireContext().isNightMode()
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = isLightMode
                isAppearanceLightNavigationBars = isLightMode
            }
        }
    }
}
