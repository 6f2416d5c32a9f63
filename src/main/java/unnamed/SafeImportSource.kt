package unnamed

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import one.mixin.android.job.TipCounterSyncedLiveData
import one.mixin.android.tip.exception.TipException

/**
 * The account's TIP key (the Tip class of the TIP flow; the compiled code names it SafeImportSource):
 * made from the PIN through the signer nodes. createPriv and updatePriv are in the compiled form their
 * continuations (CreatePrivContinuation, TipUpdatePrivContinuation) re-enter: each takes the
 * continuation and returns the key or COROUTINE_SUSPENDED. Their steps: the device's ephemeral seed,
 * the PIN's identity key and the account's watcher, the nodes' SIGN (with a growing nonce; each node
 * advances its counter for the watcher), the key assembled from the nodes' signatures, then sealed
 * with the PIN and kept on the device.
 */
class SafeImportSource(
    private val ephemeral: EphemeralSeedStore,
    private val identity: IdentityManager,
    private val argon2: Argon2Hasher,
    private val tipService: TipService,
    private val accountService: AccountService,
    private val tipNode: TipNode,
    private val tipCounterSynced: TipCounterSyncedLiveData,
) {
    private val listeners = CopyOnWriteArrayList<TipNode.Listener>()
    private val nodeListener = ForwardingListener(this)
    private var lastNonce = 0L

    /** Who hears the signer nodes' progress during a sign. */
    fun listeners(): List<TipNode.Listener> = listeners

    /**
     * Makes the TIP key of [pin] for the device [deviceId]: [ephemeralSeed], [identityPriv] and [watcher] are
     * worked out when null, [nonce] is a fresh one when null. The key is kept, sealed with the PIN, unless
     * [forRecover] (the key is only read back).
     */
    @Throws(TipException::class)
    fun createPriv(
        context: Context?, deviceId: String?, pin: String?, ephemeralSeed: ByteArray?, identityPriv: ByteArray?,
        watcher: ByteArray?, nonce: Long?, forRecover: Boolean, completion: Continuation<*>,
    ): Any? {
        val cont = if (completion is CreatePrivContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            @Suppress("UNCHECKED_CAST")
            CreatePrivContinuation(this, completion as Continuation<CreatePrivContinuation>).apply {
                spill0 = context; spill1 = deviceId; spill2 = pin; spill3 = ephemeralSeed
                spill4 = identityPriv; spill5 = watcher; spill6 = nonce; flag0 = forRecover
            }
        }
        var result = cont.result
        while (true) {
            when (cont.label) {
                0 -> {
                    cont.label = 1
                    val seed = cont.spill3
                    result = seed ?: suspend { ephemeral.getEphemeralSeed(cont.spill0 as Context, cont.spill1 as String) }
                        .startCoroutineUninterceptedOrReturn(cont)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                1 -> {
                    cont.spill3 = result
                    cont.label = 2
                    result = if (cont.spill4 != null && cont.spill5 != null) {
                        cont.spill4 to cont.spill5
                    } else {
                        suspend { identity.getIdentityPrivAndWatcher(cont.spill2 as String) }.startCoroutineUninterceptedOrReturn(cont)
                    }
                    if (result === COROUTINE_SUSPENDED) return result
                }
                2 -> {
                    val (priv, watch) = result as Pair<*, *>
                    cont.spill4 = priv
                    cont.spill5 = watch
                    cont.label = 3
                    val ephemeralHex = toHex(sha256(cont.spill3 as ByteArray))
                    val n = (cont.spill6 as Long?) ?: nextNonce()
                    result = suspend { tipNode.sign(priv as ByteArray, ephemeralHex, watch as ByteArray, n, nodeListener) }
                        .startCoroutineUninterceptedOrReturn(cont)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                3 -> {
                    val priv = keyOf(result as List<*>)
                    if (!cont.flag0) storePriv(cont.spill0 as Context, cont.spill2 as String, cont.spill3 as ByteArray, priv)
                    return priv
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /**
     * Moves the TIP key from [oldPin] to [newPin]: [oldPin]'s identity signs with the nodes naming [newPin]'s
     * identity key its assignee, so the nodes sign for the new PIN what they signed for the old: the key stays,
     * and is kept under [newPin] (no key kept before is needed, so a device that signed in to the account changes
     * its PIN too). [ephemeralSeed], [identityPriv] and [watcher] (of the new PIN) are worked out when null.
     */
    @Throws(TipException::class)
    fun updatePriv(
        context: Context?, deviceId: String?, oldPin: String?, newPin: String?, ephemeralSeed: ByteArray?,
        identityPriv: ByteArray?, watcher: ByteArray?, nonce: Long?, completion: Continuation<*>,
    ): Any? {
        val cont = if (completion is TipUpdatePrivContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            @Suppress("UNCHECKED_CAST")
            TipUpdatePrivContinuation(this, completion as Continuation<TipUpdatePrivContinuation>).apply {
                `L$0` = context; `L$1` = deviceId; `L$2` = oldPin; `L$3` = newPin; `L$4` = ephemeralSeed
                `L$5` = identityPriv; `L$6` = watcher; `J$0` = nonce ?: 0L
            }
        }
        var result = cont.result
        while (true) {
            when (cont.label) {
                0 -> {
                    cont.label = 1
                    result = cont.`L$4` ?: suspend { ephemeral.getEphemeralSeed(cont.`L$0` as Context, cont.`L$1` as String) }
                        .startCoroutineUninterceptedOrReturn(cont)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                1 -> {
                    cont.`L$4` = result
                    cont.label = 2
                    result = if (cont.`L$5` != null && cont.`L$6` != null) {
                        cont.`L$5` to cont.`L$6`
                    } else {
                        suspend { identity.getIdentityPrivAndWatcher(cont.`L$3` as String) }.startCoroutineUninterceptedOrReturn(cont)
                    }
                    if (result === COROUTINE_SUSPENDED) return result
                }
                2 -> {
                    cont.label = 3
                    // The old PIN's identity signs, the new PIN's identity key its assignee.
                    val (priv, watch) = result as Pair<*, *>
                    result = suspend {
                        val old = identity.getIdentityPrivAndWatcher(cont.`L$2` as String).first
                        val n = cont.`J$0`.takeIf { it != 0L } ?: nextNonce()
                        tipNode.sign(old, toHex(sha256(cont.`L$4` as ByteArray)), watch as ByteArray, n, nodeListener, priv as ByteArray)
                    }.startCoroutineUninterceptedOrReturn(cont)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                3 -> {
                    val priv = keyOf(result as List<*>)
                    storePriv(cont.`L$0` as Context, cont.`L$3` as String, cont.`L$4` as ByteArray, priv)
                    return priv
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    @Synchronized
    private fun nextNonce(): Long {
        lastNonce = maxOf(lastNonce + 1, System.currentTimeMillis() * 1_000_000L)
        return lastNonce
    }

    /** The key from the nodes' signatures, in the signers' order. */
    private fun keyOf(signatures: List<*>): ByteArray {
        val digest = MessageDigest.getInstance("SHA-256")
        signatures.forEach { digest.update(it as ByteArray) }
        return tip.Tip.newPrivateKeyFromBytes(digest.digest())
    }

    private fun storePriv(context: Context, pin: String, ephemeralSeed: ByteArray, priv: ByteArray) {
        val sealed = tip.Tip.encrypt(pin, toHex(ephemeralSeed), priv)
        PreferenceStore.defaultSharedPreferences(context).edit()
            .putString(PREF_TIP_PRIV, Base64.encodeToString(sealed, Base64.NO_WRAP)).apply()
    }

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    private companion object {
        const val PREF_TIP_PRIV = "tip_priv"
    }
}
