/*
 * Drives the settings screen under Robolectric. One test signs in against the test backend,
 * reaches settings through home's profile page, and taps three rows in turn. The other builds
 * settings directly and taps one row twice. Both read the page shown from the NavHostFragment
 * tagged "settings", through its primary navigation fragment.
 */
package one.mixin.android

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import one.mixin.android.api.BackendTest
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppAuthSettingFragment

/** Settings opened from home's profile page shows its list; Account, then Privacy, then the app lock row open their pages. */
@RunWith(RobolectricTestRunner::class)
class SettingListTest : BackendTest() {
    @Test
    fun theListsRowsOpenTheAppLockPage() {
        val app = RuntimeEnvironment.getApplication()
        // The phone number gets a random seven-digit suffix in 1000000..9999999.
        val session = BackendTest.signIn("+1556" + (1000000..9999999).random())
        BackendTest.storeSession(app, session, """{"user_id":"${session.userId}","session_id":"${session.sessionId}"}""")
        // Screens.open follows each activity home starts and returns the last one shown, so this
        // cast holds only while home stays in front.
        val home = Screens.open(Intent(app, MainActivity::class.java)) as MainActivity
        Screens.openProfile(home).requireView().requireViewById<View>(R.id.profile_settings).performClick()
        // The settings tap only records the started intent; open then builds SettingActivity from
        // it.
        val settings = Screens.open(shadowOf(home).nextStartedActivity) as SettingActivity

        assertTrue(Screens.texts(settings).containsAll(listOf("Account", "Appearance", "About")))
        // Rows are looked up after the previous tap's page is shown, so their order matters: each
        // later row is on the page the earlier one opened. single() fails if no view, or more than
        // one, has the text.
        for (row in listOf("Account", app.getString(2132017928), app.getString(2132019131))) {
            val found = ArrayList<View>()
            settings.window.decorView.findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT)
            found.single().performClick()
            ShadowLooper.idleMainLooper()
        }
        val host = settings.supportFragmentManager.findFragmentByTag("settings") as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AppAuthSettingFragment)
    }

    /** A row tapped twice quickly opens its page once; that page's title bar arrow goes back to the list. */
    @Test
    fun aRowTappedTwiceQuicklyOpensItsPageOnceAndItsArrowLeavesIt() {
        // Built directly, without signing in or opening home, unlike the first test.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val found = ArrayList<View>()
        settings.window.decorView.findViewsWithText(found, "Account", View.FIND_VIEWS_WITH_TEXT)
        // The second tap lands before the first one's page has replaced the list.
        found.single().performClick()
        found.single().performClick()
        ShadowLooper.idleMainLooper()

        val host = settings.supportFragmentManager.findFragmentByTag("settings") as NavHostFragment
        // tapBack asserts exactly one view described "back". If one back tap reaches the
        // "Settings" route, then only one Account page was pushed by the double tap.
        Screens.tapBack(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        ShadowLooper.idleMainLooper()
        assertEquals("Settings", host.navController.currentDestination?.route)
    }
}
