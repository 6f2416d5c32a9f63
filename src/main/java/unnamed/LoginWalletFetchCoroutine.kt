/*
 * Prepares a wallet fetch for a WalletFragment by copying any saved salt to the view model and,
 * when a mnemonic exists, building a payload from signatures, key, mnemonic and its loaded salt.
 * finishWithSalt then chooses a phrase and either resets the view model and loads from offset 0 or
 * shows a restore-failed message. Errors in preparation or restore are logged, shown, and end the
 * run.
 */
package unnamed

import one.mixin.android.R
import one.mixin.android.ui.wallet.WalletFragment

internal class LoginWalletFetchCoroutine(
    private val fragment: WalletFragment,
) {
    suspend fun run() {
        val savedSalt = fragment.saltLive.value
        if (savedSalt != null) {
            fragment.selectionViewModel().salt = savedSalt
        }

        val mnemonic = fragment.mnemonicLive.value
        // With no mnemonic no payload is built, and finishWithSalt can only use the fragment's
        // error text.
        if (mnemonic == null) {
            finishWithSalt(null)
            return
        }

        val registrationBytes = try {
            val saltBytes = fragment.safeImportSource().loadSalt(fragment.requireContext(), mnemonic).getOrThrow()
            fragment.safeImportSource().buildPayload(
                Signatures.read(fragment.requireContext()),
                fragment.safeImportSource().loadKey(fragment.requireContext()),
                mnemonic,
                saltBytes,
            )
        } catch (error: Exception) {
            BiometricLogger.i("LoginFlow wallet_fetch_prepare_failed")
            BiometricLogger.e(error, "Failed to prepare wallet fetch")
            fragment.selectionViewModel().showError(error.errorMessage())
            // Returning here leaves the payload unset and skips finishWithSalt entirely.
            return
        }
        fragment.selectionViewModel().payload = registrationBytes

        finishWithSalt(mnemonic)
    }

    private suspend fun finishWithSalt(mnemonic: String?) {
        // Non-blank errorLive text is used as the phrase in preference to restoring from Safe.
        val phrase = if (!fragment.errorLive.value.isNullOrBlank() || mnemonic == null) {
            fragment.errorLive.value
        } else {
            // Nothing pending locally, so the words are read back from Safe
            try {
                fragment.safeImportSource().restoreMnemonic(fragment.requireContext(), mnemonic)?.joinToString(" ")
            } catch (error: Exception) {
                BiometricLogger.i("LoginFlow wallet_fetch_mnemonic_restore_failed")
                BiometricLogger.e(error, "Failed to restore pending mnemonic from Safe")
                fragment.selectionViewModel().showError(error.errorMessage())
                return
            }
        }

        // A null or blank phrase, for example when restoreMnemonic returns null, falls through to
        // the generic failure message.
        if (!phrase.isNullOrBlank()) {
            val viewModel = fragment.selectionViewModel()
            viewModel.mnemonicPhrase = phrase
            // The list, selection and paging fields are cleared before load(0), so loading starts
            // from the first page with no earlier items or cursor.
            viewModel.state.value = InitialState
            viewModel.items.value = EmptyValues
            viewModel.selectedItem.value = null
            viewModel.offset = 0
            viewModel.cursor = null
            viewModel.load(0)
            return
        }
        fragment.selectionViewModel().showError(fragment.getString(R.string.wallet_restore_failed))
    }
}
