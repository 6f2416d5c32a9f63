package unnamed

import android.content.Context

/**
 * Records now as the time the PIN was last checked ("pref_pin_check" in the default preferences),
 * as the PIN sheets and the sign-in do after an accepted PIN. (The first commit's compiled form,
 * AppUtils3.recordPinCheck, also schedules the next PIN reminder through ReminderScheduler, which
 * is absent from the tree.)
 */
fun Context.recordPinCheck() {
    PreferenceStore.defaultPreferences(this).edit().putLong("pref_pin_check", System.currentTimeMillis()).apply()
}
