package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R

/**
 * The account's profile sheet (tag "ProfileBottomSheetDialogFragment", the profile page's entry):
 * the account's name, identity number and biography, as the API answers for the account (`me`),
 * or the stored account's name and identity number when that request fails (the backend down).
 * One is shown at a time: its openers dismiss [instance] before showing a new one.
 */
class ProfileBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /** The profile sheet shown last. */
        @JvmStatic
        var instance: ProfileBottomSheetDialogFragment? = null
    }

    private val accountService: AccountService
        get() = ((requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector)
            .accountServiceProvider.get() as AccountService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet its screen restores (recreated, or in a new process) is the one shown: the next opener dismisses it.
        if (savedInstanceState != null) instance = this
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = View.inflate(requireContext(), R.layout.fragment_profile_bottom_sheet, null)
        contentView = view
        val service = accountService
        lifecycleScope.launch {
            val me = withContext(Dispatchers.IO) { runCatching { service.fetch() }.getOrNull() }?.data
            val account = Session.getAccount()
            ViewCompat.requireViewById<TextView>(view, R.id.profile_name).text = me?.fullName ?: account?.fullName
            ViewCompat.requireViewById<TextView>(view, R.id.profile_identity_number).text = me?.identityNumber ?: account?.identityNumber
            ViewCompat.requireViewById<TextView>(view, R.id.profile_biography).text = me?.biography
        }
    }
}
