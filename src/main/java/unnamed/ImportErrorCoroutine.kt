/*
 * Builds a handler that stores the error text and the IMPORT_ERROR wallet state and always answers
 * true.
 */
package unnamed

import one.mixin.android.ui.wallet.components.FetchWalletState

fun SelectionViewModel.onImportError(): suspend (Throwable) -> Boolean = { errorMessage ->
    errorState.value = ErrorMessages.from(errorMessage)
    walletState.value = FetchWalletState.IMPORT_ERROR
    true
}
