/*
 * Converts SolanaSignAllTransactionsResult to and from a JSON object whose only key, transactions,
 * is required and holds a list of strings. Reading delegates the array to a Moshi list adapter and
 * ignores other keys. It tracks explicit null and absence separately, so each is reported once.
 * Collected messages are thrown together after the object closes. Writing emits the transactions
 * key with the list.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import unnamed.Assertions
import unnamed.EmptyValues
import unnamed.StringHelpers

class SolanaSignAllTransactionsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SolanaSignAllTransactionsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("transactions")

    /**
     * The parameterized type List<String> lets Moshi supply an adapter for the whole array.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            EmptyValues.INSTANCE,
            "transactions"
        )

    override fun fromJson(reader: JsonReader): SolanaSignAllTransactionsResult? {
        var transactions: List<String>? = null
        // Set when the value was an explicit null, so it is not also reported as missing
        var transactionsWasNull = false
        var set_: Set<String> = EmptyValues.INSTANCE
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here yields null from the adapter, which counts as an error, not
                    // an empty list.
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        set_ = StringHelpers.unexpectedNull(
                            "transactions", "transactions",
                            reader, set_
                        )
                        // If the key later appears again with a list, the read still fails because
                        // set_ already holds the null message.
                        transactionsWasNull = true
                    } else {
                        transactions = result
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {}, nothing was read and the flag is false, so a missing-property message is added.
        if (!transactionsWasNull && transactions == null) {
            set_ = StringHelpers.missingProperty("transactions", "transactions", reader, set_)
        }
        if (set_.size == 0) {
            return SolanaSignAllTransactionsResult(
                transactions = transactions!!
            )
        }
        Assertions.throwDataException(set_.joinToString("\n"))
        return null
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SolanaSignAllTransactionsResult?,
    ) {
        // Null input never produces output; control goes to Assertions.throwNull.
        if (value_ == null) {
            Assertions.throwNull()
            return
        }
        writer.beginObject()
        writer.name("transactions")
        listOfNullableEAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SolanaSignAllTransactionsResult)"
}
