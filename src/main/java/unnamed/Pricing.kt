package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A swap quote as the API answers it (RouteService.quote): [inAmount] of [inputMint] buys
 * [outAmount] of [outputMint] at [price] (output per input) through [source].
 */
data class Pricing(
    @SerializedName("inputMint") val inputMint: String,
    @SerializedName("inAmount") val inAmount: String,
    @SerializedName("outputMint") val outputMint: String,
    @SerializedName("outAmount") val outAmount: String,
    @SerializedName("price") val price: String,
    @SerializedName("source") val source: String,
)
