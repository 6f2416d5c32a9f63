package unnamed

/** Room type converter for a list of strings kept in one TEXT column as a JSON array. */
object JsonListConverters {
    @JvmStatic
    fun toJson(list: List<String>?): String? = JsonList.toJson(list)

    @JvmStatic
    fun fromJson(json: String?): List<String>? = JsonList.fromJson(json)
}
