package unnamed

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import one.mixin.android.MixinApplication

/** The app's event log (Firebase Analytics): an event by its id, with the screen it came from. */
object Analytics {
    @JvmStatic
    fun track(id: String, source: String?) {
        FirebaseAnalytics.getInstance(MixinApplication.appContext).logEvent(id, Bundle().apply { source?.let { putString("source", it) } })
    }
}
