/*
 * Shows a bottom sheet for the User in data.data, or returns null when that is null. The signed-in
 * user gets a fresh ProfileBottomSheetDialogFragment, which replaces the single stored instance.
 * Any other user gets a TextValidator job on Dispatchers.IO and the generic user sheet.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.vo.User

class ShowUserSheetLambda(
    private val data: ApiResponse,
    private val host: UserSheetHostFragment,
) {

    suspend operator fun invoke() =
        (data.data as User?)?.let { user ->
            if (user.userId == currentUserId()) {
                // A failed dismissal is ignored, so the old instance is still cleared and
                // replaced.
                try {
                    ProfileBottomSheetDialogFragment.instance?.i1()
                } catch (e: IllegalStateException) {
                    // 关闭旧弹窗失败时忽略
                }
                ProfileBottomSheetDialogFragment.instance = null
                val sheet = ProfileBottomSheetDialogFragment()
                ProfileBottomSheetDialogFragment.instance = sheet
                sheet.w1(host.N(), "UserBottomSheetDialogFragment")
            } else {
                val viewModel = host.viewModelLazy.value
                y4l.a(viewModel).launch(Dispatchers.IO, block = TextValidator(viewModel, user, null))
                TextInputIconHelper.showUserBottomSheetWithDefaults(host.N(), user)
            }
            Unit
        }
}
