package unnamed

/** Suspending callback that completes without doing any work. */
internal val emptyCallback: suspend (CallbackScope) -> Unit = {}
