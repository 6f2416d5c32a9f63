package unnamed

/** A deposit destination with its tag (memo), as the deposit entries DAO lists them. */
data class DestinationTag(
    val destination: String,
    val tag: String?,
)
