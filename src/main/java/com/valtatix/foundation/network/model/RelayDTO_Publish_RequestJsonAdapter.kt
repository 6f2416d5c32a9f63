/*
 * Converts between JSON and RelayDTO.Publish.Request, which has four properties: id, jsonrpc,
 * method and params. fromJson reads names in any order, sends each value through a child adapter
 * fetched once from Moshi, and collects every problem before choosing a constructor. The mask
 * records which of the three defaultable properties appeared, while params must be present and
 * non-null. toJson emits all four properties in a fixed order.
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

internal class RelayDTO_Publish_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Publish.Request>() {
    /**
     * The numbers selectName yields are positions in this list, so adding a name means adding a
     * matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "jsonrpc", "method", "params"))
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        EmptyValues.INSTANCE,
        "id"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, EmptyValues.INSTANCE, "jsonrpc")
    /**
     * The params object is decoded by this child adapter; this class only checks that it is
     * present and non-null.
     */
    private val paramsAdapter: JsonAdapter<RelayDTO.Publish.Request.Params> =
        moshi.adapter<RelayDTO.Publish.Request.Params>(
            RelayDTO.Publish.Request.Params::class.java,
            EmptyValues.INSTANCE,
            "params"
        )

    override fun fromJson(reader: JsonReader): RelayDTO.Publish.Request? {
        var errors: Set<String> = EmptyValues.INSTANCE
        // A placeholder: when id is absent its mask bit stays set and the defaults constructor
        // overrides this 0.
        var id = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: RelayDTO.Publish.Request.Params? = null
        // Lets the check after the loop tell an explicit null, already reported, apart from a
        // params name that never appeared.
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
                    // Bit 0 is id's constructor position; it is cleared even after a null, so only
                    // absence leaves it set.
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
                3 -> {
                    val _result: RelayDTO.Publish.Request.Params? = paramsAdapter.fromJson(reader)
                    if (_result == null) {
                        errors = StringHelpers.addUnexpectedNull("params", "params", reader, errors)
                        paramsWasNull = true
                    } else {
                        params = _result
                    }
                }
                -1 -> {
                    // Unknown names arrive as -1, and skipping both the name and the value keeps
                    // the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, a params that was never seen adds a missing-property message.
        if (!paramsWasNull && params == null) {
            errors = StringHelpers.addMissingProperty("params", "params", reader, errors)
        }
        // Unexpected nulls and a missing params are reported together, so one bad body shows every
        // fault at once.
        if (errors.isEmpty()) {
            // -8 means bits 0 to 2 are all clear. Example: a body with id, method and params but
            // no jsonrpc gives -1 and not 1 and not 4 = -6, so the reflective path runs with
            // jsonrpc passed as null and its default replaces it.
            if (mask == -8) {
                return RelayDTO.Publish.Request(
                    id = id,
                    jsonrpc = jsonrpc!!,
                    method = method!!,
                    params = params!!
                )
            }
            // Omitted properties take their defaults through the synthetic defaults constructor
            return RelayDTO.Publish.Request::class.java
                .getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    RelayDTO.Publish.Request.Params::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                .newInstance(id, jsonrpc, method, params, mask, null)
        }
        // Reached only when errors holds at least one message.
        Assertions.throwDataError(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Publish.Request?) {
        // A null request is handed to Assertions.throwNullValue instead of being written.
        if (value == null) {
            Assertions.throwNullValue()
            return
        }
        // Every property is written, defaulted or not, in the same order as the options list.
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

    override fun toString(): String = "GeneratedJsonAdapter(${"RelayDTO.Publish.Request"})"
}
