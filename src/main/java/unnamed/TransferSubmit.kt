/*
 * Clears storage for the given usage entries on the IO dispatcher, then updates the list shown by
 * the storage adapter. On failure it logs the error and shows a long toast with the entries,
 * unless the fragment is already detached.
 */
package unnamed

import android.os.Build
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import one.mixin.android.extension.ToastDuration

suspend fun StorageFragment.submitTransfer(assetId: String, feeList: List<StorageUsage>) {
    try {
        val viewModel = viewModelLazy.value as StorageViewModel
        val feeTraceIds = feeList.map { it.type() }
        // NonCancellable lets the clearing block finish even if the calling coroutine is
        // cancelled.
        withContext(Dispatchers.IO + NonCancellable, ClearStorageBlock(feeTraceIds, viewModel, assetId, null))
    } catch (e: Throwable) {
        KeyPairAlgorithm.e(e)
        try {
            // requireContext throws IllegalStateException once the fragment is detached, and
            // returning then avoids touching the dialog or views.
            requireContext()
        } catch (e: IllegalStateException) {
            return
        }
        progressDialog.value.dismiss()

        val cardStatus = getString(2132019016, feeList.toString())
        val duration = ToastDuration.Long
        // From API 30 the toast goes through ToastHelper. Below that it is built directly and its
        // message view's gravity is changed.
        if (Build.VERSION.SDK_INT >= 30) {
            ToastHelper.showToast(duration, AppContext.appContext(), cardStatus)
        } else {
            val toast = Toast.makeText(AppContext.appContext(), cardStatus, duration.value)
            (ToastHelper.findToastView(toast, android.R.id.message) as TextView).setGravity(17)
            toast.show()
        }
        return
    }
    try {
        requireContext()
    } catch (e: IllegalStateException) {
        return
    }
    val adapter = storageAdapter
    // The amount to subtract is the sum of all entry sizes. For example, sizes 300 and 200 give
    // 500.
    val amount = feeList.fold(0L) { acc, feeUsage ->
        acc + feeUsage.size()
    }
    val walletItems = adapter.items
    val walletItem = walletItems?.firstOrNull { walletItem ->
        walletItem.itemId() == assetId
    }
    if (walletItem != null) {
        // Only the first item with a matching id changes: size 400 against 500 removes it, and
        // size 800 becomes 300.
        if (walletItem.size() <= amount) {
            adapter.items?.remove(walletItem)
        } else {
            walletItem.setSize(walletItem.size() - amount)
        }
    }
    // The adapter is refreshed even when no item matched.
    adapter.refresh()

    progressDialog.value.dismiss()
}
