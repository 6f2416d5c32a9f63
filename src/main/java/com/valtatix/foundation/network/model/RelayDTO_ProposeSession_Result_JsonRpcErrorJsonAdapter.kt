/*
 * Maps the JSON form of RelayDTO.ProposeSession.Result.JsonRpcError, which holds jsonrpc, a nested
 * RelayDTO.Error and an id, to and from the Kotlin object. The nested error is read and written by
 * the adapter Moshi supplies for RelayDTO.Error. fromJson gathers unexpected nulls and missing
 * properties across the whole object before deciding anything. It requires error and id and lets
 * jsonrpc fall back to its constructor default. toJson writes the three properties in the same
 * order as the options list.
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

internal class `RelayDTO_ProposeSession_Result_JsonRpcErrorJsonAdapter`(moshi: Moshi) :
    JsonAdapter<RelayDTO.ProposeSession.Result.JsonRpcError>() {
    /**
     * jsonrpc comes first here, so its branch is 0 and its mask bit is bit 0, matching its first
     * place in the constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "error", "id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, EmptyValues.INSTANCE, "jsonrpc")
    private val errorAdapter: JsonAdapter<RelayDTO.Error> =
        moshi.adapter<RelayDTO.Error>(RelayDTO.Error::class.java, EmptyValues.INSTANCE, "error")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        EmptyValues.INSTANCE,
        "id"
    )

    override fun fromJson(reader: JsonReader): RelayDTO.ProposeSession.Result.JsonRpcError? {
        var errors: Set<String> = EmptyValues.INSTANCE
        var jsonrpc: String? = null
        var error: RelayDTO.Error? = null
        var id: kotlin.Long? = null
        // errorWasNull and idWasNull keep an explicit JSON null from also being reported as
        // missing.
        var errorWasNull = false
        var idWasNull = false
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("jsonrpc", "jsonrpc", reader, errors)
                    } else {
                        jsonrpc = _result
                    }
                    // Cleared even when the value is null; the recorded null keeps errors
                    // non-empty, so neither constructor path runs.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    val _result: RelayDTO.Error? = errorAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("error", "error", reader, errors)
                        errorWasNull = true
                    } else {
                        error = _result
                    }
                }
                2 -> {
                    val _result: kotlin.Long? = longAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("id", "id", reader, errors)
                        idWasNull = true
                    } else {
                        id = _result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject so a name anywhere in the object still counts; an absent error
        // and an absent id each add their own message.
        if (!errorWasNull && error == null) {
            errors = StringHelpers.addMissingProperty("error", "error", reader, errors)
        }
        if (!idWasNull && id == null) {
            errors = StringHelpers.addMissingProperty("id", "id", reader, errors)
        }
        // An empty error set means error and id were both read as non-null, which the !! below
        // depends on.
        if (errors.isEmpty()) {
            // -2 is -1 with bit 0 cleared, meaning jsonrpc appeared. For an object with only error
            // and id, mask stays -1, so the reflective path runs with jsonrpc passed as null for
            // its default to replace.
            if (mask == -2) {
                return RelayDTO.ProposeSession.Result.JsonRpcError(
                    jsonrpc = jsonrpc!!,
                    error = error!!,
                    id = id!!
                )
            }
            // Omitted properties take their defaults through the synthetic defaults constructor
            return RelayDTO.ProposeSession.Result.JsonRpcError::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    RelayDTO.Error::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .newInstance(jsonrpc, error, id!!, mask, null)
        }
        // Only reached when at least one message was collected; the messages are joined with
        // newlines into one report.
        Assertions.throwDataError(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.ProposeSession.Result.JsonRpcError?) {
        if (value == null) {
            Assertions.throwNullValue()
            return
        }
        // The nested error is written through errorAdapter, so its JSON shape is whatever that
        // adapter produces.
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RelayDTO.ProposeSession.Result.JsonRpcError"})"
}
