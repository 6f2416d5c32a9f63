/*
 * Both encode and decode accept any value, null included, and return non-null.
 */
package unnamed.codec

interface Codec {
    fun encode(value: Any?): Any

    fun decode(encoded: Any?): Any
}
