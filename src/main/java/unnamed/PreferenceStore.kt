package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.MixinApplication

/**
 * The app's settings store: the default SharedPreferences of the application. Screens read and
 * edit those preferences directly through [getPreferences] (and the other names the callers use
 * for it); the coroutine callers go through the suspending [read]/[write] pair, which does its
 * disk work on the IO dispatcher. A value may have been stored as a string ("true", "12"):
 * [read] converts it to the type of the default it is given, and returns the default when the
 * key was never stored or the stored text does not convert.
 *
 * The singleton component hands out one instance; code without an injected one uses [instance].
 */
class PreferenceStore(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    val preferences: SharedPreferences
        get() = getPreferences(appContext)

    suspend fun <T> read(key: String, default: T): T =
        withContext(Dispatchers.IO) { convert(preferences.all[key], default) }

    /** The value stored under [key] as text, or null when it was never stored. */
    suspend fun read(key: String): String? =
        withContext(Dispatchers.IO) { preferences.all[key]?.toString() }

    suspend fun write(key: String, value: Any?) {
        withContext(Dispatchers.IO) { preferences.edit().putValue(key, value).commit() }
    }

    suspend fun remove(key: String) {
        withContext(Dispatchers.IO) { preferences.edit().remove(key).commit() }
    }

    /** Runs [action] the first time [key] is checked, then records it as done. */
    suspend fun runOnce(key: String, action: Function0<*>) {
        if (!read(key, false)) {
            action.invoke()
            write(key, true)
        }
    }

    companion object {
        private const val PREF_DEVICE_SDK = "pref_device_sdk"

        val instance: PreferenceStore by lazy { PreferenceStore(MixinApplication.appContext) }

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        @JvmStatic
        fun getPreference(context: Context): SharedPreferences = getPreferences(context)

        @JvmStatic
        fun defaultPreferences(context: Context): SharedPreferences = getPreferences(context)

        @JvmStatic
        fun getDefault(context: Context): SharedPreferences = getPreferences(context)

        @JvmStatic
        fun get(context: Context): SharedPreferences = getPreferences(context)

        fun defaultOf(context: Context): SharedPreferences = getPreferences(context)

        @JvmStatic
        fun defaultSharedPreferences(context: Context): SharedPreferences = getPreferences(context)

        /** Reads [key] from the named preferences file [name] of the application. */
        fun getString(name: String, mode: Int, key: String, default: String?): String? =
            MixinApplication.appContext.getSharedPreferences(name, mode).getString(key, default)

        fun fromJson(type: TypeToken<*>, json: String): Any? = Gson().fromJson(json, type.type)

        suspend fun <T> read(key: String, default: T): T = instance.read(key, default)

        suspend fun readBoolean(key: String, default: Boolean): Boolean = instance.read(key, default)

        suspend fun write(key: String, value: Any?) = instance.write(key, value)

        suspend fun putString(key: String, value: String?) = instance.write(key, value)

        suspend fun putBoolean(key: String, value: Boolean) = instance.write(key, value)

        /**
         * Removes [key]. Called from a hand-written state machine that passes itself; the removal
         * is applied at once, so the call never suspends.
         */
        fun clear(key: String, continuation: Continuation<*>): Any? {
            instance.preferences.edit().remove(key).apply()
            return kotlin.Unit
        }

        /** The OS moved to a newer SDK level: record it so the upgrade is handled once. */
        suspend fun handleSdkUpgrade() = instance.write(PREF_DEVICE_SDK, Build.VERSION.SDK_INT)

        // One-time startup tasks: each runs its action once per install, on the first start that
        // reaches it.
        suspend fun ensureInitialized(action: Function0<*>) = instance.runOnce("pref_startup_initialized", action)

        suspend fun checkPending(action: Function0<*>) = instance.runOnce("pref_startup_pending", action)

        suspend fun checkMigration(action: Function0<*>) = instance.runOnce("pref_startup_migration", action)

        suspend fun checkCleanup(action: Function0<*>) = instance.runOnce("pref_startup_cleanup", action)

        suspend fun checkUpdate(action: Function0<*>) = instance.runOnce("pref_startup_update", action)

        suspend fun checkSync(action: Function0<*>) = instance.runOnce("pref_startup_sync", action)

        suspend fun checkRefresh(action: Function0<*>) = instance.runOnce("pref_startup_refresh", action)

        suspend fun checkCompletion(action: Function0<*>) = instance.runOnce("pref_startup_completion", action)

        private fun SharedPreferences.Editor.putValue(key: String, value: Any?): SharedPreferences.Editor =
            when (value) {
                null -> remove(key)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Double -> putFloat(key, value.toFloat())
                is Set<*> -> putStringSet(key, value.map { it.toString() }.toSet())
                else -> putString(key, value.toString())
            }

        @Suppress("UNCHECKED_CAST")
        private fun <T> convert(stored: Any?, default: T): T {
            if (stored == null) return default
            val text = stored.toString()
            val value: Any? =
                when (default) {
                    is Boolean -> stored as? Boolean ?: text.toBooleanStrictOrNull()
                    is Int -> stored as? Int ?: text.toIntOrNull()
                    is Long -> (stored as? Number)?.toLong() ?: text.toLongOrNull()
                    is Float -> (stored as? Number)?.toFloat() ?: text.toFloatOrNull()
                    is String -> text
                    else -> stored
                }
            return (value ?: default) as T
        }
    }
}
