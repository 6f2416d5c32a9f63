package unnamed

/**
 * Returns a suspend block that hands its argument to [handler].
 */
fun forwardTo(handler: SuspendHandler): suspend (HandlerInput) -> Unit = { input ->
    handler.handle(input)
}
