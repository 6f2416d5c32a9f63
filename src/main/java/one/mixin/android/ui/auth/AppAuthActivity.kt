package one.mixin.android.ui.auth

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import one.mixin.android.R
import unnamed.AuthBottomSheetDialogFragment
import unnamed.PreferenceStore

/**
 * The app lock screen ("pref_app_auth" on, see AppAuthSettingFragment): the user authenticates on the
 * device's lock sheet (AuthBottomSheetDialogFragment; the unlock button asks again after a cancel); a
 * pass unlocks: with [resetAuthSettings] the lock is turned off ("pref_app_auth" -1) and
 * "pref_app_enter_background" cleared, then [finishAuth] closes the screen. MixinApplication opens it
 * when the app comes back after the chosen delay; back leaves the app instead of showing what the lock
 * covers. No code of the tree that is here sets [resetAuthSettings].
 */
class AppAuthActivity : AppCompatActivity() {
    var resetAuthSettings = false

    /** Set once the user passed the lock (not when the screen is closed otherwise, e.g. its task cleared). */
    var passed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_auth)
        ActivityCompat.requireViewById<View>(this, R.id.unlock_btn).setOnClickListener { showAuth() }
        onBackPressedDispatcher.addCallback(this) { moveTaskToBack(true) }
        if (savedInstanceState == null) showAuth()
        // A sheet restored with the recreated screen (e.g. rotated) has lost its callback: it gets it again.
        else (supportFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) as? AuthBottomSheetDialogFragment)?.let { listen(it) }
    }

    private fun showAuth() {
        if (supportFragmentManager.findFragmentByTag(AuthBottomSheetDialogFragment.TAG) != null) return
        AuthBottomSheetDialogFragment.newInstance().apply {
            isCancelable = false
            listen(this)
        }.showNow(supportFragmentManager, AuthBottomSheetDialogFragment.TAG)
    }

    private fun listen(sheet: AuthBottomSheetDialogFragment) {
        sheet.authSuccess = {
            sheet.dismissAllowingStateLoss()
            unlock()
        }
    }

    /**
     * What the tree's unlock callback (DispatchingFunction1 kind 16, left out with the rest of that file)
     * does: with [resetAuthSettings] the lock is turned off first, then [finishAuth].
     */
    private fun unlock() {
        if (resetAuthSettings) {
            PreferenceStore.defaultPreferences(this).edit().putInt("pref_app_auth", -1).apply()
            PreferenceStore.defaultPreferences(this).edit().putLong("pref_app_enter_background", 0L).apply()
        }
        finishAuth()
    }

    /** The user has passed the lock: the screen closes, back to what it covered. */
    fun finishAuth() {
        passed = true
        setResult(RESULT_OK)
        finish()
    }
}
