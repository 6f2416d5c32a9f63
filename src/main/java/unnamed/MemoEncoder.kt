package unnamed

/** The receiver of a withdrawal's raw transaction: the destination, and its tag after ":" when there is one. */
object MemoEncoder {
    @JvmStatic
    fun encode(destination: String, tag: String?): String = if (tag.isNullOrEmpty()) destination else "$destination:$tag"
}
