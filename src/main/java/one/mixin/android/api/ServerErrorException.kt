package one.mixin.android.api

import java.io.IOException

/**
 * The server answered with an HTTP 5xx status (NetworkModule's client throws it); code is that status. As no
 * answer, it is an IOException: the jobs run again, the screens show the backend out of reach.
 */
class ServerErrorException(val code: Int) : IOException("Server error: $code")
