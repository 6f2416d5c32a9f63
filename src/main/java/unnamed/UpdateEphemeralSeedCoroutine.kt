/*
 * Uploads an id and seed as a TipRequest through the store's tipService and returns the response.
 */
package unnamed

suspend fun UpdateEphemeralSeedCoroutine(
    ephemeralKeyStore: EphemeralSeedStore,
    id: String,
    seed: String
): ApiResponse<Unit> {
    return ephemeralKeyStore.tipService.uploadEphemerals(TipRequest(id, seed))
}
