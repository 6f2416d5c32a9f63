/*
 * Decodes the response data as JSON into a TokenSupply, returning null when the data is absent or
 * the literal "null".
 */
package unnamed

suspend fun Rpc.tokenSupplyCoroutine(response: RpcResponse<String>): TokenSupply? {
    val value = response.data
    return if (value == null || value == "null") null
    else json.decodeFromString(TokenSupply.serializer(), value)
}
