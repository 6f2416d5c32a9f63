package unnamed

import one.mixin.android.job.TipCounterSyncedLiveData

/**
 * The TIP helper the singleton component hands the jobs (provider id 31), over the TIP network's
 * [tipConfig] and its signer nodes ([tipNode]).
 */
class TipHelper(
    val tipConfig: TipConfig,
    val tipNode: TipNode,
    private val tipCounterSynced: TipCounterSyncedLiveData,
) {
    /**
     * Checks the signer nodes' counters for [watcher] against the account's [tipCounter]: the
     * signers that fell behind are published and TipCounterNotSyncedException is thrown; else the
     * counter is marked synced.
     */
    suspend fun checkCounter(watcher: String, tipCounter: Int) {
        val failedSigners = tipNode.watch(watcher).filter { it.second < tipCounter }.map { it.first }
        if (failedSigners.isNotEmpty()) {
            tipCounterSyncSuspend(tipCounter, failedSigners)
        }
        tipCounterSynced.postValue(true)
    }
}
