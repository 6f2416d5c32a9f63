package com.valtatix.android.internal.common.exception

/** A failure the SDK reports to its client through the error callbacks. */
abstract class SdkException(override val message: String?) : Exception(message)

/** No pairing or session is known under the topic a call named. */
class CannotFindSequenceForTopic(override val message: String?) : SdkException(message)

/** A failure with no more specific kind. */
class GenericException(override val message: String?) : SdkException(message)
