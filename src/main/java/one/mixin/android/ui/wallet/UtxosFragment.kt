package one.mixin.android.ui.wallet

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager
import unnamed.ApiResponse
import unnamed.BaseJobInjector
import unnamed.OutputApi
import unnamed.SyncOutputsCoroutine
import unnamed.UtxoErrorHandler
import unnamed.UtxoRefreshJob

/**
 * The UTXO page of an asset: it syncs the account's unspent outputs of the asset into the outputs
 * table, page by page by sequence (SyncOutputsCoroutine), from the last stored one when it opens
 * and when its options dialog's refresh is picked (UtxoRefreshJob); the last page queues
 * CheckBalanceJob, which recomputes the asset's balance. Its services come from the application's
 * component.
 */
class UtxosFragment : Fragment() {
    companion object {
        const val TAG = "UtxosFragment"
        const val ARGS_ASSET_ID = "args_asset_id"

        fun newInstance(assetId: String): UtxosFragment =
            UtxosFragment().apply { arguments = Bundle().apply { putString(ARGS_ASSET_ID, assetId) } }
    }

    lateinit var remoteSource: UtxosDataSource
    lateinit var jobManager: MixinJobManager

    val assetId: String by lazy { requireArguments().getString(ARGS_ASSET_ID)!! }

    /** The answer that ended the latest sync (an error, or no further outputs); null before. */
    var lastResponse: ApiResponse<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val app = context.applicationContext
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        jobManager = component.jobManagerProvider.get() as MixinJobManager
        remoteSource = UtxosDataSource(
            UtxosDataSource.Api(component.outputApiProvider.get() as OutputApi, MixinDatabase.getDatabase(app).outputDao()),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(UtxoErrorHandler(CoroutineExceptionHandler.Key, this), block = UtxoRefreshJob(this, null))
    }

    /** Syncs the asset's outputs from [sequence] on, off the main thread (it queues a job). */
    fun syncSequence(sequence: Long, assetId: String) {
        lifecycleScope.launch(Dispatchers.IO + UtxoErrorHandler(CoroutineExceptionHandler.Key, this), block = SyncOutputsCoroutine(sequence, this, assetId))
    }

    /** Takes the answer that ended a sync; an error is shown. */
    fun reportOutputs(response: ApiResponse<*>) {
        lastResponse = response
        if (!response.isSuccess) {
            context?.let { Toast.makeText(it, response.errorDescription, Toast.LENGTH_SHORT).show() }
        }
    }
}
