package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

/** Result of a sign-transaction request: the signature and the signed transaction bytes. */
object SignTransaction {
    @JsonClass(generateAdapter = true)
    data class SignatureResult(val signature: String?, val transactionBytes: String)
}
