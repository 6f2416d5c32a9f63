/*
 * Converts the SessionAuthenticate RPC message to and from a JSON object with the keys id,
 * jsonrpc, method and params, using Moshi adapters obtained once in the constructor. Reading walks
 * the object key by key and records in a bit mask which of the first three keys appeared. It
 * gathers every null or missing-field problem before deciding anything. With no problems it builds
 * the message directly when all keys were seen, or through the Kotlin default-argument constructor
 * otherwise, so an absent id, jsonrpc or method takes its declared default. Writing emits all four
 * keys in a fixed order.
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

class SignRpc_SessionAuthenticateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignRpc.SessionAuthenticate>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 3 depend on this
     * exact order; reordering the names would send values into the wrong fields.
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
     * One String adapter serves both jsonrpc and method, although the field name passed when
     * requesting it is only jsonrpc.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "jsonrpc"
        )

    private val sessionAuthenticateParamsAdapter: JsonAdapter<SignParams.SessionAuthenticateParams> =
        moshi.adapter(
            SignParams.SessionAuthenticateParams::class.java,
            emptySet(), "params"
        )

    /**
     * Nothing is acted on inside the loop: each bad field only adds a message to errors, and the
     * choice between building the message and reporting all problems together is made after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): SignRpc.SessionAuthenticate? = reader.run {
        var errors: Set<String> = emptySet()
        // Starts at 0 because a primitive long cannot be null; whether id was actually read is
        // tracked by bit 0 of mask, not by this value.
        var id = 0L
        var jsonrpc: String? = null
        var method: String? = null
        var params: SignParams.SessionAuthenticateParams? = null
        // A cleared bit marks a field that was present in the JSON.
        var mask = -1
        // Set when params arrives as an explicit JSON null, so the missing-property check after
        // the loop does not add a second message for the same key.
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
                    // The bit is cleared even when the value was null; that case is caught through
                    // errors instead, so the mask only records that the key appeared.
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
                    // params has no mask bit and is checked by value and flag instead, so it is
                    // treated as required: both absence and null end in an error.
                    val value = sessionAuthenticateParamsAdapter.fromJson(this)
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
        // Example: an object holding only id, jsonrpc and method leaves params null and the flag
        // false, so a missing-property message is added here.
        if (!paramsNullReported && params == null) {
            errors = StringHelpers.missingPropertyError("params", "params", this, errors)
        }
        // Partial path example: with only id and params present, mask ends as -2; the still-set
        // bits 1 and 2 make the default-argument constructor, found by reflection with its extra
        // Int mask and DefaultConstructorMarker parameters, use the declared defaults for jsonrpc
        // and method instead of the nulls passed.
        if (errors.isEmpty()) {
            // -1 with bits 0, 1 and 2 cleared is -8, meaning id, jsonrpc and method were all
            // present; because errors is empty they were also non-null, so the !! operators below
            // cannot fail.
            if (mask == -8) {
                return SignRpc.SessionAuthenticate(
                    id = id,
                    jsonrpc = jsonrpc!!,
                    method = method!!,
                    params = params!!,
                )
            }
            // Some fields were absent; the synthetic constructor fills in their defaults.
            return SignRpc.SessionAuthenticate::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                SignParams.SessionAuthenticateParams::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).newInstance(id, jsonrpc, method, params, mask, null)
        }
        // The messages from unexpectedNull and missingPropertyError are joined one per line into a
        // single report; null is returned only if this call returns normally.
        Assertions.throwMissingProperties(errors.joinToString("\n"))
        return null
    }

    override fun toJson(writer: JsonWriter, value: SignRpc.SessionAuthenticate?): Unit = writer.run {
        // A null message cannot be written; it goes to Assertions.throwNullValue and nothing
        // reaches the writer.
        if (value == null) {
            Assertions.throwNullValue()
            return
        }
        // All four keys are written, so output that fromJson reads back takes the full-constructor
        // path.
        beginObject()
        writer.name("id")
        longAdapter.toJson(this, value.id)
        writer.name("jsonrpc")
        stringAdapter.toJson(this, value.jsonrpc)
        writer.name("method")
        stringAdapter.toJson(this, value.method)
        writer.name("params")
        sessionAuthenticateParamsAdapter.toJson(this, value.params)
        endObject()

    }

    /**
     * Fixed label naming the target type, used when the adapter is printed.
     */
    override fun toString(): String = ("GeneratedJsonAdapter" + "(" + "SignRpc.SessionAuthenticate" + ")")

}
