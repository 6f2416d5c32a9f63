package one.mixin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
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
        lateinit var appContext: Context
    }
}
