/*
 * Turns a JSON object into a RelayDTO.ProposeSession.Request and writes one back, handing each
 * value to a child adapter fetched from Moshi at construction. fromJson accepts the names in any
 * order and keeps each decoded value in a local. It gathers every unexpected null and missing
 * property into one error set instead of stopping at the first. Only after endObject does it pick
 * a constructor. The mask local carries which of id, jsonrpc and method appeared, since those
 * three may fall back to constructor defaults while params is required.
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

internal class RelayDTO_ProposeSession_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RelayDTO.ProposeSession.Request>() {
    /**
     * selectName returns positions in this list, so the when branches 0 to 3 must stay aligned
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "jsonrpc", "method", "params"))
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        EmptyValues.INSTANCE,
        "id"
    )
    /**
     * This one adapter decodes both jsonrpc and method; the "jsonrpc" argument does not limit it
     * to that property.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, EmptyValues.INSTANCE, "jsonrpc")
    private val paramsAdapter: JsonAdapter<RelayDTO.ProposeSession.Request.Params> =
        moshi.adapter<RelayDTO.ProposeSession.Request.Params>(
            RelayDTO.ProposeSession.Request.Params::class.java,
            EmptyValues.INSTANCE,
            "params"
        )

    override fun fromJson(reader: JsonReader): RelayDTO.ProposeSession.Request? {
        var errors: Set<String> = EmptyValues.INSTANCE
        // 0L is only a placeholder: when id is absent its mask bit stays set and the defaults
        // constructor replaces the value.
        var id = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.ProposeSession.Request.Params? = null
        // Separates an explicit JSON null for params, already reported as an unexpected null, from
        // a params name that never appeared, so one fault is not reported twice.
        var paramsWasNull = false
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _result: kotlin.Long? = longAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("id", "id", reader, errors)
                    } else {
                        id = _result
                    }
                    // The bit is cleared even when the value was null, because the recorded null
                    // keeps errors non-empty and blocks both constructor paths.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("jsonrpc", "jsonrpc", reader, errors)
                    } else {
                        jsonrpc = _result
                    }
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    val _result: String? = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("method", "method", reader, errors)
                    } else {
                        method = _result
                    }
                    mask = mask and 0x4.inv()
                }
                // params leaves the mask alone because it has no default; params and paramsWasNull
                // track its presence instead.
                3 -> {
                    val _result: RelayDTO.ProposeSession.Request.Params? = paramsAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("params", "params", reader, errors)
                        paramsWasNull = true
                    } else {
                        params = _result
                    }
                }
                -1 -> {
                    // Unknown names come back as -1, and both the name and its value are skipped
                    // so the reader stays in step for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject so that every name has been seen before params is judged missing.
        if (!paramsWasNull && params == null) {
            errors = StringHelpers.addMissingProperty("params", "params", reader, errors)
        }
        if (errors.isEmpty()) {
            // -8 is -1 with bits 0, 1 and 2 cleared, so id, jsonrpc and method all appeared and no
            // default is needed. Example: a body with only id and params gives -1 and not 1 = -2,
            // leaving bits 1 and 2 set, so the reflective call passes null for jsonrpc and method
            // and the constructor fills in their defaults.
            if (mask == -8) {
                return RelayDTO.ProposeSession.Request(
                    id = id,
                    jsonrpc = jsonrpc!!,
                    method = method!!,
                    params = params!!
                )
            }
            // Omitted properties take their defaults through the synthetic defaults constructor
            return RelayDTO.ProposeSession.Request::class.java
                .getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    RelayDTO.ProposeSession.Request.Params::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .newInstance(id, jsonrpc, method, params, mask, null)
        }
        // Reached only when at least one message was collected; all of them are joined with
        // newlines into a single report.
        Assertions.throwDataError(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.ProposeSession.Request?) {
        if (value == null) {
            // A null request is not written; the case goes to Assertions.throwNullValue.
            Assertions.throwNullValue()
            return
        }
        // Each property is written in constructor order, including ones that took defaults.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("params")
        paramsAdapter.toJson(writer, value.params)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RelayDTO.ProposeSession.Request"})"
}
