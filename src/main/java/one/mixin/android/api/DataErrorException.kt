package one.mixin.android.api

/** A response came back without the data the caller needs; code names the failed step. */
class DataErrorException(val code: Int = 0) : RuntimeException("Data error: $code")
