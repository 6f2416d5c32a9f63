/*
 * Wraps a map of JSON nodes as a read-only object node. Each Map member forwards to the wrapped
 * map, and appendJson writes compact JSON, quoting each key through JsonStringEscaper and letting
 * each value node write itself.
 */
package unnamed

public class ReadOnlyJsonObject(
    public val map: Map<String, JsonNode>
) : JsonNode(), Map<String, JsonNode> {
    override fun appendJson(builder: StringBuilder) {
        builder.append('{')
        // A comma goes before each entry but the first, so two entries get one comma and an empty
        // map writes just {}.
        var first = true
        for (value in map.entries) {
            val (k, v) = value
            if (!first) builder.append(',')
            JsonStringEscaper.quoteInto(k, builder)
            builder.append(':')
            v.appendJson(builder)
            first = false
        }
        builder.append('}')
    }
    override fun containsKey(key: String): Boolean = map.containsKey(key)
    override fun containsValue(value: JsonNode): Boolean = map.containsValue(value)
    override val entries: Set<Map.Entry<String, JsonNode>>
        get() = map.entries
    /**
     * Equality is delegated to the wrapped map, so a plain map with the same entries compares
     * equal to this one.
     */
    override fun equals(other: Any?): Boolean = map.equals(other)
    override fun get(key: String): JsonNode? = map.get(key)
    override fun hashCode(): Int = map.hashCode()
    override fun isEmpty(): Boolean = map.isEmpty()
    override val keys: Set<String>
        get() = map.keys
    override val size: Int
        get() = map.size
    override fun toString(): String {
        // The starting capacity guesses six characters per entry; the builder grows if the text is
        // longer.
        val builder = StringBuilder(map.size * 6)
        appendJson(builder)
        return builder.toString()
    }
    override val values: Collection<JsonNode>
        get() = map.values
    public companion object
}
