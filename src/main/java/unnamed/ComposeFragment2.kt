/*
 * Shows Compose content inside a fragment: onCreateView returns a new ComposeView whose content is
 * FragmentScreen, given this fragment.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeFragment2 : Fragment2() {
    /**
     * Not assigned here; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bridge: Bridge
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                FragmentScreen(this@ComposeFragment2)
            }
        }
    }
}
