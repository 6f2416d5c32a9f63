package unnamed

/**
 * Reads a list of strings stored as a JSON array, for the market row readers that type the result
 * as a non-null list: a NULL or empty column gives an empty list. See JsonListConverters.
 */
object JsonListConverter {
    @JvmStatic
    fun fromJson(json: String?): List<String> = JsonListConverters.fromJson(json) ?: emptyList()
}
