/*
 * Maps a currency amount object with lowercase keys currency, issuer and value to and from
 * XRPLSignTransaction.TakerPays. All three fields are optional strings read through one shared
 * adapter. A missing key stays null, and a key seen twice keeps its last value.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [XRPLSignTransaction.TakerPays]; unknown names are skipped.
 */
internal class XRPLSignTransaction_TakerPaysJsonAdapter(moshi: Moshi) : JsonAdapter<XRPLSignTransaction.TakerPays>() {

    /**
     * The indexes follow this order, so reordering the names would change the when branches below.
     * An input key of "Currency" would not match and would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "issuer", "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): XRPLSignTransaction.TakerPays {
        var currency: String? = null
        var issuer: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = this.nullableStringAdapter.fromJson(reader)
                1 -> issuer = this.nullableStringAdapter.fromJson(reader)
                2 -> value = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised entry is skipped as a name and then a value before the loop
                    // checks hasNext again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XRPLSignTransaction.TakerPays(currency, issuer, value)
    }

    override fun toJson(writer: JsonWriter, value: XRPLSignTransaction.TakerPays?) {
        if (value == null) {
            // A null argument fails here and writes nothing.
            throw NullPointerException()
        }
        writer.beginObject()
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value.currency)
        writer.name("issuer")
        this.nullableStringAdapter.toJson(writer, value.issuer)
        writer.name("value")
        // Here value is the TakerPays argument, and value.value is its amount string.
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("XRPLSignTransaction.TakerPays")
            append(')')
        }
}
