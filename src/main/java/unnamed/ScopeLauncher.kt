/*
 * Adapts a suspend block into a plain (String) -> Unit that launches the block with the query in
 * the fragment's view lifecycle scope. The launched work is then tied to the view's lifecycle.
 */
package unnamed

import androidx.fragment.app.Fragment as SearchFragmentHolder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ScopeLauncher(
    private val session: SearchFragmentHolder,
    private val block: suspend (String) -> Unit,
    private val mode: Byte
) : (String) -> Unit {

    override fun invoke(query: String) {
        when (mode.toInt()) {
            // viewLifecycleOwner is read at each call, and it throws if the fragment currently has
            // no view.
            0 -> session.viewLifecycleOwner.lifecycleScope.launch { block.invoke(query) }
            else -> session.viewLifecycleOwner.lifecycleScope.launch { block.invoke(query) }
        }
    }
}
