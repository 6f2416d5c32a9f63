package one.mixin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Configuration
import com.valtatix.android.Core
import com.valtatix.android.CoreProtocol
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.atomic.AtomicBoolean
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.ui.auth.AppAuthActivity
import one.mixin.android.worker.AppWorkerFactory
import unnamed.BaseJobInjector
import unnamed.PreferenceStore

/**
 * The application. It keeps the application context for the code that reads it statically
 * (MixinApplication.appContext), whether an account has logged in during this process (set by the
 * login flow), and the activity in front (set when one resumes, cleared when that one is destroyed).
 * It keeps the app lock: see [lockIfDue].
 * It holds the singleton component, BaseJobInjector (found through it as a GeneratedComponentManager,
 * e.g. by the job queue's injector and the services) and starts the app's job queue, so jobs kept from an earlier run resume.
 * When a relay URL is given (a setting: the system property mixin.relay.url) it initializes the
 * wallet-connection client (CoreProtocol, then WalletKit) on that relay; with none it stays off.
 */
open class MixinApplication : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    private val component by lazy { BaseJobInjector(ApplicationContextModule(this)) }

    override fun generatedComponent(): Any = component

    /** WorkManager's configuration: its workers are built by the app's factory (the avatar workers). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(AppWorkerFactory(component)).build()

    /** Set once an account logs in. */
    val loggedIn = AtomicBoolean(false)

    /** The activity last resumed, while it is alive; null when none is. */
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        component.jobManagerProvider.get()
        System.getProperty(RELAY_URL_PROPERTY)?.let { relayUrl ->
            CoreProtocol.instance.initialize(Core.Model.AppMetaData(getString(R.string.app_name), "", "https://mixin.one", emptyList()), relayUrl) {
                android.util.Log.d("WalletConnect", "WalletConnectV2 CoreClient init error: " + it)
            }
            WalletKit.initialize(Wallet.Params.Init(CoreProtocol.instance)) {
                android.util.Log.d("WalletConnect", "WalletConnectV2 Web3Wallet init error: " + it)
            }
        }
        registerActivityLifecycleCallbacks(
            object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                override fun onActivityStarted(activity: Activity) {
                    // The app comes back to the front (not a screen recreated for a new configuration).
                    if (startedActivities++ == 0 && !recreating) {
                        lockIfDue(activity)
                        // Back from the background, where the system may have stopped the message service: it is started again.
                        if (backgrounded) BlazeMessageService.startService(activity)
                        backgrounded = false
                    }
                    // A screen opened over the lock screen while it shows (a notification tapped), or clearing its task
                    // (a link's home), is covered again.
                    else if (activity !is AppAuthActivity && (currentActivity as? AppAuthActivity)?.passed == false) activity.startActivity(Intent(activity, AppAuthActivity::class.java))
                    recreating = false
                }

                override fun onActivityResumed(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {
                    recreating = activity.isChangingConfigurations
                    // Left from the lock screen, the app stays locked: its time in the background counts from before.
                    if (--startedActivities == 0 && !recreating && activity !is AppAuthActivity) {
                        PreferenceStore.defaultPreferences(activity).edit().putLong("pref_app_enter_background", System.currentTimeMillis()).apply()
                    }
                    if (startedActivities == 0 && !recreating) backgrounded = true
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {
                    if (currentActivity === activity) currentActivity = null
                }
            },
        )
    }

    private var startedActivities = 0
    private var recreating = false
    private var backgrounded = false

    /**
     * The app lock (AppAuthSettingFragment's "pref_app_auth": -1 off; 0, 1 and 2 lock instantly, after
     * 1 min or after 5 min in the background): when the app comes back to the front longer than that
     * after it went to the background ("pref_app_enter_background"), or at a time before that (the
     * device's clock set back since), the lock screen covers it.
     */
    private fun lockIfDue(activity: Activity) {
        if (activity is AppAuthActivity) return
        val preferences = PreferenceStore.defaultPreferences(activity)
        val delay = when (preferences.getInt("pref_app_auth", -1)) {
            0 -> 0L
            1 -> 60_000L
            2 -> 300_000L
            else -> return
        }
        val away = System.currentTimeMillis() - preferences.getLong("pref_app_enter_background", 0L)
        if (away >= delay || away < 0) {
            activity.startActivity(Intent(activity, AppAuthActivity::class.java))
        }
    }

    companion object {
        const val RELAY_URL_PROPERTY = "mixin.relay.url"

        lateinit var appContext: Context
    }
}
