package unnamed

/**
 * Sends the whole batch in one call through owner.config.
 */
suspend fun uploadBatch(owner: DependencyHolder, acquirers: ArrayList<AcquirerContactV1>) =
    owner.config.uploadContacts(acquirers)
