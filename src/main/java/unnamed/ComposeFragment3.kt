/*
 * Full-screen sheet that shows AddressPickerContent and, once its view exists, asks
 * AddressPickerViewModel to load the address from the fragment arguments. The container height is
 * the screen height minus the sheet's top offset and the navigation bar.
 */
package unnamed

import one.mixin.android.R

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ComposeFragment3 : HiltBaseFragment2() {

    private val address: String by lazy {
        // A missing argument falls back to an empty string, which is still passed to loadAddress.
        requireArguments().getString(WalletArgsAction.ARGS_ADDRESS, "")
    }

    override fun getTheme(): Int = R.style.AppTheme_AddressPickerSheet

    override val isFullscreen: Boolean = true

    override fun computeContainerHeight(sheetRoot: View): Int {
        return requireContext().screenHeight() - sheetRoot.offsetTop - requireContext().navigationBarHeight()
    }

    @Composable
    override fun Content() {
        ContentWrapper {
            AddressPickerContent(fragment = this@ComposeFragment3)
        }
    }

    private val viewModel by viewModels<AddressPickerViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs in the view model's scope, so it follows the view model's lifetime, not
        // the view's.
        viewModel.viewModelScope.launch {
            viewModel.loadAddress(address)
        }
    }

    override fun onTextChanged(text: String) {
        // Text input is not handled by this sheet
    }
}
