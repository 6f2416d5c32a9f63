package one.mixin.android.ui.landing

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import one.mixin.android.R
import unnamed.ActivityNavigator
import unnamed.InjectableFragment14

/** The landing page: create an account, or sign in with an existing one. */
class LandingFragment : InjectableFragment14(R.layout.fragment_landing) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sign-in goes by phone number: the phone step, then its code, each over the last in the
        // activity's container.
        // Sign-up takes the same phone and code steps with the phone step in its sign-up mode
        // (from 1, the tree's "sign_up_phone_number"); the backend creates the phone's account.
        ViewCompat.requireViewById<View>(view, R.id.create_account_btn).setOnClickListener { openPhoneStep(MobileFragment.newInstance(from = 1)) }
        ViewCompat.requireViewById<View>(view, R.id.sign_in_btn).setOnClickListener { openPhoneStep(MobileFragment.newInstance()) }
    }

    /** Adds [step] over the page, once: a second tap finds the phone step the first added (at once) and opens no second one. */
    private fun openPhoneStep(step: MobileFragment) {
        val activity = activity ?: return
        if (activity.supportFragmentManager.findFragmentByTag(MobileFragment.TAG) != null) return
        ActivityNavigator.addFragment(activity, this, step, MobileFragment.TAG, R.id.container, null, 0)
        activity.supportFragmentManager.executePendingTransactions()
    }
}
