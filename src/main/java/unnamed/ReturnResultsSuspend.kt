/*
 * Passes each selected item to the fragment's item processor, then returns the whole list to the
 * host activity as an OK result and finishes it.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import java.util.ArrayList

suspend fun ConversationFragment2.returnResultsSuspend(list: ArrayList<SelectItem>) {
    // When _binding is null, nothing is processed and the activity is left running.
    if (_binding == null) return
    // multi is true for two or more items, so a list of 2 gives true and a list of 1 gives false.
    // Each callback receives it.
    val multi = list.size > 1
    val fragment = this
    val it = list.iterator()
    while (it.hasNext()) {
        val item = it.next()
        fragment.itemProcessor().process(item, SelectItemCallback(this, multi, null))
    }
    val intent = Intent()
    intent.putParcelableArrayListExtra("args_result", ArrayList(list))
    requireActivity().setResult(Activity.RESULT_OK, intent)
    requireActivity().finish()
}
