/*
 * Restores floating web windows from the default preferences. It parses the JSON list under
 * "floating" and replaces FloatingWebStore.items with it. When an activity is current, it
 * refreshes the floating windows on the main dispatcher. A missing string returns with items
 * untouched, and an empty list leaves items cleared.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import one.mixin.android.MixinApplication as MainApplication
import kotlinx.coroutines.withContext
import one.mixin.android.ui.web.FloatingWebStore

suspend fun FloatingWindowRestorer() {
    val preferences = PreferenceHelpers.defaultPreferences(AppContext.application())
    val floatingWindows = preferences.getString("floating", null) ?: return

    val type = FloatingListType().listType()
    val list = JsonParser.gson.fromJson(floatingWindows, type) as List<Nothing>?

    val items = FloatingWebStore.items
    items.clear()

    if (list!!.isEmpty()) return

    items.addAll(list)

    if ((AppContext.application() as MainApplication).currentActivity != null) {
        withContext(Dispatchers.Main) {
            FloatingWebStore.refreshFloatingWindows()
        }
    }
}
