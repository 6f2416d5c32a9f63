package one.mixin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import com.valtatix.android.Core
import com.valtatix.android.CoreProtocol
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import java.util.concurrent.atomic.AtomicBoolean
import one.mixin.android.worker.AppWorkerFactory
import unnamed.BaseJobInjector

/**
 * The application. It keeps the application context for the code that reads it statically
 * (MixinApplication.appContext), whether an account has logged in during this process (set by the
 * login flow), and the activity in front (set when one resumes, cleared when that one is destroyed).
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

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {
                    if (currentActivity === activity) currentActivity = null
                }
            },
        )
    }

    companion object {
        const val RELAY_URL_PROPERTY = "mixin.relay.url"

        lateinit var appContext: Context
    }
}
