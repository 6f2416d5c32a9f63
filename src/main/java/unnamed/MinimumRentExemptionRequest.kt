package unnamed

// Sends the `getMinimumBalanceForRentExemption` JSON-RPC call for the given data length.
internal fun requestMinimumRentExemption(rpc: Rpc, dataLength: Int): suspend () -> ApiResponse<String> = {
    val svc = rpc.rpcService()
    val route = RpcRequest("getMinimumBalanceForRentExemption", listOf(dataLength))
    svc.call("64692c23-8971-4cf4-84a7-4dd1271dd887", route)
}
