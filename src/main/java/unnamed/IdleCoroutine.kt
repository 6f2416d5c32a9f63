package unnamed

// Suspending block that completes immediately without doing anything.
val idleCoroutine: suspend (IdleScope) -> Unit = {}
