/*
 * Inline wrapper around a String whose toString returns the raw value.
 */
package unnamed

@JvmInline
value class StringValue(
    val value: String,
) {
    override fun toString() = value
}
