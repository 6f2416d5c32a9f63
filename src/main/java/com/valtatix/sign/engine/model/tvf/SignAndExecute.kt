package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

/** Parts of a sign-and-execute transaction result: balance changes, object changes and status. */
object SignAndExecute {
    @JsonClass(generateAdapter = true)
    data class CoinBalanceChange(val owner: String?, val coin_type: String?, val amount: Long?)

    @JsonClass(generateAdapter = true)
    data class ObjectChange(val type: String?, val object_id: String?, val owner: String?, val version: Long?)

    @JsonClass(generateAdapter = true)
    data class Status(val status: String?)
}
