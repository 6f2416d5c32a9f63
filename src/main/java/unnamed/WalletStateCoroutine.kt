/*
 * For a Watching or Imported wallet state, syncs the snapshot under the state's key and then
 * passes that same state to updateState; any other state does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.wallet.WalletSetupHost

fun syncWalletSnapshotTask(host: WalletSetupHost, value: String): suspend CoroutineScope.() -> Unit = {
    when (val state = host.state) {
        is WalletState.Watching -> {
            // Each branch is written out separately because `key` is read through the smart cast
            // to that branch's state type.
            host.snapshotRemote.syncSnapshot(state.key, value)
            host.updateState(state)
        }
        is WalletState.Imported -> {
            host.snapshotRemote.syncSnapshot(state.key, value)
            host.updateState(state)
        }
        else -> Unit
    }
}
