package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import one.mixin.android.MixinApplication

/** The app's stored preferences (by preferences name, mode and key) and the JSON values kept in them. */
object Storage {
    @JvmStatic
    fun getString(name: String, mode: Int, key: String, default: String?): String? =
        MixinApplication.appContext.getSharedPreferences(name, mode).getString(key, default)

    @JvmStatic
    fun <T> fromJson(token: TypeToken<T>, json: String): T = Gson().fromJson(json, token.type)
}
