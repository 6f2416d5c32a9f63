package unnamed

// Suspend body that loads from the client's repository for the request's count.
class FetchSuspendLambda(
    val client: BottomSheetHolder,
    val request: CountHolder
) {
    suspend fun fetch(): Any? {
        // The session key is read on every call, not captured when the object is built.
        return client.repository().load(
            request.count,
            client.sessionKey()
        )
    }
}
