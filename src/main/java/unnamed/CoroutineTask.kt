/*
 * Runs one of several suspending actions on a single untyped target, chosen by a kind byte and
 * cast to the type each branch expects. Side-effect branches return Unit; the others return the
 * awaited, invoked or wrapped value. Kind 2 removes migrated keys from SharedPreferences through
 * the companion helper. The default branch turns the torch on through a camera graph session.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

import android.util.Log
import java.util.concurrent.CancellationException

class CoroutineTask(
    private val target: Any?,
    private val kind: Byte,
) {
    suspend fun run(): Any? = when (kind) {
        0.toByte() -> {
            (target as PendingOwner).completion.await()
            Unit
        }
        1.toByte() -> (target as Suspender).awaitValue()
        2.toByte() -> clearPreferences(target as MigrationState)
        3.toByte() -> (target as SuspendAction).invoke()
        4.toByte() -> {
            (target as CameraSessionCoroutine).invoke()
            Unit
        }
        5.toByte() -> ConnectionWrapper((target as Opener).open() as SqlConnection)
        6.toByte() -> {
            val owner = target as PairOwner
            val pair = owner.currentPair()
            // Nothing happens unless a current pair exists and a listener is set, and that
            // listener must be a DefaultPairListener.
            if (pair != null) {
                val key = pair.first as PairKey
                val value = (pair.second as PackedValue).value
                val listener = owner.pairListener
                if (listener != null) {
                    (listener as DefaultPairListener).onPair(key, value)
                }
            }
            Unit
        }
        else -> {
            if (CameraLog.isLoggable(3, "CXCP")) {
                Log.d("CXCP", "UseCaseCameraRequestControlImpl#setTorchOnAsync")
            }
            val control = target as TorchRequestControl
            // A cancelled session acquisition falls back to the shared result.
            try {
                // use closes the session after setTorchOn, including when it throws.
                control.graphHolder.graph().acquireSession().use { session ->
                    session.setTorchOn()
                }
            } catch (e: CancellationException) {
                if (CameraLog.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
                }
                TorchRequestControl.fallbackResult
            }
        }
    }

    companion object {
        /**
         * A null migratedKeys clears every key; otherwise only the listed keys are removed. If
         * commit fails, it reports the failure and returns with the key set intact. After success,
         * the file is deleted once no entries remain and the key set is cleared.
         */
        private suspend fun clearPreferences(migrationState: MigrationState) {
            val sp = migrationState.preferences.value

            val editor = sp.edit()
            val keysToDelete = migrationState.migratedKeys
            if (keysToDelete == null) {
                editor.clear()
            } else {
                keysToDelete.forEach { editor.remove(it) }
            }

            val success = editor.commit()
            if (!success) {
                Platform.failWith("Unable to delete migrated keys from SharedPreferences.")
                return
            }

            // Clean up the preferences once they are empty
            if (migrationState.preferences.value.all.isEmpty()) {
                CleanPreferenceDelegate.delete(
                    migrationState.context,
                    migrationState.name
                )
            }

            keysToDelete?.clear()
        }
    }
}
