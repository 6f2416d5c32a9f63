/*
 * Converts SignAndExecute.ObjectChange to and from a JSON object with the keys type, object_id,
 * owner and version. Reading goes through the object key by key and matches each name against a
 * fixed options table. The key's index picks a shared String? or Long? adapter for its value.
 * Writing emits the same four keys in that order. Every field is optional, so a missing key and an
 * explicit null both end up as null.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.Assertions
import unnamed.EmptyValues

class SignAndExecute_ObjectChangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignAndExecute.ObjectChange>() {
    /**
     * The index order here is what the when branches in fromJson match: 0 type, 1 object_id, 2
     * owner, 3 version; reordering the names without the branches swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "object_id", "owner", "version")

    /**
     * One adapter serves type, object_id and owner; "type" is only the field name handed to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            EmptyValues.INSTANCE,
            "type"
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            EmptyValues.INSTANCE,
            "version"
        )

    override fun fromJson(reader: JsonReader): SignAndExecute.ObjectChange {
        var type: String? = null
        var object_id: String? = null
        var owner: String? = null
        var version: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> object_id = nullableStringAdapter.fromJson(reader)
                2 -> owner = nullableStringAdapter.fromJson(reader)
                3 -> version = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // must be skipped before its value; unknown keys are ignored, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignAndExecute.ObjectChange(
            type = type,
            object_id = object_id,
            owner = owner,
            version = version
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SignAndExecute.ObjectChange?,
    ) {
        // A null value is never written as JSON null; it goes to Assertions.throwNull instead.
        if (value_ == null) {
            Assertions.throwNull()
            return
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("object_id")
        nullableStringAdapter.toJson(writer, value_.object_id)
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value_.owner)
        writer.name("version")
        nullableLongAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SignAndExecute.ObjectChange)"
}
