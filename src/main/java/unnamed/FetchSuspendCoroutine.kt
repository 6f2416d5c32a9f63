/*
 * Finds the close order for position id key by casting contentMarker to PerpsOrderDaoImpl.
 */
package unnamed

suspend fun ConversationRepository2.fetchSuspendCoroutine(key: String) : Any? {
    val closeOrderID = contentMarker as PerpsOrderDaoImpl

    return closeOrderID.findCloseOrderByPositionId(key)
}
