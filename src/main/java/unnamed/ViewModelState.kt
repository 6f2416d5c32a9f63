package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import one.mixin.android.R

/**
 * Home's explore page, the more tab's page (tag "ExploreFragment"). Of the entries its actions
 * (NavigationAction, whose host it is) open, the built ones: the profile page (kind 5, under the
 * tag "ProfileFragment") and the contacts (kind 7, ContactListFragment), each shown over home's
 * container as ActivityNavigator.navigateTo does.
 */
class ViewModelState : BaseFragment2(R.layout.fragment_explore) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.explore_profile).setOnClickListener {
            ActivityNavigator.navigateTo(this, ProfileHostFragment(), "ProfileFragment")
        }
        ViewCompat.requireViewById<View>(view, R.id.explore_contacts).setOnClickListener {
            ActivityNavigator.navigateTo(this, ContactListFragment(), "ContactListFragment")
        }
    }
}
