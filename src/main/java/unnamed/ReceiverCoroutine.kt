package unnamed

// Hands the received value back unchanged.
val receiverCoroutine: suspend (ReceivedValue) -> ReceivedValue = { it }
