package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import one.mixin.android.R
import one.mixin.android.ui.common.ReceiveQrActivity

/**
 * The profile page (opened from the explore page under the tag "ProfileFragment"). Of the entries
 * its actions (SheetLauncherFunction, whose host it is) open, the built ones: the contacts (kind 7,
 * ContactListFragment over home's container), the new group (the default kind, GroupActivity
 * through GroupLauncher), the profile sheet (kind 2), the account's QR sheet (kind 3, opened with the
 * account's user id), the account's receive code (kind 4, ReceiveQrActivity with the account's user
 * id) and the settings (kind 5, SettingActivity through SettingLauncher).
 */
class ProfileHostFragment : BaseFragment2(R.layout.fragment_profile) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.profile_contacts).setOnClickListener {
            ActivityNavigator.navigateTo(this, ContactListFragment(), "ContactListFragment")
        }
        ViewCompat.requireViewById<View>(view, R.id.profile_new_group).setOnClickListener {
            GroupLauncher.show(14, requireContext(), null)
        }
        ViewCompat.requireViewById<View>(view, R.id.profile_sheet).setOnClickListener {
            // A profile sheet still shown is dismissed first; one already gone is skipped.
            try {
                ProfileBottomSheetDialogFragment.instance?.dismiss()
            } catch (ignored: IllegalStateException) {
            }
            ProfileBottomSheetDialogFragment.instance = null
            val sheet = ProfileBottomSheetDialogFragment()
            ProfileBottomSheetDialogFragment.instance = sheet
            sheet.show(parentFragmentManager, "ProfileBottomSheetDialogFragment")
        }
        ViewCompat.requireViewById<View>(view, R.id.profile_my_qr).setOnClickListener {
            // With no current user id, no QR sheet is shown.
            val content = Session.getAccountId()
            // One sheet: a second tap finds the sheet the first added (at once) and opens no second one.
            if (parentFragmentManager.findFragmentByTag("QrBottomSheetDialogFragment") != null) return@setOnClickListener
            if (content != null) {
                val qrSheet = QrBottomSheetDialogFragment()
                qrSheet.arguments = bundleOf("args_content" to content, "args_type" to 0)
                qrSheet.showNow(parentFragmentManager, "QrBottomSheetDialogFragment")
            }
        }
        ViewCompat.requireViewById<View>(view, R.id.profile_receive).setOnClickListener {
            // With no current user id, the receive screen is not started (kind 4).
            val userId = Session.getAccountId()
            if (userId != null) {
                ReceiveQrActivity.show(requireContext(), userId)
            }
        }
        ViewCompat.requireViewById<View>(view, R.id.profile_settings).setOnClickListener {
            SettingLauncher.show(requireContext())
        }
    }
}
