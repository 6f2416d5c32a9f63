/*
 * Sends getMinimumBalanceForRentExemption with the data size as the only parameter and returns the
 * response.
 */
package unnamed

public suspend fun RpcHolder.getMinimumBalanceForRentExemption(dataSize: Int): ApiResponse<String> =
    resultHolder().call(
        "64692c23-8971-4cf4-84a7-4dd1271dd887",
        RpcRequest("getMinimumBalanceForRentExemption", ListFactory.create(dataSize))
    )
