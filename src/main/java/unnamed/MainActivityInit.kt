@file:JvmName("MainActivityInit")

package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.ui.home.MainActivity

/** Home's start-up work (MainActivityStartupTask: the app lock check, the daily and one-time jobs), in the activity's scope. */
suspend fun MainActivity.initialize() {
    MainActivityStartupTask(this).run(lifecycleScope)
}

/**
 * Launches [MainActivityStartup] in the activity's lifecycle scope, off the main thread (its jobs are
 * added synchronously), on MainActivity's create with an account signed in.
 */
fun startStartupTasks(activity: MainActivity) {
    activity.lifecycleScope.launch(Dispatchers.IO) { MainActivityStartup(activity).invoke() }
}
