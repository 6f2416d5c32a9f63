/*
 * Records a checkbox change from a multi-choice dialog in a shared BooleanRef, then starts a
 * BackupMediaCoroutine in the host view owner's scope with that same ref.
 */
package unnamed

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiChoiceListener(
    val selection: BooleanRef,
    val viewModel: BackupHost
) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
        isChecked: Boolean
    ) {
        val selection = this.selection
        // The ref is set before the launch, so the coroutine sees the new state; the clicked index
        // is not used.
        selection.value = isChecked
        val host = viewModel
        TypeCheckerFactory.scopeOf(host.getViewOwner()).launch(
            block = BackupMediaCoroutine(selection, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
