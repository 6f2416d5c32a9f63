package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room type converter for a string-to-string map kept in one TEXT column as a JSON object. */
object JsonMapConverters {
    private val gson = Gson()
    private val mapType = object : TypeToken<Map<String, String>>() {}.type

    @JvmStatic
    fun toJson(map: Map<String, String>?): String? = map?.let { gson.toJson(it) }

    @JvmStatic
    fun fromJson(json: String?): Map<String, String>? =
        if (json.isNullOrEmpty()) null else gson.fromJson<Map<String, String>>(json, mapType)
}
