/*
 * Serializes the SessionExtend RPC message to a JSON object with id, jsonrpc, method and params
 * and parses it back, through Moshi adapters created once per instance. Parsing reads keys in
 * whatever order they come, clears one mask bit each for id, jsonrpc and method, and treats params
 * as required through a value check plus a null flag. Problems are only collected during the loop
 * and are reported together after the object closes. A complete object is built with the normal
 * constructor; one lacking some of the first three keys goes through the default-argument
 * constructor so those fields get their defaults.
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

class SignRpc_SessionExtendJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionExtend>() {
    /**
     * Position in this list is what selectName returns and what the when branches match on; adding
     * or moving a name means moving the branches with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "jsonrpc", "method", "params"
    )

    /**
     * Requested for the primitive long type, matching the non-nullable id field it fills.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "id"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "jsonrpc"
        )

    private val extendParamsAdapter: JsonAdapter<SignParams.ExtendParams> =
        moshi.adapter(
            SignParams.ExtendParams::class.java,
            emptySet(), "params"
        )

    override fun fromJson(reader: JsonReader): SignRpc.SessionExtend? = reader.run {
        // Grows by one message per null or missing field, so several faults in one object are all
        // reported together.
        var errors: Set<String> = emptySet()
        var id = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.ExtendParams? = null
        // A cleared bit marks a field that was present in the JSON.
        var mask = -1
        // Keeps a params value given as JSON null from being reported twice, once as unexpected
        // null and again as missing.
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
                    // Cleared whether or not the value was null; a null id is stopped by errors,
                    // so the mask bit only records that the key was seen.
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
                    // Unlike the first three keys, params clears no mask bit, which leaves the
                    // default-argument constructor no way to fill it in, so it must arrive
                    // non-null.
                    val value = extendParamsAdapter.fromJson(this)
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
                    // Keys outside the options list are consumed whole, nested values included, so
                    // extra keys in the message cause no error.
                    skipValue()
                }
            }
        }
        endObject()
        // Example: params present and non-null skips this check; params absent adds a
        // missing-property message; params null skips it because the flag is set.
        if (!paramsNullReported && params == null) {
            errors = StringHelpers.missingPropertyError("params", "params", this, errors)
        }
        if (errors.isEmpty()) {
            // Only when every one of the three tracked keys was read does mask equal -8; then,
            // with no errors, none of them is null and the direct constructor is used.
            if (mask == -8) {
                return SignRpc.SessionExtend(
                    id = id,
                    jsonrpc = jsonrpc!!,
                    method = method!!,
                    params = params!!,
                )
            }
            // Some fields were absent; the synthetic constructor fills in their defaults.
            return SignRpc.SessionExtend::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                SignParams.ExtendParams::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).newInstance(id, jsonrpc, method, params, mask, null)
        }
        // Builds one newline-separated report from all collected messages; null is returned only
        // if this call returns normally.
        Assertions.throwMissingProperties(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: SignRpc.SessionExtend?): Unit = writer.run {
        // There is no JSON form for a null message; it is passed to Assertions.throwNullValue and
        // the writer is left untouched.
        if (value == null) {
            Assertions.throwNullValue()
            return
        }
        // Writes every key, so a value written here and read back always has mask -8 and takes the
        // direct constructor path.
        beginObject()
        writer.name("id")
        longAdapter.toJson(this, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(this, value.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(this, value.method)
        writer.name("params")
        extendParamsAdapter.toJson(this, value.params)
        endObject()

    }

    /**
     * Fixed label naming the type this adapter handles, for debugging output.
     */
    override fun toString(): String = ("GeneratedJsonAdapter" + "(" + "SignRpc.SessionExtend" + ")")

}
