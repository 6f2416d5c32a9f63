/*
 * Builds a `ProgramPayload` from a JSON object's "keys" list, "programId" string and "data" field.
 * The keys are deserialized through `context` with `KeysTypeToken`'s type. Data may be an integer
 * array, a string passed to `ByteDecoder.decode`, or anything else, which leaves it empty.
 */
package unnamed

import java.lang.reflect.Type

class ProgramPayloadDeserializer : ElementDeserializer {
    override fun deserialize(json: ParsedPart, type: Type, context: ValueDeserializer): ProgramPayload {
        val obj = json.asObject
        val list: List<AccountMetadata> = context.deserialize(obj.getChild("keys"), KeysTypeToken().getType()) as List<AccountMetadata>
        val programId: String = obj.getChild("programId").asString
        var data: List<Int> = emptyList()
        val dataElement: ParsedPart = obj.getChild("data")
        if (dataElement is ArrayPart) {
            data = context.deserialize(dataElement as ParsedPart, IntegerListTypeToken().getType()) as List<Int>
        }
        else if (dataElement is JsonScalar && dataElement.asScalar.value is String) {
            val encoded: String = dataElement.asString
            val byteArray: ByteArray = ByteDecoder.decode(encoded)
            // Each byte is widened to 0..255; for example, byte -1 becomes 255.
            val tmp = ArrayList<Int>(byteArray.size)
            byteArray.forEach {
                // Bytes are stored as unsigned values
                tmp.add(it.toInt() and 0xff)
            }
            data = tmp
        }
        return ProgramPayload(list, programId, data)
    }
}
