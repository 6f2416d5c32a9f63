package one.mixin.android

import androidx.preference.PreferenceManager
import android.content.Intent
import android.net.Uri
import one.mixin.android.ui.auth.AppAuthActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.url.UrlInterpreterActivity
import one.mixin.android.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** With the app lock on (1 min), the app coming back after more than a minute in the background is covered by the lock screen; sooner, or a rotation (however long the app was in front), is not; left from the lock screen, it is covered again on any return, and a screen opened over the lock screen is covered too. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    @Test
    fun theLockCoversTheAppBackAfterItsDelay() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putInt("pref_app_auth", 1).putLong("pref_app_enter_background", System.currentTimeMillis()).commit()
        fun lockOpened() = shadowOf(app).nextStartedActivity?.component?.className == AppAuthActivity::class.java.name
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)

        screen.pause().stop()
        screen.restart().resume()
        assertNull(shadowOf(app).nextStartedActivity)
        // In front for over a minute since then, and rotated: still no lock.
        prefs.edit().putLong("pref_app_enter_background", System.currentTimeMillis() - 61_000).commit()
        screen.recreate()
        assertNull(shadowOf(app).nextStartedActivity)

        screen.pause().stop()
        prefs.edit().putLong("pref_app_enter_background", prefs.getLong("pref_app_enter_background", 0) - 61_000).commit()
        screen.restart().resume()
        val lockIntent = shadowOf(app).nextStartedActivity
        assertEquals(AppAuthActivity::class.java.name, lockIntent.component!!.className)

        // Left from the lock screen and opened again soon by another screen (as a notification would): still locked.
        val lock = Robolectric.buildActivity(AppAuthActivity::class.java, lockIntent).setup()
        screen.pause().stop()
        lock.pause().stop()
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals(true, lockOpened())

        // A screen opened over the lock screen while it shows (a notification tapped) is covered too.
        Robolectric.buildActivity(AppAuthActivity::class.java, lockIntent).setup().pause()
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        assertEquals(true, lockOpened())
    }

    @Test
    fun aClockSetBackWhileTheAppWasAwayDoesNotPassTheLock() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putInt("pref_app_auth", 0).putLong("pref_app_enter_background", System.currentTimeMillis()).commit()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()

        screen.pause().stop()
        // The device's clock set back an hour since the app went to the background.
        prefs.edit().putLong("pref_app_enter_background", prefs.getLong("pref_app_enter_background", 0) + 3_600_000).commit()
        screen.restart().resume()
        assertEquals(AppAuthActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** A link opened while the lock screen shows starts home clearing the app's task (the lock screen finished with it): home is covered again. */
    @Test
    fun aLinkOpenedWhileTheLockScreenShowsStaysBehindTheLock() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("pref_session", 0).edit().putString("pref_name_account", "{\"user_id\":\"${java.util.UUID.randomUUID()}\"}").commit()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_app_auth", 0).commit()
        val lock = Robolectric.buildActivity(AppAuthActivity::class.java).setup()
        val link = Robolectric.buildActivity(UrlInterpreterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("mixin://users/${java.util.UUID.randomUUID()}"))).create().get()
        val home = generateSequence { shadowOf(link).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }

        // The router's FLAG_ACTIVITY_CLEAR_TASK finishes the lock screen, which pauses before home starts.
        lock.get().finish()
        lock.pause()
        Robolectric.buildActivity(MainActivity::class.java, home).setup()
        assertEquals(true, generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == AppAuthActivity::class.java.name })
    }
}
