/*
 * Converts SignTransaction.SignatureResult to and from JSON, where signature is optional and
 * transactionBytes is required. fromJson gathers problems into a set rather than failing on the
 * first one. After the object closes, it either builds the result or passes all the messages at
 * once to Assertions.throwDataException. toJson writes both keys in a fixed order.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.Assertions
import unnamed.EmptyValues
import unnamed.StringHelpers

class SignTransaction_SignatureResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignTransaction.SignatureResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signature", "transactionBytes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            EmptyValues.INSTANCE,
            "signature"
        )

    /**
     * This adapter reads the same String type as nullableStringAdapter, but its declared non-null
     * type marks transactionBytes as required.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            EmptyValues.INSTANCE,
            "transactionBytes"
        )

    override fun fromJson(reader: JsonReader): SignTransaction.SignatureResult? {
        var signature: String? = null
        var transactionBytes: String? = null
        // Set when the value was an explicit null, so it is not also reported as missing
        var transactionBytesWasNull = false
        // Each problem message lands here, and the result is built only when the set is still
        // empty at the end.
        var set_: Set<String> = EmptyValues.INSTANCE
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> signature = nullableStringAdapter.fromJson(reader)
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // For {"transactionBytes":null}, this records one unexpected-null message
                        // and sets the flag. The later missing check is then skipped, so the value
                        // is reported once.
                        set_ = StringHelpers.unexpectedNull(
                            "transactionBytes", "transactionBytes",
                            reader, set_
                        )
                        transactionBytesWasNull = true
                    } else {
                        transactionBytes = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"signature":"a"}, transactionBytes is still null and the flag is false, so a
        // missing-property message is added and the read fails.
        if (!transactionBytesWasNull && transactionBytes == null) {
            set_ = StringHelpers.missingProperty("transactionBytes", "transactionBytes", reader, set_)
        }
        if (set_.size == 0) {
            // The !! relies on one of the two StringHelpers calls having added to set_ whenever
            // transactionBytes stayed null.
            return SignTransaction.SignatureResult(
                signature = signature,
                transactionBytes = transactionBytes!!
            )
        }
        // All messages are joined with newlines into one failure.
        Assertions.throwDataException(set_.joinToString("\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SignTransaction.SignatureResult?,
    ) {
        if (value_ == null) {
            Assertions.throwNull()
            return
        }
        writer.beginObject()
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("transactionBytes")
        stringAdapter.toJson(writer, value_.transactionBytes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignTransaction.SignatureResult)"
}
