package unnamed

import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import one.mixin.android.MixinApplication
import one.mixin.android.ui.home.MainActivity

/** The app lock of home's start-up: whether the device can authenticate its user, and the check itself. */
object BiometricAvailability {
    private const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL

    /** True when biometrics or the device's own lock can authenticate the user. */
    fun isAvailable(): Boolean =
        BiometricManager.from(MixinApplication.appContext).canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Asks the user to authenticate (AuthBottomSheetDialogFragment, not cancelable) before
     * [activity] may be used; if the sheet goes away without a success, the activity finishes.
     * The sheet is shown on the main thread (the start-up task runs off it). A sheet restored with the
     * recreated activity (e.g. rotated) gets the callbacks again instead of a second sheet.
     */
    fun authenticate(activity: FragmentActivity) = activity.runOnUiThread {
        val restored = activity.supportFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) as? AuthBottomSheetDialogFragment
        // Passed once for this screen (kept across a rotation, not past the process): not asked again.
        val lock = ViewModelProvider(activity)[LockPassed::class.java]
        if (restored == null && lock.passed) return@runOnUiThread
        val sheet = restored ?: AuthBottomSheetDialogFragment.newInstance()
        var passed = false
        sheet.isCancelable = false
        sheet.authSuccess = {
            passed = true
            lock.passed = true
            sheet.dismissAllowingStateLoss()
            // A link handed over to home waited behind the lock.
            (activity as? MainActivity)?.openLinks()
        }
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !== sheet) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                // A sheet torn down with the activity being recreated was not refused.
                if (!passed && !activity.isChangingConfigurations) activity.finish()
            }
        }, false)
        if (restored == null) sheet.show(activity.supportFragmentManager, AuthBottomSheetDialogFragment.TAG)
    }
}

/** Whether home's app lock was passed, held with the screen while it is recreated. */
class LockPassed : ViewModel() {
    var passed = false
}
