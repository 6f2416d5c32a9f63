package unnamed

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.R

/**
 * The add's end on the add-sticker page (code null: added): the progress goes; once added the page
 * goes back to the sticker page that opened it, or the screen closes; a failure is told by its code.
 */
class AddStickerResultBlock(private val fragment: AddStickerFragment, private val code: Int?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.progressDialog?.dismiss()
        fragment.progressDialog = null
        fragment.viewModel.adding = null
        val context = fragment.requireContext()
        if (code != null) {
            Toast.makeText(context, context.getString(R.string.sticker_add_failed, code), Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(context, R.string.sticker_added, Toast.LENGTH_SHORT).show()
        if (fragment.dialogLazy.value as Boolean) {
            fragment.parentFragmentManager.popBackStack()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
