package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room type converter: a list of strings is stored in one TEXT column as a JSON array. */
object JsonList {
    private val gson = Gson()
    private val listType = object : TypeToken<List<String>>() {}.type

    @JvmStatic
    fun toJson(list: List<String>?): String? = list?.let { gson.toJson(it) }

    @JvmStatic
    fun fromJson(json: String?): List<String>? =
        if (json.isNullOrEmpty()) null else gson.fromJson<List<String>>(json, listType)

    @JvmStatic
    fun parseList(json: String?): List<String>? = fromJson(json)
}
