package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import one.mixin.android.vo.User

/**
 * Shows the user sheet (AppFragment) for a user, opened from a conversation, a group's members
 * page or a user's link: a user sheet still shown is closed first.
 */
object UserBottomSheet {
    const val TAG = "UserBottomSheetDialogFragment"

    @JvmStatic
    fun show(fragmentManager: FragmentManager, user: User, conversationId: String?) {
        runCatching { AppFragment.instance?.dismissSheet() }
        val sheet = AppFragment()
        sheet.arguments = Bundle().apply {
            putParcelable("args_user", user)
            putString("args_conversation_id", conversationId)
        }
        AppFragment.instance = sheet
        // Also while the screen is in the background (a link's lookup ended meanwhile): it shows when back.
        fragmentManager.beginTransaction().add(sheet, TAG).commitAllowingStateLoss()
    }
}
