package unnamed

import android.os.Bundle
import android.view.View
import one.mixin.android.R

/**
 * The profile page (opened from the explore page under the tag "ProfileFragment"). Of the entries
 * its actions (SheetLauncherFunction, whose host it is) open, the built ones: the contacts (kind 7,
 * ContactListFragment over home's container) and the new group (the default kind, GroupActivity
 * through GroupLauncher).
 */
class ProfileHostFragment : BaseFragment2(R.layout.fragment_profile) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.profile_contacts).setOnClickListener {
            ActivityNavigator.navigateTo(this, ContactListFragment(), "ContactListFragment")
        }
        view.requireViewById<View>(R.id.profile_new_group).setOnClickListener {
            GroupLauncher.show(14, requireContext(), null)
        }
    }
}
