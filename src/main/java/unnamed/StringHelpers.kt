package unnamed

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

/**
 * Message collectors of the generated JSON adapters: each returns the given error set with one
 * more message, worded as Moshi words the matching JsonDataException.
 */
object StringHelpers {
    @JvmStatic
    fun addUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        errors + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()

    @JvmStatic
    fun addMissingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        errors + Util.missingProperty(propertyName, jsonName, reader).message.orEmpty()

    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        addUnexpectedNull(propertyName, jsonName, reader, errors)

    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        addMissingProperty(propertyName, jsonName, reader, errors)

    @JvmStatic
    fun missingPropertyError(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<String>): Set<String> =
        addMissingProperty(propertyName, jsonName, reader, errors)
}
