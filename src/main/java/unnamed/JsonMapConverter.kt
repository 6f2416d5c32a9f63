package unnamed

/**
 * Reads a string-to-string map stored as a JSON object; see JsonMapConverters. Its readers type the
 * result as a non-null map, so a NULL or empty column gives an empty map.
 */
object JsonMapConverter {
    @JvmStatic
    fun fromJson(json: String?): Map<String, String> = JsonMapConverters.fromJson(json) ?: emptyMap()
}
