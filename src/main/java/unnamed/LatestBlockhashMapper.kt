/*
 * Returns null for an absent or literal "null" body; otherwise returns the decoded blockhash.
 */
package unnamed

fun RpcClient.latestBlockhashOf(response: ApiResponse<String>): String? {
    return if (response.body() == null || response.body() == "null") {
        null
    } else {
        json.decodeFromString(BlockhashResult.serializer(), response.body()!!).blockhash
    }
}
