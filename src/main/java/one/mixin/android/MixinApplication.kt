package one.mixin.android

import android.app.Application
import android.content.Context

/**
 * The application. It keeps the application context for the code that reads it statically
 * (MixinApplication.appContext).
 */
open class MixinApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
