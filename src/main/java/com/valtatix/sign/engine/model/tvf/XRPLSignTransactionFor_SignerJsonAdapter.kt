/*
 * Converts a signer entry between a JSON object and XRPLSignTransactionFor.Signer. Reading fills
 * three locals in one pass and then builds the signer. Writing emits the same three keys in a
 * fixed order through one shared nullable string adapter.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [XRPLSignTransactionFor.Signer]; unknown names are skipped.
 */
internal class XRPLSignTransactionFor_SignerJsonAdapter(moshi: Moshi) : JsonAdapter<XRPLSignTransactionFor.Signer>() {

    /**
     * The order of names fixes the indexes that selectName returns: 0 is Account, 1 is
     * SigningPubKey and 2 is TxnSignature. Matching is case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Account", "SigningPubKey", "TxnSignature")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "Account")

    override fun fromJson(reader: JsonReader): XRPLSignTransactionFor.Signer {
        // A key missing from the input leaves its field null, and a repeated key keeps the later
        // value.
        var account: String? = null
        var signingPubKey: String? = null
        var txnSignature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> account = this.nullableStringAdapter.fromJson(reader)
                1 -> signingPubKey = this.nullableStringAdapter.fromJson(reader)
                2 -> txnSignature = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown entry is consumed as a name and then a value, so the reader stays
                    // on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XRPLSignTransactionFor.Signer(account, signingPubKey, txnSignature)
    }

    override fun toJson(writer: JsonWriter, value: XRPLSignTransactionFor.Signer?) {
        if (value == null) {
            // A null signer is rejected instead of being written as JSON null.
            throw NullPointerException()
        }
        writer.beginObject()
        writer.name("Account")
        // Whether a null field's name appears depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.account)
        writer.name("SigningPubKey")
        this.nullableStringAdapter.toJson(writer, value.signingPubKey)
        writer.name("TxnSignature")
        this.nullableStringAdapter.toJson(writer, value.txnSignature)
        writer.endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("XRPLSignTransactionFor.Signer")
            append(')')
        }
}
