/*
 * Converts CoinBalanceChange objects to and from JSON objects with the keys owner, coin_type and
 * amount. Reading matches each key against a fixed option table, collects values in local
 * variables and builds the object after the closing brace. Writing emits all three keys in a fixed
 * order, handing nulls to the delegate adapters.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignAndExecute_CoinBalanceChangeJsonAdapter(moshi: Moshi) : JsonAdapter<SignAndExecute.CoinBalanceChange>() {
    /**
     * The indices 0, 1 and 2 that selectName returns in fromJson follow this key order.
     */
    private val options = JsonReader.Options.of("owner", "coin_type", "amount")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, kotlin.collections.emptySet(), "owner")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, kotlin.collections.emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(SignAndExecute.CoinBalanceChange)"

    override fun fromJson(reader: JsonReader): SignAndExecute.CoinBalanceChange {
        reader.beginObject()
        var owner: String? = null
        var coinType: String? = null
        var amount: Long? = null
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins, and a missing key leaves its field
            // null. Unknown keys return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                0 -> owner = nullableStringAdapter.fromJson(reader)
                1 -> coinType = nullableStringAdapter.fromJson(reader)
                2 -> amount = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignAndExecute.CoinBalanceChange(owner, coinType, amount)
    }

    override fun toJson(writer: JsonWriter, value: SignAndExecute.CoinBalanceChange?) {
        // A null object is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException()
        writer.beginObject()
        writer.name("owner")
        nullableStringAdapter.toJson(writer, value.owner)
        writer.name("coin_type")
        nullableStringAdapter.toJson(writer, value.coin_type)
        writer.name("amount")
        nullableLongAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
