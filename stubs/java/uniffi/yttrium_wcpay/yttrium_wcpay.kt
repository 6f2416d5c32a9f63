/*
 * Stand-in for uniffi.yttrium_wcpay, the Kotlin binding of a native Rust payment library that
 * can't be had here. Written from its callers in the tree (PaymentCoroutine, PaymentFlowCoroutine,
 * SessionHelper, EnumSwitchMaps): the types, members and enum constants they name. The library is
 * the wallet's client of a remote pay service; its callers name no URL or endpoint, so the service
 * is kept in process ([PayService]): payments a merchant creates (the merchant's side, for tests),
 * their options for the wallet's accounts, the signature each option needs (personal_sign of the
 * payment's terms by the paying account, checked with web3j) and the confirmation, all computed
 * from in-memory state.
 */
package uniffi.yttrium_wcpay

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

enum class PaymentStatus { REQUIRES_ACTION, PROCESSING, SUCCEEDED, FAILED, EXPIRED, CANCELLED }

enum class CollectDataFieldType { TEXT, DATE, CHECKBOX }

/** A field the merchant asks the payer to fill in. */
data class CollectDataField(val id: String, val name: String, val fieldType: CollectDataFieldType)

/** The payer's answer to one [CollectDataField]. */
data class CollectDataFieldResult(val id: String, val value: String)

data class PaymentInfo(val merchant: String, val amount: String, val unit: String, val status: PaymentStatus, val expiresAt: Long)

/** One way to pay: [account] (CAIP-10) pays [amount] of [unit] (a CAIP-19 asset of the account's chain). */
data class PaymentOption(val id: String, val account: String, val unit: String, val amount: String)

data class PaymentOptionsResponse(
    val paymentId: String,
    val info: PaymentInfo?,
    val options: List<PaymentOption>,
    val collectData: List<CollectDataField>?,
)

data class WalletRpcAction(val chainId: String, val method: String, val params: String)

data class Action(val walletRpc: WalletRpcAction)

data class ConfirmPaymentResultResponse(val status: PaymentStatus, val isFinal: Boolean)

sealed class GetPaymentOptionsException(message: String) : Exception(message) {
    class PaymentExpired(val v1: String) : GetPaymentOptionsException(v1)
    class PaymentNotFound(val v1: String) : GetPaymentOptionsException(v1)
    class InvalidRequest(val v1: String) : GetPaymentOptionsException(v1)
    class OptionNotFound(val v1: String) : GetPaymentOptionsException(v1)
    class PaymentNotReady(val v1: String) : GetPaymentOptionsException(v1)
    class InvalidAccount(val v1: String) : GetPaymentOptionsException(v1)
    class Http(val v1: String) : GetPaymentOptionsException(v1)
    class InternalException(val v1: String) : GetPaymentOptionsException(v1)
    class ConnectionFailed(val v1: String) : GetPaymentOptionsException(v1)
    class NoConnection(val v1: String) : GetPaymentOptionsException(v1)
    class RequestTimeout(val v1: String) : GetPaymentOptionsException(v1)
    class RateLimited(val v1: String) : GetPaymentOptionsException(v1)
}

sealed class GetPaymentRequestException(message: String) : Exception(message) {
    class OptionNotFound(val v1: String) : GetPaymentRequestException(v1)
    class PaymentNotFound(val v1: String) : GetPaymentRequestException(v1)
    class InvalidAccount(val v1: String) : GetPaymentRequestException(v1)
    class Http(val v1: String) : GetPaymentRequestException(v1)
    class FetchException(val v1: String) : GetPaymentRequestException(v1)
    class InternalException(val v1: String) : GetPaymentRequestException(v1)
    class ConnectionFailed(val v1: String) : GetPaymentRequestException(v1)
    class NoConnection(val v1: String) : GetPaymentRequestException(v1)
    class RequestTimeout(val v1: String) : GetPaymentRequestException(v1)
    class RateLimited(val v1: String) : GetPaymentRequestException(v1)
}

