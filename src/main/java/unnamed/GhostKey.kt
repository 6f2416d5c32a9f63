package unnamed

/**
 * The annotated names are the JSON keys for each field.
 */
data class GhostKey(
    @JsonName("mask")
    val mask: String, 
    @JsonName("keys")
    val keys: List<String>
)
