package unnamed

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.job.MixinJobManager
import one.mixin.android.vo.User

/**
 * The link sheet: opens the link of "code" (a scanned or opened link of the app, "from" telling
 * where it came from) and shows the sheet that matches it. A user link (mixin://users/{id} or
 * https://mixin.one/users/{id}) shows the user's sheet; a user the app has not stored is fetched
 * through the API first and stored. The sheet shows its progress while it works and closes itself.
 */
class LinkBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    private val component: BaseJobInjector
        get() = (requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector

    /** The application's job manager. */
    val jobManager: MixinJobManager by lazy(LazyThreadSafetyMode.NONE) { component.jobManagerProvider.get() as MixinJobManager }

    /** The dispatcher the sheet's lookups run on. */
    val dispatcher = Dispatchers.IO

    private val code: String by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("code")!! }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        contentView = View.inflate(requireContext(), R.layout.fragment_bottom_sheet, null)
        lifecycleScope.launch { handleUri(Uri.parse(code)) }
    }

    /** Opens the link; a link the sheet does not know shows the not-found message. */
    suspend fun handleUri(uri: Uri) {
        val userId = MessageSharer.linkCode(uri)?.takeIf { MessageSharer.linkKind(uri) == "users" }
        if (userId == null) {
            showError()
            return
        }
        val user = findOrFetchUser(userId)
        if (user == null) {
            showError()
            return
        }
        showUser(user)
    }

    /** The stored user, else the user the API answers for (stored then), else null. */
    private suspend fun findOrFetchUser(userId: String): User? = withContext(dispatcher) {
        val userDao = component.userDaoProvider.get() as UserDao
        userDao.findUserByIdAsync(userId) ?: runCatching {
            val response = (component.userApiProvider.get() as UserApi).fetchUser(userId).execute().body()
            response?.data?.takeIf { response.isSuccess }?.also { userDao.saveUser(it) }
        }.getOrNull()
    }

    private fun showUser(user: User) {
        // Shown also once the app is in the background (the fetch ended meanwhile): it is there when the app is back.
        UserBottomSheet.show(parentFragmentManager, user, null)
        dismissAllowingStateLoss()
    }

    private fun showError() {
        context?.let { Toast.makeText(it, R.string.error_user_not_found, Toast.LENGTH_LONG).show() }
        dismissAllowingStateLoss()
    }
}