sealed class ConfirmPaymentException(message: String) : Exception(message) {
    class PaymentNotFound(val v1: String) : ConfirmPaymentException(v1)
    class PaymentExpired(val v1: String) : ConfirmPaymentException(v1)
    class InvalidOption(val v1: String) : ConfirmPaymentException(v1)
    class InvalidSignature(val v1: String) : ConfirmPaymentException(v1)
    class RouteExpired(val v1: String) : ConfirmPaymentException(v1)
    class Http(val v1: String) : ConfirmPaymentException(v1)
    class InternalException(val v1: String) : ConfirmPaymentException(v1)
    class UnsupportedMethod(val v1: String) : ConfirmPaymentException(v1)
    class ConnectionFailed(val v1: String) : ConfirmPaymentException(v1)
    class NoConnection(val v1: String) : ConfirmPaymentException(v1)
    class RequestTimeout(val v1: String) : ConfirmPaymentException(v1)
    class PollingTimeout(val v1: String) : ConfirmPaymentException(v1)
    class RateLimited(val v1: String) : ConfirmPaymentException(v1)
    class QuoteExpired(val v1: String) : ConfirmPaymentException(v1)
}

/** The transport's failures (none in process: the in-process service is always reached). */
sealed class PayException(message: String) : Exception(message) {
    class Http(val v1: String) : PayException(v1)
    class Api(val v1: String) : PayException(v1)
    class Timeout : PayException("timeout")
    class ConnectionFailed(val v1: String) : PayException(v1)
    class NoConnection(val v1: String) : PayException(v1)
    class RequestTimeout(val v1: String) : PayException(v1)
    class RateLimited(val v1: String) : PayException(v1)
}

/** The wallet's client of the pay service. */
class WalletConnectPay(private val service: PayService = PayService) {

    /** The options [accounts] have to pay the payment behind [paymentLink] (each account's chain's accepted assets). */
    suspend fun getPaymentOptions(paymentLink: String, accounts: List<String>, includePaymentInfo: Boolean): PaymentOptionsResponse {
        if (paymentLink.isBlank()) throw GetPaymentOptionsException.InvalidRequest("empty payment link")
        val p = service.byLink[paymentLink] ?: throw GetPaymentOptionsException.PaymentNotFound(paymentLink)
        if (p.expire()) throw GetPaymentOptionsException.PaymentExpired(p.id)
        if (p.status != PaymentStatus.REQUIRES_ACTION) throw GetPaymentOptionsException.PaymentNotReady("${p.id}: ${p.status}")
        val options = ArrayList<PaymentOption>()
        for (account in accounts) {
            val chain = chainOf(account) ?: throw GetPaymentOptionsException.InvalidAccount(account)
            for (unit in p.assets) {
                if (!unit.startsWith("$chain/")) continue
                val option = PaymentOption(UUID.randomUUID().toString(), account, unit, p.amount.toPlainString())
                p.options[option.id] = option
                options.add(option)
            }
        }
        val info = if (includePaymentInfo) PaymentInfo(p.merchant, p.amount.toPlainString(), p.unit, p.status, p.expiresAt) else null
        return PaymentOptionsResponse(p.id, info, options, p.fields.takeIf { it.isNotEmpty() })
    }

    /** The wallet calls that option [optionId] of [paymentId] needs: the paying account signs the payment's terms. */
    suspend fun getRequiredPaymentActions(paymentId: String, optionId: String): List<Action> {
        val p = service.payments[paymentId] ?: throw GetPaymentRequestException.PaymentNotFound(paymentId)
        val option = p.options[optionId] ?: throw GetPaymentRequestException.OptionNotFound(optionId)
        val chain = chainOf(option.account) ?: throw GetPaymentRequestException.InvalidAccount(option.account)
        val params = JSONArray().put(Numeric.toHexString(p.terms(option).toByteArray())).put(addressOf(option.account)).toString()
        return listOf(Action(WalletRpcAction(chain, "personal_sign", params)))
    }

