package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Parts of an XRPL sign-transaction request. */
object XRPLSignTransaction {
    /** The TakerPays amount of an offer: currency, issuer and value. */
    @JsonClass(generateAdapter = true)
    data class TakerPays(val currency: String?, val issuer: String?, val value: String?)
}

/** Parts of an XRPL multi-signing (sign-for) request. */
object XRPLSignTransactionFor {
    /** One signer entry: its account, public key and signature (JSON names as XRPL writes them). */
    @JsonClass(generateAdapter = true)
    data class Signer(
        @Json(name = "Account") val account: String?,
        @Json(name = "SigningPubKey") val signingPubKey: String?,
        @Json(name = "TxnSignature") val txnSignature: String?,
    )
}
