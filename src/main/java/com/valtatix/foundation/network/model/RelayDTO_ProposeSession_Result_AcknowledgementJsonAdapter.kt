/*
 * Reads and writes the JSON form of RelayDTO.ProposeSession.Result.Acknowledgement, which carries
 * id, jsonrpc and a boolean result. fromJson decodes names in any order into nullable locals and
 * gathers every unexpected null and missing property into one error set. It chooses how to
 * construct the value only after the object ends. id and result are required, and jsonrpc alone
 * may be left to its constructor default, which the mask tracks. toJson writes all three
 * properties back in a fixed order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.Assertions
import unnamed.EmptyValues
import unnamed.StringHelpers

internal class `RelayDTO_ProposeSession_Result_AcknowledgementJsonAdapter`(moshi: Moshi) :
    JsonAdapter<RelayDTO.ProposeSession.Result.Acknowledgement>() {
    /**
     * selectName yields positions in this list, which the when branches 0 to 2 mirror.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "jsonrpc", "result"))
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        EmptyValues.INSTANCE,
        "id"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, EmptyValues.INSTANCE, "jsonrpc")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, EmptyValues.INSTANCE, "result")

    override fun fromJson(reader: JsonReader): RelayDTO.ProposeSession.Result.Acknowledgement? {
        var errors: Set<String> = EmptyValues.INSTANCE
        // id is required here, so it starts as null and is checked after the loop instead of being
        // defaulted.
        var id: kotlin.Long? = null
        var jsonrpc: String? = null
        var result: Boolean? = null
        var idWasNull = false
        var resultWasNull = false
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _result: kotlin.Long? = longAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("id", "id", reader, errors)
                        // Records the explicit null so the missing-property check below does not
                        // add a second message for id.
                        idWasNull = true
                    } else {
                        id = _result
                    }
                }
                1 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("jsonrpc", "jsonrpc", reader, errors)
                    } else {
                        jsonrpc = _result
                    }
                    // Bit 1 matches jsonrpc's place as the second constructor parameter.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    val _result: Boolean? = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("result", "result", reader, errors)
                        resultWasNull = true
                    } else {
                        result = _result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both required checks run after endObject; a body holding only jsonrpc adds two
        // missing-property messages, one for id and one for result.
        if (!idWasNull && id == null) {
            errors = StringHelpers.addMissingProperty("id", "id", reader, errors)
        }
        if (!resultWasNull && result == null) {
            errors = StringHelpers.addMissingProperty("result", "result", reader, errors)
        }
        // When errors is empty, id and result are non-null, because a null or absent value always
        // adds a message; the !! below relies on that.
        if (errors.isEmpty()) {
            // -3 is -1 with only bit 1 cleared, meaning jsonrpc was present. Example:
            // {"id":5,"result":true} leaves mask at -1, so the reflective path runs and passes
            // null for jsonrpc for the constructor to replace with its default.
            if (mask == -3) {
                return RelayDTO.ProposeSession.Result.Acknowledgement(
                    id = id!!,
                    jsonrpc = jsonrpc!!,
                    result = result!!
                )
            }
            // Omitted properties take their defaults through the synthetic defaults constructor
            return RelayDTO.ProposeSession.Result.Acknowledgement::class.java
                .getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .newInstance(id!!, jsonrpc, result!!, mask, null)
        }
        // Reached only when at least one message was collected; all of them are joined by
        // newlines.
        Assertions.throwDataError(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.ProposeSession.Result.Acknowledgement?) {
        // A null acknowledgement is not written; the case goes to Assertions.throwNullValue.
        if (value == null) {
            Assertions.throwNullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("result")
        booleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RelayDTO.ProposeSession.Result.Acknowledgement"})"
}
