package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import one.mixin.android.vo.User

/**
 * Shows the user sheet (AppFragment) for a user, opened from a conversation or a group's members
 * page: as the link sheet does, a user sheet still shown is closed first.
 */
object UserBottomSheet {
    const val TAG = "UserBottomSheetDialogFragment"

    @JvmStatic
    fun show(fragmentManager: FragmentManager, user: User, conversationId: String?) {
        if (fragmentManager.isStateSaved) return
        runCatching { AppFragment.instance?.dismissSheet() }
        val sheet = AppFragment()
        sheet.arguments = Bundle().apply {
            putParcelable("args_user", user)
            putString("args_conversation_id", conversationId)
        }
        AppFragment.instance = sheet
        sheet.show(fragmentManager, TAG)
    }
}
