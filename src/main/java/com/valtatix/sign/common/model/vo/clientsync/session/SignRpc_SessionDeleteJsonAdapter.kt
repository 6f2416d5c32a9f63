/*
 * Reads and writes the SessionDelete RPC message as a JSON object with id, jsonrpc, method and
 * params, delegating each value to a Moshi adapter fetched at construction. fromJson scans keys in
 * any order, notes in a bit mask which of id, jsonrpc and method it saw, and keeps params required
 * through a separate null flag. After the object closes, any collected errors are reported at
 * once; otherwise the message is built either directly or through the default-argument constructor
 * when some keys were missing. toJson writes the four keys in the same order as the options list.
 */
package com.valtatix.sign.common.model.vo.clientsync.session

import com.valtatix.sign.common.model.vo.clientsync.session.params.SignParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import unnamed.Assertions
import unnamed.StringHelpers

class SignRpc_SessionDeleteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionDelete>() {
    /**
     * Indices returned by selectName follow this list, and the when branches below are keyed to
     * those indices, so the order here must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "jsonrpc", "method", "params"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "id"
        )

    /**
     * Shared by jsonrpc and method; the name jsonrpc given here is the only field name passed when
     * requesting it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "jsonrpc"
        )

    /**
     * Adapter for the nested params object, whose own fields are decoded entirely by it.
     */
    private val deleteParamsAdapter: JsonAdapter<SignParams.DeleteParams> =
        moshi.adapter(
            SignParams.DeleteParams::class.java,
            emptySet(), "params"
        )

    override fun fromJson(reader: JsonReader): SignRpc.SessionDelete? = reader.run {
        var errors: Set<String> = emptySet()
        // id is a primitive, so 0 is only a starting value and is overwritten if the key is read;
        // bit 0 of mask, not this value, says whether it was present.
        var id = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.DeleteParams? = null
        // A cleared bit marks a field that was present in the JSON.
        var mask = -1
        // Distinguishes an explicit JSON null for params, already reported as unexpected null,
        // from a params key that never appeared.
        var paramsNullReported = false

        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(this)
                    if (value == null) {
                        errors = StringHelpers.unexpectedNull("id", "id", this, errors)
                    } else {
                        id = value
                    }
                    // If a key repeats, the later value replaces the earlier one, and clearing an
                    // already cleared bit changes nothing.
                    mask = mask and 1.inv()
                }

                1 -> {
                    val value = stringAdapter.fromJson(this)
                    if (value == null) {
                        errors = StringHelpers.unexpectedNull("jsonrpc", "jsonrpc", this, errors)
                    } else {
                        jsonrpc = value
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    val value = stringAdapter.fromJson(this)
                    if (value == null) {
                        errors = StringHelpers.unexpectedNull("method", "method", this, errors)
                    } else {
                        method = value
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    // params does not touch mask, so its presence is judged after the loop by the
                    // value itself.
                    val value = deleteParamsAdapter.fromJson(this)
                    if (value == null) {
                        errors = StringHelpers.unexpectedNull("params", "params", this, errors)
                        paramsNullReported = true
                    } else {
                        params = value
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Example: a JSON object with no params key ends with params null and the flag false, so
        // exactly one missing-property message is added.
        if (!paramsNullReported && params == null) {
            errors = StringHelpers.missingPropertyError("params", "params", this, errors)
        }
        // Any error at all means no message is built, even if only one field was bad.
        if (errors.isEmpty()) {
            // -8 is -1 with its three lowest bits cleared, i.e. all of id, jsonrpc and method were
            // read; with errors empty they are non-null, so the !! operators hold.
            if (mask == -8) {
                return SignRpc.SessionDelete(
                    id = id,
                    jsonrpc = jsonrpc!!,
                    method = method!!,
                    params = params!!,
                )
            }
            // Some fields were absent; the synthetic constructor fills in their defaults.
            return SignRpc.SessionDelete::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                SignParams.DeleteParams::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).newInstance(id, jsonrpc, method, params, mask, null)
        }
        // All collected messages are joined with newlines and handed over in one call; null is
        // returned only if that call returns.
        Assertions.throwMissingProperties(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: SignRpc.SessionDelete?): Unit = writer.run {
        // Null cannot be serialized here and is passed to Assertions.throwNullValue without
        // writing anything.
        if (value == null) {
            Assertions.throwNullValue()
            return
        }
        // Keys are written in a fixed order with params last, regardless of the order they were
        // read in.
        beginObject()
        writer.name("id")
        longAdapter.toJson(this, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(this, value.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(this, value.method)
        writer.name("params")
        deleteParamsAdapter.toJson(this, value.params)
        endObject()

    }

    /**
     * Fixed descriptive label with the target type name, useful in logs and debugging.
     */
    override fun toString(): String = ("GeneratedJsonAdapter" + "(" + "SignRpc.SessionDelete" + ")")

}
