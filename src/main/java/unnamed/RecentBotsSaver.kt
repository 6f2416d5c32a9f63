/*
 * Keeps a most-recently-used list of bot ids in preferences, stored as ids joined with "=", newest
 * first and at most 20 entries. It also accepts an older stored value holding a serialized String
 * array, read back through Java deserialization.
 */
package unnamed

import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.nio.charset.Charset

suspend fun RecentBotsSaver(preferences: SharedPreferences, pc: ChatProcessor, botId: String) {
    // A single non-UUID element means the value is not a joined id list, so it is tried as a
    // serialized array; an empty stored string falls back to the split result.
    var ids = preferences.getString("pref_recent_used_bots", null)?.split("=")?.let { ids ->
        if (ids.size == 1 && !ids.first().isUuid()) {
            // The value may be a serialized String array instead of a joined list.
            val stored = preferences.getString("pref_recent_used_bots", null)
            val storedIds = if (stored != null) {
                val array = if (stored.length != 0) {
                    try {
                        ObjectInputStream(ByteArrayInputStream(stored.toByteArray(Charset.forName("ISO-8859-1")))).use { stream ->
                            @Suppress("UNCHECKED_CAST")
                            stream.readObject() as Array<String>
                        }
                    } catch (e: Exception) {
                        ErrorLog.log("Deserialization error: ", e.message, ", ", e)
                        // A deserialization failure returns without writing, so the stored value
                        // is left as it was.
                        return
                    }
                } else {
                    null
                }
                array?.toList()
            } else {
                null
            }
            storedIds ?: ids
        } else {
            ids
        }
    }
    if (ids.isNullOrEmpty()) {
        preferences.putString("pref_recent_used_bots", botId)
        return
    }
    // Drops any earlier copy of botId, removes the last id when 20 remain, then puts botId first;
    // e.g. 20 ids without botId become 19 ids behind botId.
    ids = ids.filter { it != botId }.toMutableList().apply {
        if (size >= 20) {
            removeLast()
        }
        add(0, botId)
    }
    preferences.putString("pref_recent_used_bots", ids.joinToString(separator = "="))
}
