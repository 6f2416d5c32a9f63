package unnamed

import android.util.Base64
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import one.mixin.android.tip.exception.TipNullException

/**
 * The account's TIP identity (TipService's tip/identity seed). getWatcher is in the compiled form
 * its continuation, WatcherContinuation, re-enters: it takes the continuation and returns the
 * watcher or COROUTINE_SUSPENDED.
 */
class IdentityManager(private val tipService: TipService, private val argon2: Argon2Hasher) {

    /**
     * The account's TIP watcher: the SHA-256 of its identity seed (32 bytes), what the signer nodes
     * keep the account's sign counter under. No identity: TipNullException.
     */
    @Throws(TipNullException::class)
    fun getWatcher(completion: Continuation<*>): Any? {
        val cont = if (completion is WatcherContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            WatcherContinuation(this, completion)
        }
        var result = cont.result
        when (cont.label) {
            0 -> {
                cont.label = 1
                @Suppress("UNCHECKED_CAST")
                result = (tipService::fetchIdentity).startCoroutineUninterceptedOrReturn(cont as Continuation<ApiResponse<TipIdentity>>)
                if (result === COROUTINE_SUSPENDED) return result
            }
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val identity = (result as ApiResponse<*>).data as TipIdentity? ?: throw TipNullException("no TIP identity")
        return MessageDigest.getInstance("SHA-256").digest(Base64.decode(identity.seedBase64, Base64.DEFAULT))
    }

    /**
     * The account's TIP identity key for [pin] (Argon2 of the PIN salted with its identity seed) and its
     * watcher (the seed's SHA-256, as [getWatcher]). No identity: TipNullException.
     */
    suspend fun getIdentityPrivAndWatcher(pin: String): Pair<ByteArray, ByteArray> {
        val identity = tipService.fetchIdentity().data ?: throw TipNullException("no TIP identity")
        val seed = Base64.decode(identity.seedBase64, Base64.DEFAULT)
        return argon2.hash(pin.toByteArray(), seed) to MessageDigest.getInstance("SHA-256").digest(seed)
    }
}
