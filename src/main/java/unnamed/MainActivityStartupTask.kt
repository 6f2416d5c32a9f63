/*
 * Runs the main screen's startup checks in a fixed sequence: an optional biometric prompt,
 * throttled maintenance work, one-time flags and background jobs. Timestamps kept in
 * PreferenceStore gate the daily and weekly jobs, and each timestamp is rewritten as soon as its
 * job is queued or its check is made. Jobs go to the activity's job manager, while the low-storage
 * and post-login tasks are launched in the activity's lifecycleScope, so run does not wait for
 * them. The SDK level saved on first run is compared with the running one to detect a move to
 * Android Q or later.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.mixin.android.job.BackupJob
import one.mixin.android.job.CleanCacheJob
import one.mixin.android.job.CleanupMarketJob
import one.mixin.android.job.RefreshCircleJob
import one.mixin.android.job.RefreshContactJob
import one.mixin.android.job.RefreshExternalSchemeJob
import one.mixin.android.job.RefreshFiatsJob
import one.mixin.android.job.RefreshOneTimePreKeysJob
import one.mixin.android.job.RefreshSafeAccountsJob
import one.mixin.android.job.RefreshStickerAlbumJob
import one.mixin.android.job.RefreshWeb3Job
import one.mixin.android.ui.home.MainActivity

class MainActivityStartupTask(
    private val activity: MainActivity,
) {
    /**
     * SDK level read from preferences during run; -1 means none has been stored yet.
     */
    var deviceSdk: Int = 0

    suspend fun run(
        scope: CoroutineScope,
    ) {
        // The prompt is shown only when biometrics are available and the user has turned the
        // preference on.
        if (BiometricAvailability.isAvailable()) {
            if (PreferenceStore.get(activity).getBoolean("pref_biometrics", false)) {
                BiometricAvailability.authenticate(activity)
            }
        }
        val prefs = PreferenceStore.get(activity)
        val lastCheck = prefs.getLong("pref_check_storage", 0L)
        // Once a day, check whether less than 100 MB of cache space is free
        if (System.currentTimeMillis() - lastCheck > 24 * 3600 * 1000) {
            val prefsEdit = PreferenceStore.get(activity)
            // The timestamp is saved before the space check, so a low-space result triggers the
            // task at most once a day.
            prefsEdit.edit().putLong("pref_check_storage", System.currentTimeMillis()).apply()
            // 100 * 1024 * 1024 = 104,857,600 bytes.
            if (activity.cacheDir.freeSpace < 100 * 1024 * 1024) {
                activity.lifecycleScope.launch {
                    LowStorageTask(activity).run()
                }
            }
        }
        val prefs2 = PreferenceStore.get(activity)
        // A stored -1 means no version was saved before, so only the current version is logged;
        // writing the new code makes this block run once per version change.
        if (prefs2.getInt("app_version", -1) != 7020101) {
            if (prefs2.getInt("app_version", -1) != -1) {
                AppLogger.e("Old Version: ${prefs2.getInt("app_version", -1)}")
            }
            AppLogger.e("Current Version: Mixin7.2.1(7020101)")
            val prefsEdit2 = PreferenceStore.get(activity)
            prefsEdit2.edit().putInt("app_version", 7020101).apply()
        }
        val defaultSharedPreferences = PreferenceStore.get(activity)

        val refreshStickerAlbum = defaultSharedPreferences.getLong("pref_refresh_sticker_album", 0)
        val currentTimeMillis = System.currentTimeMillis()
        // 24 * 3600 * 1000 = 86,400,000 ms; with the default of 0 the first run always queues the
        // job.
        if (currentTimeMillis - refreshStickerAlbum > 24 * 3600 * 1000) {
            activity.jobManager().addJob(RefreshStickerAlbumJob())
            defaultSharedPreferences.edit().putLong("pref_refresh_sticker_album", currentTimeMillis).apply()
        }

        val defaultSharedPreferences2 = PreferenceStore.get(activity)
        val refreshExternalSchemes = defaultSharedPreferences2.getLong("pref_refresh_external_schemes", 0)
        val currentTimeMillis2 = System.currentTimeMillis()
        if (currentTimeMillis2 - refreshExternalSchemes > 24 * 3600 * 1000) {
            activity.jobManager().addJob(RefreshExternalSchemeJob())
            defaultSharedPreferences2.edit().putLong("pref_refresh_external_schemes", currentTimeMillis2).apply()
        }

        val defaultSharedPreferences3 = PreferenceStore.get(activity)
        val cleanCacheSchemes = defaultSharedPreferences3.getLong("pref_clean_cache_schemes", 0)
        val currentTimeMillis3 = System.currentTimeMillis()
        // 24 * 3600 * 1000 * 7 = 604,800,000 ms, one week, which still fits in Int.
        if (currentTimeMillis3 - cleanCacheSchemes > 24 * 3600 * 1000 * 7) {
            activity.jobManager().addJob(CleanCacheJob())
            defaultSharedPreferences3.edit().putLong("pref_clean_cache_schemes", currentTimeMillis3).apply()
        }

        activity.initStartupState()
        val prefs5 = PreferenceStore.get(activity)
        // The flag is set right after the job is queued, so circle sync is queued only once per
        // install.
        if (!prefs5.getBoolean("pref_sync_circle", false)) {
            activity.jobManager().addJob(RefreshCircleJob())
            val prefsEdit5 = PreferenceStore.get(activity)
            prefsEdit5.edit().putBoolean("pref_sync_circle", true).apply()
        }
        activity.jobManager().addJob(RefreshOneTimePreKeysJob())
        // Attachment backup is queued only below Android Q (API 29) and only when the preference
        // is on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val attachmentBackup = PreferenceStore.read(
                "pref_attachment_backup",
                false,
            )
            if (attachmentBackup) {
                activity.jobManager().addJob(BackupJob())
            }
        }

        val prefs7 = PreferenceStore.get(activity)
        val loginFrom = prefs7.getInt("pref_login_from", 0)
        // The flag is reset to 0 before the task is launched, so the post-login work runs once per
        // login.
        if (loginFrom == 1) {
            val prefsEdit7 = PreferenceStore.get(activity)
            prefsEdit7.edit().putInt("pref_login_from", 0).apply()
            activity.lifecycleScope.launch {
                PostLoginTask(activity).run()
            }
        }
        // Fiat rates are refreshed only when the in-memory cache holds none.
        if (FiatRateCache.rates.isEmpty()) {
            activity.jobManager().addJob(RefreshFiatsJob())
        }
        deviceSdk = PreferenceStore.read("pref_device_sdk", -1)
        // The first run records the current SDK level. Later runs compare against it: stored 28
        // with the device now on 29 calls handleSdkUpgrade, while stored 29 does nothing.
        if (deviceSdk == -1) {
            PreferenceStore.write("pref_device_sdk", Build.VERSION.SDK_INT)
        } else {
            if (deviceSdk < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PreferenceStore.handleSdkUpgrade()
            }
        }
        // Each MainActivityJobTask carries a distinct code from 2 to 10 and is handed to its check
        // in this order.
        PreferenceStore.ensureInitialized(MainActivityJobTask(activity,2))
        PreferenceStore.checkPending(MainActivityJobTask(activity,3))
        PreferenceStore.checkPending(MainActivityJobTask(activity,4))
        PreferenceStore.checkMigration(MainActivityJobTask(activity,5))
        PreferenceStore.checkCleanup(MainActivityJobTask(activity,6))
        PreferenceStore.checkUpdate(MainActivityJobTask(activity,7))
        PreferenceStore.checkSync(MainActivityJobTask(activity,8))
        PreferenceStore.checkRefresh(MainActivityJobTask(activity,9))
        PreferenceStore.checkCompletion(MainActivityJobTask(activity,10))
        // These four jobs are queued on every run, after all the checks above.
        activity.jobManager().addJob(RefreshContactJob())
        activity.jobManager().addJob(RefreshSafeAccountsJob())
        activity.jobManager().addJob(CleanupMarketJob())
        activity.jobManager().addJob(RefreshWeb3Job())
    }
}
