/*
 * Converts SignAndExecute.Status to and from a JSON object with the single optional key status.
 * Reading keeps the last status value seen and skips every other key. Writing always emits the
 * status key with whatever the field holds, null included.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.Assertions
import unnamed.EmptyValues

class SignAndExecute_StatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignAndExecute.Status>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            EmptyValues.INSTANCE,
            "status"
        )

    override fun fromJson(reader: JsonReader): SignAndExecute.Status {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is status; -1 means the name matched nothing in options.
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name is still pending, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignAndExecute.Status(
            status = status
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SignAndExecute.Status?,
    ) {
        // Null input stops at Assertions.throwNull, and nothing is written.
        if (value_ == null) {
            Assertions.throwNull()
            return
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignAndExecute.Status)"
}
