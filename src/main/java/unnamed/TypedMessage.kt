package unnamed

/** A message read with its category (`messages.category`) as [type]. */
interface TypedMessage {
    val type: String
}
