/*
 * A lifecycle ViewModel that keeps the import callbacks. accountApi is only a constructor
 * parameter, not a property.
 */
package unnamed

import androidx.lifecycle.ViewModel as BaseHolder2

class ViewModelHolder(
    accountApi: AccountApi,
    val viewModel: ImportCallbacks,
) : BaseHolder2() {
}
