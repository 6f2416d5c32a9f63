package unnamed

/** Reads a string-to-string map stored as a JSON object; see JsonMapConverters. */
object JsonMapConverter {
    @JvmStatic
    fun fromJson(json: String?): Map<String, String>? = JsonMapConverters.fromJson(json)
}
