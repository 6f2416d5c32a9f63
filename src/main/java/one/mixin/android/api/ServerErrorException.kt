package one.mixin.android.api

/** The server answered with an HTTP 5xx status; code is that status. */
class ServerErrorException(val code: Int) : RuntimeException("Server error: $code")
