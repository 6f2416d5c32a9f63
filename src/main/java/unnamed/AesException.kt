package unnamed

/** An attachment's AES encryption or decryption failed (the media pager's save catches it). */
class AesException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
