/*
 * Wraps a required list of transaction strings; Moshi generates its JSON adapter.
 */
package com.valtatix.sign.engine.model.tvf

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolanaSignAllTransactionsResult(val transactions: List<String>)
