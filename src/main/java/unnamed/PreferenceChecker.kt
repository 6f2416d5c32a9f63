/*
 * Decides whether a gate holds and the named SharedPreferences hold any of the watched keys. scope
 * is checked first, and the preferences are opened lazily only once that check passes. Passing
 * KeySets.ALL as keys means that any stored entry counts.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceChecker(
    val context: Context,
    val name: String,
    keys: Set<String>,
    val scope: ScopeHolder,
    val dataStore: StoreCallback,
) {
    val preferences =
        lazy(PreferencesProvider(context, name, 15.toByte()))

    /**
     * The identity check means only the KeySets.ALL instance itself becomes null, meaning every
     * key; any other set, even an equal one, is copied.
     */
    val keys: Set<String>? = if (keys === KeySets.ALL) {
        null
    } else {
        keys.toMutableSet()
    }

    suspend fun checkCondition(value: Any?): Boolean {
        if (!(scope.invoke(value) as Boolean)) {
            return false
        }
        val preferenceKeys = keys
        val sharedPreferences = preferences.value as SharedPreferences
        if (preferenceKeys == null) {
            // With every key watched, empty preferences give false; an empty watched set also
            // gives false, because any finds nothing.
            return sharedPreferences.all.isNotEmpty()
        }
        return preferenceKeys.any { preferenceKey ->
            sharedPreferences.contains(preferenceKey)
        }
    }
}
