package unnamed

/**
 * Marks outputs as signed, then deletes outputs and tips by the given keys; an empty outputs list
 * does nothing at all.
 */
suspend fun WalletKeyRepository.runSteps(
    outputs: List<*>,
    firstKey: String,
    secondKey: String,
    thirdKey: String,
    fourthKey: String,
) {
    val worker = keyStore

    if (outputs.isEmpty()) return

    val outputsDao = worker.outputStore

    (outputsDao as OutputStoreImpl).markOutputsSigned(outputs)

    worker.deleteOutputs(firstKey, secondKey, thirdKey)

    // Tips are keyed by fourthKey, firstKey and thirdKey; secondKey is used only for outputs.
    worker.deleteTips(fourthKey, firstKey, thirdKey)
}
