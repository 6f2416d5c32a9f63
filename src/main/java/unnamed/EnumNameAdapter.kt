/*
 * Encodes enum constants as their names and decodes names back by searching the supplied
 * constants.
 */
package unnamed

import unnamed.codec.Codec

class EnumNameAdapter(private val values: Array<Enum<*>>) : Codec {
    override fun encode(value: Any?): Any {
        val e = value as Enum<*>
        return e.name
    }

    override fun decode(encoded: Any?): Any {
        val name = encoded as String
        // first throws when no constant has this exact name.
        return values.first { it.name == name }
    }
}
