/*
 * Moves the asset key to the front of the equals-sign-separated recent search list in shared
 * preferences, removing earlier copies of it.
 */
package unnamed

import android.content.SharedPreferences

class RecentSearchSaver(
    private val preferences: SharedPreferences,
    private val assetKey: String
) {
    fun run() {
        val saved = preferences.getString("pref_recent_search_assets", null)

        if (saved != null) {
            val parts = saved.split("=")
            if (parts.isNotEmpty()) {
                var filtered = (parts.filter { it != assetKey }).toMutableList()

                // Drops only the last entry, so a stored list of eight keys without this asset
                // becomes seven, and adding the new key gives eight again.
                if (filtered.size >= 8) {
                    filtered = filtered.dropLast(1).toMutableList()
                }

                filtered.add(0, assetKey)
                preferences.edit().putString("pref_recent_search_assets", filtered.joinToString("=")).apply()
            } else {
                preferences.edit().putString("pref_recent_search_assets", assetKey).apply()
            }
        } else {
            preferences.edit().putString("pref_recent_search_assets", assetKey).apply()
        }
    }

}
