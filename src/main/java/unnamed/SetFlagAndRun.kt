/*
 * Sets flag to true, then loads name from source through handleResponse and runs block on success.
 * The failure and end handlers both receive flag.
 */
package unnamed

class SetFlagAndRun(
    val flag: ObservableState<Boolean>,
    val source: Repository2,
    val name: String,
    val block: () -> Unit,
) {
    suspend fun run() {
        flag.value = true
        handleResponse(
            request = LoadCall(source, name, null),
            onSuccess = SuccessCall(block, null),
            onFailure = FailureCall(flag, null),
            onEnd = FlagReset(flag, 29),
        )
    }
}
