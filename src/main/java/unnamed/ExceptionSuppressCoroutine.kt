package unnamed

// Accepts every error.
suspend fun exceptionSuppressCoroutine(exc: Throwable): Boolean = true