    /** Confirms the payment with the signatures of its actions and the collected data; a valid signature settles it. */
    suspend fun confirmPayment(
        paymentId: String,
        optionId: String,
        signatures: List<String>,
        collectedData: List<CollectDataFieldResult>?,
        maxPollMs: Long,
    ): ConfirmPaymentResultResponse {
        val p = service.payments[paymentId] ?: throw ConfirmPaymentException.PaymentNotFound(paymentId)
        synchronized(p) {
            if (p.expire()) throw ConfirmPaymentException.PaymentExpired(paymentId)
            if (p.status == PaymentStatus.SUCCEEDED && p.paidOption == optionId) return ConfirmPaymentResultResponse(p.status, true)
            if (p.status != PaymentStatus.REQUIRES_ACTION) return ConfirmPaymentResultResponse(p.status, true)
            val option = p.options[optionId] ?: throw ConfirmPaymentException.InvalidOption(optionId)
            val signature = signatures.singleOrNull() ?: throw ConfirmPaymentException.InvalidSignature("expected 1 signature, got ${signatures.size}")
            val signer = try {
                val sig = Numeric.hexStringToByteArray(signature)
                val v = sig[64].let { if (it < 27) (it + 27).toByte() else it }
                val data = Sign.SignatureData(v, sig.copyOfRange(0, 32), sig.copyOfRange(32, 64))
                "0x" + Keys.getAddress(Sign.signedPrefixedMessageToKey(p.terms(option).toByteArray(), data))
            } catch (e: Exception) {
                throw ConfirmPaymentException.InvalidSignature(e.message ?: signature)
            }
            if (!signer.equals(addressOf(option.account), ignoreCase = true)) throw ConfirmPaymentException.InvalidSignature("signed by $signer")
            p.collected = collectedData.orEmpty()
            p.paidOption = optionId
            p.status = PaymentStatus.SUCCEEDED
            return ConfirmPaymentResultResponse(p.status, true)
        }
    }

    private fun chainOf(account: String): String? {
        val parts = account.split(":")
        return if (parts.size == 3 && parts.all { it.isNotEmpty() }) parts[0] + ":" + parts[1] else null
    }

    private fun addressOf(account: String): String = account.substringAfterLast(':')
}

/** The pay service, kept in process: payments by id and by link. */
object PayService {
    class Payment(
        val id: String,
        val link: String,
        val merchant: String,
        val amount: BigDecimal,
        val unit: String,
        val assets: List<String>,
        val fields: List<CollectDataField>,
        val expiresAt: Long,
    ) {
        @Volatile var status = PaymentStatus.REQUIRES_ACTION
        val options = ConcurrentHashMap<String, PaymentOption>()
        @Volatile var paidOption: String? = null
        @Volatile var collected: List<CollectDataFieldResult> = emptyList()

        /** Marks an unpaid payment past its time expired; true when it is. */
        fun expire(): Boolean {
            if (status == PaymentStatus.REQUIRES_ACTION && System.currentTimeMillis() > expiresAt) status = PaymentStatus.EXPIRED
            return status == PaymentStatus.EXPIRED
        }

        /** The text the paying account signs for [option]. */
        fun terms(option: PaymentOption): String = "Pay ${option.amount} ${option.unit} to $merchant for payment $id"
    }

    val payments = ConcurrentHashMap<String, Payment>()
    val byLink = ConcurrentHashMap<String, Payment>()

    /**
     * The merchant's side: a payment of [amount] [unit] payable in any of [assets] (CAIP-19), asking
     * for [fields], open for [ttlMs]; returns it (its [Payment.link] is what the payer opens).
     */
    fun createPayment(merchant: String, amount: String, unit: String, assets: List<String>, fields: List<CollectDataField> = emptyList(), ttlMs: Long = 15 * 60_000L): Payment {
        val id = UUID.randomUUID().toString()
        val p = Payment(id, "wcpay:$id", merchant, BigDecimal(amount), unit, assets, fields, System.currentTimeMillis() + ttlMs)
        payments[id] = p
        byLink[p.link] = p
        return p
    }
}
