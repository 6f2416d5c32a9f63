/*
 * Robolectric tests of AppAuthSettingFragment against the "pref_app_auth" integer in the default
 * SharedPreferences. Turning the lock on stores 0 and picking one minute stores 1. Turning the
 * lock off goes through an AuthBottomSheetDialogFragment whose authSuccess callback stores -1. The
 * later tests recreate the activity between the tap and the verification, or after it, to check
 * that the sheet and the stored choice survive.
 */
package one.mixin.android

import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import one.mixin.android.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import androidx.navigation.fragment.NavHostFragment
import one.mixin.android.ui.setting.SettingDestination
import unnamed.AppAuthSettingFragment
import unnamed.AuthBottomSheetDialogFragment

/**
 * The app-lock setting page, added onto the settings host's container as its pages are: it shows
 * the stored choice, and turning the lock on and picking a delay store "pref_app_auth" in the
 * app's default preferences; a lock turned off (one verify sheet however quickly tapped) stays off over a rotation.
 */
@RunWith(RobolectricTestRunner::class)
class AppAuthSettingTest {
    @Test
    fun theAppLockIsShownAndItsChoiceStored() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // With the key removed, the page must start with the switch off and the delay choices
        // hidden.
        prefs.edit().remove("pref_app_auth").commit()
        val host = Screens.open(Intent(app, SettingActivity::class.java)) as SettingActivity
        val page = AppAuthSettingFragment()
        host.supportFragmentManager.beginTransaction()
            .add(R.id.id_7f0a0228, page, "AppAuthSettingFragment").commitNow()
        ShadowLooper.idleMainLooper()

        assertFalse(page.binding.lockSwitch.isChecked)
        assertEquals(View.GONE, page.binding.minGroup.visibility)

        // Tapping the row turns the lock on. It stores 0 and checks "Immediately".
        page.binding.lockSwitchLl.performClick()
        assertEquals(0, prefs.getInt("pref_app_auth", -1))
        // The switch and the choices read what they are (no words before: a bare switch and three bare circles).
        assertEquals(listOf("App lock", "Immediately", "After 1 minute", "After 5 minutes"),
            listOf(page.binding.lockSwitch, page.binding.instantlyRb, page.binding.min1Rb, page.binding.min5Rb).map { it.text.toString() })
        assertTrue(page.binding.lockSwitch.isChecked && page.binding.instantlyRb.isChecked)

        // "After 1 minute" stores 1.
        page.binding.min1Rb.performClick()
        assertEquals(1, prefs.getInt("pref_app_auth", -1))
    }

    @Test
    fun passingTheSheetAfterARotationTurnsTheLockOff() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The lock starts on, so the tap below turns it off and brings up the verify sheet.
        prefs.edit().putInt("pref_app_auth", 0).commit()
        val host = Robolectric.buildActivity(SettingActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(R.id.id_7f0a0228, AppAuthSettingFragment(), "AppAuthSettingFragment").commitNow()
        (host.get().supportFragmentManager.findFragmentByTag("AppAuthSettingFragment") as AppAuthSettingFragment).binding.lockSwitchLl.performClick()

        // The activity is recreated before verification. The sheet is then looked up by TAG in the
        // new activity, and its authSuccess must still store -1. If authSuccess were null, `?.`
        // would skip the call and the assertion would fail.
        host.recreate()
        ShadowLooper.idleMainLooper()
        (host.get().supportFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) as AuthBottomSheetDialogFragment).authSuccess?.invoke()
        // The default of 0 keeps a missing key from passing as -1.
        assertEquals(-1, prefs.getInt("pref_app_auth", 0))
    }

    @Test
    fun aLockTurnedOffStaysOffOverARotation() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        prefs.edit().putInt("pref_app_auth", 2).commit()
        val host = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // Here the page is reached through the navigator. It is therefore the primary fragment of
        // the NavHostFragment tagged "settings".
        host.get().navigator.navigateTo(SettingDestination.AppAuthSetting)
        ShadowLooper.idleMainLooper()
        // pages() looks the manager up again on each call, because recreate replaces the
        // fragments.
        fun pages() = (host.get().supportFragmentManager.findFragmentByTag("settings") as NavHostFragment).childFragmentManager
        (pages().primaryNavigationFragment as AppAuthSettingFragment).binding.lockSwitchLl.performClick()
        (pages().primaryNavigationFragment as AppAuthSettingFragment).binding.lockSwitchLl.performClick() // a quick second tap shows no second sheet
        // Two taps in a row must leave exactly one sheet.
        assertEquals(1, pages().fragments.count { it is AuthBottomSheetDialogFragment })
        (pages().findFragmentByTag(AuthBottomSheetDialogFragment.TAG) as AuthBottomSheetDialogFragment).authSuccess!!.invoke()

        host.recreate()
        ShadowLooper.idleMainLooper()
        // After the recreate, the preference still reads -1 and the rebuilt page shows the switch
        // off.
        assertEquals(-1, prefs.getInt("pref_app_auth", 0))
        assertFalse((pages().primaryNavigationFragment as AppAuthSettingFragment).binding.lockSwitch.isChecked)
    }
}
