/*
 * Shows a full-height bottom sheet that confirms and sends a gasless token transfer from a web3
 * wallet, with its content drawn by a Compose page that is handed this fragment. Arguments are
 * read lazily from the fragment bundle. onCreateView loads the GaslessTxResponse into observable
 * states that the page reads: destination, transaction, amount, and Solana signatures or EVM gas.
 * sendGasless takes a PIN, derives the private key and branches to a Solana or EVM signer, which
 * saves a local record and submits the signed transaction. Results come back through
 * handleResponse or handleException, which set the step and error states the page shows.
 */
package one.mixin.android.ui.wallet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Objects
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.api.ResponseError
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.url.UrlInterpreterActivity
import unnamed.AccountRepository
import unnamed.ActionCallback
import one.mixin.android.ui.wallet.ActivityStoreProvider
import unnamed.AnalyticsTracker
import unnamed.ApiResponse
import unnamed.AppLogger
import unnamed.AppTheme
import unnamed.AssetInfo2
import unnamed.BaseBottomSheetDialogFragment
import unnamed.ChainTransaction
import unnamed.ChatRepository
import unnamed.EthUnit
import unnamed.EvmGaslessPayload
import unnamed.GaslessPrepareResponse
import unnamed.GaslessTxResponse
import unnamed.JsonHelper
import unnamed.KeyboardDialogFragment
import unnamed.LimitTransferPage
import unnamed.MutableState2
import unnamed.PayloadElement
import unnamed.PayloadObject
import unnamed.PayloadPrimitive
import unnamed.PinState
import unnamed.RpcHolder
import unnamed.SolanaSignatureSet
import unnamed.StateFactory
import unnamed.SubmitGaslessTxRequest
import unnamed.SubmitResult
import unnamed.TipGas
import unnamed.Web3Signer
import unnamed.decodeSolanaTransaction
import unnamed.encodeBytes
import unnamed.encodeSignature
import unnamed.errorMessageForCode
import unnamed.evmChainIds
import unnamed.formatAmount
import unnamed.hexToBigInteger
import unnamed.intervalFlow
import unnamed.isLightMode
import unnamed.isNightMode
import unnamed.isServerError
import unnamed.isSignError
import unnamed.negativeAmount
import unnamed.newUuid
import unnamed.parseBigDecimal
import unnamed.parseBigInteger
import unnamed.reportException
import unnamed.screenHeight
import unnamed.serverErrorMessage
import unnamed.signErrorMessage
import unnamed.throwableMessage
import unnamed.topInset
import unnamed.updatePinCheck
import unnamed.utxoChainIds

class LimitTransferBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    class TransferParams(
        val assetId: String,
        val address: String,
        val addresses: List<String>,
        val memo: String?,
        val label: String,
    )

    /**
     * Progress of the send as the page sees it. It starts at Pending. setStep moves it to Done on
     * a successful response, and to Error from handleException or a failed response.
     */
    enum class Step { Pending, Sending, Done, Error }

    var transferParams: TransferParams? = null
    var confirmCallback: ActionCallback? = null
    var dismissCallback: ActionCallback? = null

    /**
     * Must be assigned before sendGaslessSolana runs, because it supplies the latest blockhash
     * during signing. Reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var rpc: RpcHolder

    private val cancelable: Boolean = true

    /**
     * ChatRepository is used only for the pin error counter. AccountRepository handles keys, token
     * lookup, submission, local saving and polling.
     */
    private val viewModel by viewModels<ChatRepository>()
    private val walletViewModel by viewModels<AccountRepository>()

    /**
     * Arguments read through requireArguments throw if the fragment has no bundle, and the
     * requireNotNull ones also throw when their key is missing. Those read through arguments?.
     * yield null instead.
     */
    private val walletInfo: AssetInfo2 by lazy {
        requireNotNull(requireArguments().getParcelable<AssetInfo2>(ARGS_WALLET_INFO))
    }
    private val limitAmount: BigDecimal by lazy {
        // Cast to a non-null BigDecimal, so a missing key fails on first use. This is the amount
        // that sendGasless sends and trackTransfer logs.
        requireArguments().getSerializable(ARGS_LIMIT_AMOUNT) as BigDecimal
    }
    private val memo: String? by lazy { requireArguments().getString(ARGS_MEMO) }
    private val networkFee: BigDecimal? by lazy {
        requireArguments().getSerializable(ARGS_NETWORK_FEE) as BigDecimal?
    }
    private val chainId: String? by lazy { arguments?.getString(ARGS_CHAIN_ID) }
    private val depositDestination: String? by lazy { arguments?.getString(ARGS_DEPOSIT_DESTINATION) }
    private val assetId: String? by lazy { arguments?.getString(ARGS_ASSET_ID) }
    private val pinRequest: Boolean by lazy { requireArguments().getBoolean(ARGS_PIN_REQUEST) }
    /**
     * Required. onCreateView applies it only once a web3 token state is present.
     */
    private val transferRequest: GaslessTxResponse by lazy {
        requireNotNull(requireArguments().getParcelable<GaslessTxResponse>(ARGS_TRANSFER_REQUEST))
    }

    /**
     * Observable holders made through StateFactory. applyTransferRequest, setStep and
     * setErrorMessage write them and the Compose page reads them. Each starts null except the
     * step, at Pending, and the two boolean flags, at false.
     */
    private val stepState: MutableState2<Step> = StateFactory.f(Step.Pending)
    private val addressState: MutableState2<Any?> = StateFactory.f(null)
    private val errorMessageState: MutableState2<String?> = StateFactory.f(null)
    private val transactionState: MutableState2<ChainTransaction?> = StateFactory.f(null)
    private val gaslessPrepareState: MutableState2<GaslessPrepareResponse?> = StateFactory.f(null)
    private val amountState: MutableState2<String?> = StateFactory.f(null)
    private val transferInfoState: MutableState2<TipGas?> = StateFactory.f(null)
    private val solanaAmountState: MutableState2<BigDecimal?> = StateFactory.f(null)
    private val solanaTxState: MutableState2<SolanaSignatureSet?> = StateFactory.f(null)
    private val feeState: MutableState2<Any?> = StateFactory.f(null)
    private val sponsorState: MutableState2<Any?> = StateFactory.f(null)
    private val web3TokenState: MutableState2<Web3TokenItem?> = StateFactory.f(null)
    private val loadingState: MutableState2<Boolean> = StateFactory.f(false)
    private val selectedTokenState: MutableState2<Any?> = StateFactory.f(null)
    private val confirmedState: MutableState2<Boolean> = StateFactory.f(false)
    private val destinationState: MutableState2<String?> = StateFactory.f(null)
    private val memoState: MutableState2<Any?> = StateFactory.f(null)

    private fun getTransferInfo() = transferInfoState.value
    private fun getWeb3Token() = web3TokenState.value
    private fun getTransaction() = transactionState.value

    companion object {
        // The fee token's balance must cover the gas fee, plus the amount when both are the same token
        @JvmStatic
        fun isInsufficientBalance(
            token: Web3TokenItem?,
            feeToken: Web3TokenItem?,
            tipGas: TipGas?,
            value: String?,
            data: String?,
        ): Boolean {
            // With no token there is nothing to check, so this returns false. A token without a
            // fee token counts as insufficient. Without gas info no fee can be judged, so the
            // balance is treated as enough.
            if (token == null) return false
            if (feeToken == null) return true
            if (tipGas == null) return false
            // When gasFee returns null for this data, the fee counts as zero.
            val fee = tipGas.gasFee(data) ?: BigDecimal.ZERO
            // For the same asset on the same chain, the hex transfer value (0x0 when absent) is
            // scaled by the ETHER wei factor and added to the fee. Example: an amount of 1 plus a
            // fee of 0.4 against a balance of 1.5 gives 1.4 ≤ 1.5, so the result is false. Against
            // a balance of 1.3 it is true.
            if (token.assetId == feeToken.assetId && token.chainId == feeToken.chainId) {
                val amount = BigDecimal(hexToBigInteger(value ?: "0x0")).divide(EthUnit.ETHER.weiFactor)
                if (amount.add(fee) <= BigDecimal(feeToken.balance)) {
                    return false
                }
            } else if (fee <= BigDecimal(feeToken.balance)) {
                return false
            }
            return true
        }
    }

    override fun ensureAddress(address: String) {}

    @Composable
    override fun ComposeContent() {
        AppTheme {
            LimitTransferPage(this@LimitTransferBottomSheetDialogFragment)
        }
    }

    /**
     * The sheet takes the screen height minus the view's top inset.
     */
    override fun getBottomSheetHeight(view: View): Int {
        return requireContext().screenHeight() - view.topInset()
    }

    override fun isDismissible(): Boolean = cancelable

    /**
     * Copies the request into the states. A present gasless payload is decoded from JSON into
     * GaslessPrepareResponse, which sendGasless later requires; an absent one clears that state.
     * For the Solana chain id, it stores the decimal amount and the decoded Solana transaction
     * when there is one, then returns before gas parsing, leaving transferInfoState untouched.
     */
    fun applyTransferRequest(request: GaslessTxResponse, token: Web3TokenItem) {
        val amount = request.amount
        destinationState.value = request.receiver
        val transaction = request.transaction
        transactionState.value = transaction
        val payload = request.gaslessPayload
        gaslessPrepareState.value = if (payload != null) {
            JsonHelper.instance.decode(GaslessPrepareResponse::class.java, payload)
        } else {
            null
        }
        amountState.value = amount
        val decimal = parseBigDecimal(amount)
        if (token.chainId == "64692c23-8971-4cf4-84a7-4dd1271dd887") {
            solanaAmountState.value = decimal
            val solanaTx = transaction.solanaTx
            if (solanaTx != null) {
                solanaTxState.value = decodeSolanaTransaction(solanaTx)
            }
            return
        }
        val tokenChainId = token.chainId
        // TipGas is built only when gas price, gas limit and max priority fee are all present and
        // parse. If any one is missing, transferInfoState is overwritten with null.
        val tipGas = request.gasPrice?.let { parseBigInteger(it) }?.let { gasPrice ->
            request.gasLimit?.let { parseBigInteger(it) }?.let { gasLimit ->
                request.maxPriorityFee?.let { parseBigInteger(it) }?.let { maxPriorityFee ->
                    TipGas(tokenChainId, gasPrice, gasLimit, maxPriorityFee)
                }
            }
        }
        transferInfoState.value = tipGas
    }

    /**
     * A null error gives null, which lets handleResponse fall back to the response's own
     * description. Code 429 maps to a fixed string resource. Code 20119 maps to a plural string
     * filled with the current pin error count. Every other code goes to errorMessageForCode along
     * with the description.
     */
    suspend fun getErrorMessage(error: ResponseError?): String? {
        if (error == null) return null
        val code = error.code
        val description = error.description
        if (code == 429) {
            return requireContext().getString(2132018997)
        }
        if (code != 20119) {
            return errorMessageForCode(code, requireContext(), description)
        }
        val count = viewModel.pinErrorCounter.count()
        return requireContext().resources.getQuantityString(2131886088, count, count)
    }

    /**
     * The message is chosen in order: server errors first, then signing errors, then the
     * throwable's own message. The error is then logged and reported, and the step moves to Error
     * so the page shows the message.
     */
    fun handleException(e: Throwable) {
        AppLogger.e(e)
        val message = if (isServerError(e)) {
            serverErrorMessage(e, requireContext(), null, null)
        } else if (isSignError(e)) {
            signErrorMessage(e, requireContext())
        } else {
            throwableMessage(e)
        }
        setErrorMessage(message)
        reportException("LimitTransferBottomSheetDialogFragment handleException", e)
        setStep(Step.Error)
    }

    /**
     * On success, it refreshes the PIN check only while a context is still attached, marks the
     * step Done and logs analytics. On failure, it shows the mapped message, or the raw error
     * description when mapping gives null.
     */
    suspend fun handleResponse(response: ApiResponse<*>) {
        if (response.isSuccess) {
            context?.let { updatePinCheck(it) }
            setStep(Step.Done)
            trackTransfer()
        } else {
            val message = getErrorMessage(response.error)
            setErrorMessage(message ?: response.errorDescription)
            setStep(Step.Error)
        }
    }

    // Polls the submitted transaction every 15 seconds
    fun watchTransaction(result: SubmitResult) {
        // An Empty result has no hash, so only the pending list is refreshed. Both flows run in
        // the view lifecycle scope and stop when the view is destroyed. Each call starts another
        // flow.
        if (result == SubmitResult.Empty) {
            intervalFlow(15.seconds)
                .onEach { walletViewModel.refreshPendingTransactions() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            return
        }
        val hash = result.txHash
        // If there is no EVM transaction in state, nothing is polled for a hashed result.
        val evmTransaction = getTransaction()?.evmTx ?: return
        intervalFlow(15.seconds)
            .onEach { walletViewModel.refreshTransaction(hash, evmTransaction, result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Routes by chain id: the Solana chain id is checked first, then UTXO chains, then EVM chains.
     * A chain in none of these throws. The UTXO route needs a stored address for the classic
     * wallet on that chain and throws if none is found.
     */
    suspend fun getSenderAddress(token: Web3TokenItem): String {
        val tokenChainId = token.chainId
        val route = if (tokenChainId == "64692c23-8971-4cf4-84a7-4dd1271dd887") {
            LimitSenderAddressRoute.SOLANA
        } else if (utxoChainIds.contains(tokenChainId)) {
            LimitSenderAddressRoute.UTXO
        } else if (evmChainIds.contains(tokenChainId)) {
            LimitSenderAddressRoute.EVM
        } else {
            LimitSenderAddressRoute.UNSUPPORTED
        }
        return when (route) {
            LimitSenderAddressRoute.SOLANA -> Web3Signer.solanaAddress
            LimitSenderAddressRoute.UTXO -> {
                val address = walletViewModel.addressStore.findAddress(Web3Signer.classicWalletId, token.chainId)
                address?.destination ?: throw IllegalArgumentException("utxo address not found")
            }
            LimitSenderAddressRoute.EVM -> Web3Signer.evmAddress
            LimitSenderAddressRoute.UNSUPPORTED -> throw IllegalArgumentException("Not support")
        }
    }

    private fun setErrorMessage(message: String?) {
        errorMessageState.value = message
    }

    private fun setStep(step: Step) {
        stepState.value = step
    }

    /**
     * Clears any earlier error before asking for the PIN. The keyboard dialog gets its callback
     * target through ActivityStoreProvider wrapping this fragment. It is shown in the parent
     * fragment manager under a fixed tag.
     */
    private fun showPinInput() {
        setErrorMessage(null)
        val biometricInfo = PinState(
            Objects.requireNonNull(getString(R.string.Pay)),
            "",
            "",
        )
        KeyboardDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("args_biometric_info", biometricInfo)
                putInt("args_from", 1)
            }
            confirmCallbackTarget = ActivityStoreProvider(7, this@LimitTransferBottomSheetDialogFragment)
        }.show(parentFragmentManager, "PinInputBottomSheetDialogFragment")
    }

    /**
     * Requires an object payload and converts it to EvmGaslessPayload. It signs with the fee
     * token, which is the transfer token itself when the asset ids match and otherwise is looked
     * up in the same wallet. It then submits on the IO dispatcher. The local record is saved only
     * after a successful response that carries a sponsor tx id. The amount is stored negated, and
     * one new UUID fills both trace arguments.
     */
    suspend fun sendGaslessEvm(
        token: Web3TokenItem,
        sender: String,
        destination: String,
        amount: String,
        quoteId: String,
        payload: PayloadElement,
        feeAssetId: String,
        rawAmount: String,
        privateKey: ByteArray,
    ) {
        if (payload !is PayloadObject) {
            throw IllegalStateException("Gasless payload is not an EVM object payload")
        }
        val evmPayload = JsonHelper.instance.convert(payload, EvmGaslessPayload::class.java)
            ?: throw IllegalStateException("Failed to parse gasless EVM payload")
        val feeToken = if (feeAssetId == token.assetId) {
            token
        } else {
            walletViewModel.findToken(token.walletId, feeAssetId)
        }
        val (signedTx, signature) = Web3Signer.signGaslessEvm(
            privateKey, evmPayload, sender, token, amount, destination, feeToken, rawAmount,
        )
        val request = SubmitGaslessTxRequest(quoteId, payload, signedTx, signature)
        val response = withContext(Dispatchers.IO) { walletViewModel.submitGaslessTransaction(request) }
        if (!response.isSuccess) {
            throw IllegalStateException(response.errorDescription)
        }
        val sponsorTxId = response.data?.sponsorTxId ?: throw IllegalStateException("Missing sponsor tx id")
        val traceId = newUuid()
        walletViewModel.saveGaslessEvmTransaction(
            sponsorTxId,
            quoteId,
            sender,
            token.assetId,
            negativeAmount(amount),
            feeAssetId,
            rawAmount,
            destination,
            evmPayload.transaction.hash,
            traceId,
            traceId,
        )
    }

    /**
     * Throws before any network call if the web3 token, the deposit destination or the decoded
     * prepare response is missing.
     */
    suspend fun sendGasless(pin: String) {
        val token = getWeb3Token() ?: throw IllegalArgumentException("required web3 token can not be null")
        val sender = if (token.chainId == "64692c23-8971-4cf4-84a7-4dd1271dd887") {
            Web3Signer.solanaAddress
        } else {
            Web3Signer.evmAddress
        }
        val destination = depositDestination ?: throw IllegalArgumentException("deposit destination can not be null")
        val decimal = limitAmount
        // Writes the amount as a plain string without trailing zeros. For example, 1.2500 becomes
        // 1.25 and 1000 stays 1000 instead of 1E+3. A zero amount is written as 0.
        val amount = (if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros())
            .toPlainString()
        val prepare = gaslessPrepareState.value ?: throw IllegalArgumentException("gasless prepare response is required")
        // The private key is derived from the PIN for this token's chain, so a PIN is needed for
        // every send.
        val privateKey = walletViewModel.getWeb3PrivateKey(requireContext(), pin, token.chainId)
        val tokenChainId = token.chainId
        if (tokenChainId == "64692c23-8971-4cf4-84a7-4dd1271dd887") {
            sendGaslessSolana(
                token, amount, sender, destination, prepare.payload, token.assetId,
                formatAmount(amountState.value), privateKey,
            )
        } else {
            // Any chain other than the Solana one must be an EVM chain, or the send throws.
            if (!evmChainIds.contains(tokenChainId)) {
                throw IllegalArgumentException("Gasless is not supported for ${token.chainId}")
            }
            // Both branches pass the token's own asset id as the fee asset, so sendGaslessEvm uses
            // the token itself as its fee token.
            sendGaslessEvm(
                token, sender, destination, amount, prepare.quoteId, prepare.payload, token.assetId,
                formatAmount(amountState.value), privateKey,
            )
        }
    }

    /**
     * Accepts only a primitive payload that holds a base64 transaction. It signs with the key,
     * fetching the latest blockhash from rpc through the callback, and rejects a result that is
     * not fully signed. Unlike the EVM path, the local record is saved before posting, so a failed
     * post leaves the saved record in place and throws the response description.
     */
    suspend fun sendGaslessSolana(
        token: Web3TokenItem,
        amount: String,
        sender: String,
        destination: String,
        payload: PayloadElement,
        assetId: String,
        rawAmount: String,
        privateKey: ByteArray,
    ) {
        val primitive = payload as? PayloadPrimitive
            ?: throw IllegalStateException("Gasless payload is not a Solana base64 transaction")
        val base64Tx = primitive.contentOrNull
            ?: throw IllegalStateException("Gasless payload is not a Solana base64 transaction")
        val transaction = decodeSolanaTransaction(base64Tx)
        val signed = Web3Signer.signSolanaTransaction(privateKey, transaction) { rpc.getLatestBlockhash() }
        if (!signed.isFullySigned()) {
            throw IllegalStateException("Gasless Solana transaction is not fully signed")
        }
        val rawTx = encodeBytes(signed.serialize())
        // Skip placeholder signatures made of zero bytes
        val signature = signed.signatures.firstOrNull { it != encodeSignature(ByteArray(64)) }
            ?: throw IllegalStateException("Gasless Solana transaction signature is missing")
        val traceId = newUuid()
        walletViewModel.saveGaslessSolanaTransaction(
            signature,
            sender,
            token.assetId,
            negativeAmount(amount),
            assetId,
            rawAmount,
            destination,
            rawTx,
            traceId,
            traceId,
        )
        val response = walletViewModel.postSolanaTransaction(rawTx, sender, destination, token.assetId, null)
        if (response.isSuccess) {
            return
        }
        throw IllegalStateException(response.errorDescription)
    }

    /**
     * The source label is web3 when the wallet info is testnet and main otherwise. Both events log
     * the limit amount and the network id.
     */
    private fun trackTransfer() {
        val source = if (walletInfo.isTestnet()) "web3" else "main"
        AnalyticsTracker.logTransfer(source, limitAmount, walletInfo.networkId())
        AnalyticsTracker.logTransferAmount(source, limitAmount, walletInfo.networkId())
    }

    /**
     * Allows state loss, so dismissing after the state is saved does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    /**
     * The token state is read when the launched coroutine runs. If no web3 token is set then, the
     * request is never applied and the states stay empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            val token = getWeb3Token() ?: return@launch
            applyTransferRequest(transferRequest, token)
        }
        return view
    }

    override fun getTheme(): Int = R.style.AppTheme_Dialog

    /**
     * After the base call, finishes a hosting UrlInterpreterActivity once the parent fragment
     * manager holds no fragments, so that activity does not stay open with nothing shown.
     */
    override fun o0() {
        super.o0()
        if (activity is UrlInterpreterActivity && parentFragmentManager.getFragments().size <= 0) {
            activity?.finish()
        }
    }

    /**
     * The base dismiss handling runs first, then the optional dismiss callback.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        dismissCallback?.invoke()
    }

    /**
     * The passed style is ignored in favour of a fixed style resource. Status and navigation bar
     * icons follow isLightMode. The window is bottom-aligned and fills the full width and height.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, 2132083118)
        dialog.window?.let { window ->
            val lightStatusIcons = requireContext().isLightMode()
            val wic = WindowCompat.getInsetsController(window, window.decorView)
            wic.isAppearanceLightStatusBars = lightStatusIcons
            wic.isAppearanceLightNavigationBars = lightStatusIcons
        }
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Re-applies the bar icon appearance, this time using not-night-mode as the light flag instead
     * of isLightMode.
     */
    override fun w0() {
        super.w0()
        dialog?.window?.let { window ->
            val lightStatusIcons = !requireContext().isNightMode()
            val wic = WindowCompat.getInsetsController(window, window.decorView)
            wic.isAppearanceLightStatusBars = lightStatusIcons
            wic.isAppearanceLightNavigationBars = lightStatusIcons
        }
    }
}
