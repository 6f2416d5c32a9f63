/*
 * Fetches one page of up to 200 unspent outputs for the asset after the given sequence, keyed by
 * the members hash of the current account. A failed or empty response is reported to the fragment
 * on the main dispatcher and ends the sync. Otherwise the outputs are stored on the IO dispatcher.
 * A short page queues a CheckBalanceJob, and a full page continues syncing from the last stored
 * sequence.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.job.CheckBalanceJob
import one.mixin.android.ui.wallet.UtxosFragment

class SyncOutputsCoroutine(
    val sequence: Long,
    val fragment: UtxosFragment,
    val assetId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger4.treeRoot.d("UtxosFragment sync outputs sequence: $sequence")
        // Throws IllegalArgumentException when getAccountId() returns null.
        val accountId = requireNotNull(Session.getAccountId())
        val members = listOf(accountId)
        // GraphTraversal.joinNames, which stays out of the build; MembersHash computes the same.
        val membersHash = MembersHash.joinNames(members)

        val response = fragment.remoteSource.api.service.fetchOutputs(
            membersHash, 1, sequence, 200, "unspent", assetId
        )

        // Both a failed call and a successful call with a null or empty list take this branch, so
        // each is reported instead of being stored.
        if (!(response.isSuccessful && !response.data.isNullOrEmpty())) {
            Logger4.treeRoot.d("UtxosFragment getOutputs ${response.isSuccessful}, ${response.data.isNullOrEmpty()}")
            withContext(Dispatchers.Main) {
                fragment.reportOutputs(response)
            }
            return
        }

        // Cannot throw here, because the check above already returned for null or empty data.
        val outputs = requireNotNull(response.data) { "outputs can not be null or empty at this step" }

        if (outputs.isNotEmpty()) {
            val remoteSource = fragment.remoteSource
            withContext(Dispatchers.IO) {
                remoteSource.api.outputDao.insertList(outputs)
            }
        }
        Logger4.treeRoot.d("UtxosFragment insertOutputs ${outputs.size}")
        // 200 is the page limit passed to fetchOutputs: 150 outputs means the last page was
        // reached and a balance check follows, while exactly 200 means more may remain.
        if (outputs.size < 200) {
            fragment.jobManager.addJob(CheckBalanceJob(arrayListOf(assetId)))
        } else {
            // With no stored output for the asset, the next sync starts from sequence 0.
            val from = fragment.remoteSource.api.outputDao.lastSequence(assetId) ?: 0L
            fragment.syncSequence(from, assetId)
        }
    }
}
