package unnamed

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import java.util.UUID

/**
 * Runtime permission requests as an Observable, as the RxPermissions library gives them: [request]
 * emits true once every permission is granted (at once when they already are), false when one is
 * denied. It asks through the activity's result registry; subscribe on the main thread.
 */
class RxPermissions(private val activity: ComponentActivity) {
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        val launcher = activity.activityResultRegistry.register(
            "rx_permissions_" + UUID.randomUUID(),
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            // An interrupted request (empty result, as a second one while the first is asked gets) answers nothing, as the library.
            if (result.isNotEmpty()) emitter.onNext(result.values.all { it })
            emitter.onComplete()
        }
        // Unregistered when the request ends or its subscriber is disposed first.
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(arrayOf(*permissions))
    }
}
