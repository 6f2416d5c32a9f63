package unnamed

/**
 * A web3 RPC client: calls go through the app's RPC service ([rpcApi]) and the raw transactions
 * it sends are kept in the wallet database ([rawTransactionDao]). The singleton component builds a
 * new one on each call of its rpcClient(). Its calls join here as their callers come into the
 * build.
 */
class RpcClient(val rpcApi: RpcApi, val rawTransactionDao: Web3RawTransactionDao)
