/*
 * Hands ResponseHandler a request block and a success block built on the service, plus a failure
 * block.
 */
package unnamed

internal suspend fun syncCoroutine2(service: ChatService) {
    ResponseHandler.handle(
        request = ServiceRequestBlock(service, null),
        successBlock = ServiceSuccessBlock(service, null),
        failureBlock = ServiceFailureBlock(2, null),
    )
}
