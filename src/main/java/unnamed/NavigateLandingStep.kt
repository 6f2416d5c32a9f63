/*
 * Moves on from the landing screen after PIN verification. It notifies the fragment, clears the
 * PIN view when T() succeeds, records the check and removes the fragment. It then opens the next
 * screen chosen by mode.
 */
package unnamed

import android.os.Bundle
import one.mixin.android.ui.landing.MobileFragment

class NavigateLandingStep(val landingFragment: LandingFragment, val pin: String) {
    fun navigate() {
        val phoneNumber = landingFragment.phoneNumber
        val code = landingFragment.mode
        landingFragment.onVerified()
        // The PIN input is only cleared while T() succeeds.
        val viewAvailable = try {
            landingFragment.T()
            true
        } catch (e: IllegalStateException) {
            false
        }
        if (viewAvailable) {
            landingFragment.binding.pinView.clear()
        }
        landingFragment.context?.recordPinCheck()
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        landingFragment.activity?.supportFragmentManager?.beginTransaction()?.remove(landingFragment)?.commitAllowingStateLoss()

        when ((code.value as Number).toInt()) {
            0 -> {
                // A non-blank phone selects from 4, and a null or blank one selects 2; e.g. ""
                // gives 2.
                val phone = phoneNumber.value as String?
                val mobileFragment = MobileFragment.newInstance(
                    pin,
                    if (phone != null && !phone.isBlank()) 4 else 2,
                    phoneNumber.value as String?,
                    landingFragment.extraArg.value as String?,
                )
                landingFragment.activity?.navTo(landingFragment, mobileFragment, "MobileFragment")
            }
            1 -> {
                val friendsFragment = FriendsNoBotFragment()
                val bundle = Bundle()
                bundle.putString("args_pin", pin)
                friendsFragment.arguments = bundle
                landingFragment.activity?.navTo(landingFragment, friendsFragment, "FriendsNoBotFragment")
            }
            2 -> {
                // Mode 2 passes its own value, 2, as from, and passes no PIN.
                val mobileFragment = MobileFragment.newInstance(from = (code.value as Number).toInt())
                landingFragment.activity?.navTo(landingFragment, mobileFragment, "MobileFragment")
            }
            else -> {
                Logger3.illegalArgument("Illegal argument")
                return
            }
        }
    }
}
