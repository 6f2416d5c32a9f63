package one.mixin.android

import one.mixin.android.ui.auth.AppAuthActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AuthBottomSheetDialogFragment

/** The app lock screen asks for the device's lock on its sheet, and closes once the user passes it (not on back). */
@RunWith(RobolectricTestRunner::class)
class AppAuthTest {
    @Test
    fun theLockScreenClosesOnceTheUserPasses() {
        val lock = Robolectric.buildActivity(AppAuthActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(Screens.texts(lock).contains("The app is locked"))
        val sheet = lock.supportFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) as AuthBottomSheetDialogFragment
        // Back leaves the app; it does not close the lock over it.
        lock.onBackPressedDispatcher.onBackPressed()
        assertFalse(lock.isFinishing)

        sheet.authSuccess!!.invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aRotatedLockScreenStillClosesOnceTheUserPasses() {
        val controller = Robolectric.buildActivity(AppAuthActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) as AuthBottomSheetDialogFragment

        sheet.authSuccess?.invoke()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().isFinishing)
    }
}
