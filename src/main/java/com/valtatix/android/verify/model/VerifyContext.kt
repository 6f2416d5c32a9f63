package com.valtatix.android.verify.model

/**
 * What is known of where a request comes from: the origin its peer claims (its metadata url) and
 * whether an attestation confirmed it. A request that came with no attestation is [Validation.UNKNOWN].
 */
data class VerifyContext(
    val id: Long,
    val origin: String,
    val validation: Validation,
    val verifyUrl: String,
    val isScam: Boolean?,
)

enum class Validation { VALID, INVALID, UNKNOWN }
