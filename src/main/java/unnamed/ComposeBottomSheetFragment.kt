/*
 * Bottom sheet that shows its Compose content in the app theme, opens expanded and uses the night
 * dialog style. Once its view exists, it refreshes the view model and closes itself on any
 * SheetEvent from the bus until it is destroyed.
 */
package unnamed

import one.mixin.android.R

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ComposeBottomSheetFragment : ComposeSheetDialogFragment() {
    val viewModel by viewModels<TokenRepository>()

    private val stateFlow by lazy {
        lazyAssociateElementsLayoutInfo()
    }

    protected val contentState by lazy {
        lazyAssociateElementsLayoutInfo()
    }

    var parentCallback: TransferStore? = null

    @Composable
    override fun ComposeContent() {
        AppTheme {
            SheetContent()
        }
    }

    open val bodyContent by lazy {
        lazyAssociateElementsLayoutInfo()
    }

    val headerBar by lazy {
        lazyAssociateElementsLayoutInfo()
    }

    open val footerBar by lazy {
        lazyAssociateElementsLayoutInfo()
    }

    override val isExpanded = true

    /**
     * The offset is screen height minus the view's top and the activity's bottom inset: for
     * example, a 2000 screen, a view top of 1200 and an inset of 100 give 700.
     */
    override fun getBottomOffset(view: View): Int {
        return ScreenUtils.screenHeight(requireActivity()) - ActivityUtils.viewTop(view) - ActivityUtils.bottomInset(requireActivity())
    }

    override fun onTextChanged(query: String) {}

    override fun getThemeResId(): Int = R.style.Custom_Dialog_Night

    @Suppress("UNCHECKED_CAST")
    fun getStateFlow(): MutableStateFlow<Boolean> = headerBar as MutableStateFlow<Boolean>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs in the view lifecycle scope, so the refresh is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refresh()
        }

        // Handle bus events on the main thread until the fragment is destroyed
        EventBus.listen(SheetEvent::class.java)
            .observeOn(MainThread.scheduler())
            .bindTo(LifecycleScopes.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                // Every SheetEvent closes the sheet, whatever the event holds.
                dismiss()
            }
    }
}
