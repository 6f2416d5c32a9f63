package unnamed

// Reports the failure, then runs the optional callback.
fun handleErrorCallback(onError: (() -> Unit)?): suspend (Throwable) -> Unit = { cause ->
    ErrorHandling.handle(cause)
    onError?.invoke()
}
