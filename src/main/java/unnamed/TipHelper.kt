package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import one.mixin.android.job.TipCounterSyncedLiveData

/**
 * The TIP helper the singleton component hands the jobs (provider id 31), over the TIP network's
 * [tipConfig], its signer nodes ([tipNode]) and the account's TIP identity.
 */
class TipHelper(
    val tipConfig: TipConfig,
    val tipNode: TipNode,
    private val identity: IdentityManager,
    private val tipCounterSynced: TipCounterSyncedLiveData,
) {
    /** The account's TIP watcher (hex), from its identity. */
    suspend fun watcher(): String =
        toHex(suspendCoroutineUninterceptedOrReturn<Any?> { identity.getWatcher(it) } as ByteArray)

    /**
     * Checks the signer nodes' counters for the account's watcher against its [tipCounter]: the
     * signers that fell behind are published and TipCounterNotSyncedException is thrown; else the
     * counter is marked synced.
     */
    suspend fun checkCounter(tipCounter: Int) {
        val failedSigners = tipNode.watch(watcher()).filter { it.second < tipCounter }.map { it.first }
        if (failedSigners.isNotEmpty()) {
            tipCounterSyncSuspend(tipCounter, failedSigners)
        }
        tipCounterSynced.postValue(true)
    }
}
