package unnamed

import android.content.Context
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.job.CheckBalanceJob
import one.mixin.android.job.MixinJobManager

/**
 * The wallet's token repository as the singleton component builds it for each job
 * (BaseJobInjector.chatRepository): the Mixin and wallet databases whole, the API services it
 * calls, and the DAOs it reads and writes (the Mixin database's up to [contextualContinuation],
 * the wallet database's from [orderDao] on). Its operations join here as their callers come into
 * the build.
 */
class ChatRepository(
    val database: MixinDatabase,
    val walletDatabase: WalletDatabase,
    val assetApi: AssetApi,
    val assetService: AssetService,
    val outputApi: OutputApi,
    val userApi: UserApi,
    val rpcApi: RpcApi,
    val tokenDao: TokenApi,
    val extensibleMarker: ExtensibleMarker,
    val safeSnapshotDao: ListProcessor2,
    val addressDao: AddressDao,
    val routeService: RouteService,
    val topAssetDao: TopAssetDao,
    val traceDao: MediaCallback,
    val chainDao: ChainDao,
    val assetSource: AssetSource,
    val inscriptionDao: InscriptionDao,
    val propertyDao: PropertyDao,
    val userDao: UserDao,
    val marketDao: MarketDao,
    val marketAlertDao: MarketAlertDao,
    val historyPriceDao: HistoryPriceDao,
    val loadable: Loadable2,
    val extendedProvider: ExtendedProvider,
    val marketFavoredDao: MarketFavoredDao,
    val marketCoinDao: MarketCoinDao,
    val marketCategoryDao: MarketCategoryDao,
    val contextualContinuation: RawTransactionDaoApi,
    val orderDao: OrderDao,
    val walletTokenDao: Web3TokenDao,
    val marker: Marker,
    val rawTransactionDao: Web3RawTransactionDao,
    val walletPropertyDao: Web3PropertyDao,
    val walletDao: Web3WalletDao,
    val jobManager: MixinJobManager,
    val transactionDao: Web3TransactionDao,
) {
    /** The main database's writes of a signed transaction (KernelTransactionTask makes them). */
    @JvmField
    val accountApi = AccountApi(database)

    /**
     * The transfer of [amount] of the asset [assetId] to the user [opponentId] (as [threshold] of
     * one), request [traceId], signed with the account's spend key [spendKey] (a 32-byte seed, the
     * one the accepted PIN made): the asset's unspent outputs are picked in sequence order until
     * they cover the amount; a [TransactionBuilder] gets the ghost keys and builds and signs the
     * kernel transaction, which is posted under the trace id; its change, snapshot and raw
     * transaction are stored and its inputs marked in one database transaction
     * (KernelTransactionTask), and the asset's balance checked again (CheckBalanceJob). Answers the post's response. In the compiled form its frame
     * CoroutineStateHolder re-enters (the suspensions: the build, the post).
     */
    fun execute(
        context: Context?, assetId: String?, opponentId: String?, threshold: Int, amount: String?, memo: String?,
        traceId: String?, spendKey: ByteArray?, completion: Continuation<*>,
    ): Any? {
        val cont = if (completion is CoroutineStateHolder && completion.label and Int.MIN_VALUE != 0) {
            completion.label -= Int.MIN_VALUE
            completion
        } else {
            CoroutineStateHolder(this, completion).apply {
                this.context = context; version = assetId; webUrl = opponentId; stateIndex = threshold
                name = amount; versionName = memo; path = traceId; payload = spendKey
            }
        }
        var result = cont.result
        while (true) {
            when (cont.label) {
                0 -> {
                    CoroutineResults.throwOnFailure(result)
                    cont.token = requireNotNull(Session.getAccountId())
                    val picked = pickOutputs(cont.version!!, cont.name!!)
                    cont.items = picked
                    val builder = TransactionBuilder(outputApi)
                    cont.firstValue = builder
                    cont.secondValue = UtxoWallet(picked)
                    cont.label = 1
                    result = builder.build(cont.context, cont.version, cont.stateIndex.toByte(), cont.name, cont.webUrl, cont.token, cont.path, cont.versionName, picked, cont.payload, cont)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                1 -> {
                    CoroutineResults.throwOnFailure(result)
                    val signed = result as SignResult
                    cont.pendingState = signed
                    cont.txContext = (cont.firstValue as TransactionBuilder).transaction
                    val request = listOf(TransactionRequest(cont.path, signed.raw))
                    cont.label = 2
                    result = suspend { outputApi.postTransactions(request) }.startCoroutineUninterceptedOrReturn(cont)
                    if (result === COROUTINE_SUSPENDED) return result
                }
                2 -> {
                    CoroutineResults.throwOnFailure(result)
                    val response = result as ApiResponse<*>
                    if (!response.isSuccessful) throw IllegalStateException("transaction: ${response.errorDescription}")
                    val ghosts = (cont.firstValue as TransactionBuilder).ghostKeys
                    val task = KernelTransactionTask(
                        cont.pendingState, cont.version, ghosts.last().mask, ghosts, cont.secondValue as UtxoWallet, cont.path, this,
                        cont.txContext, cont.token, cont.webUrl, cont.version, cont.name, cont.versionName, null, response,
                    )
                    database.runInTransaction(Runnable { task.invoke() })
                    jobManager.addJob(CheckBalanceJob(arrayListOf(cont.version!!)))
                    return response
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /** The asset's unspent outputs, in sequence order, until they cover [amount]. */
    private fun pickOutputs(assetId: String, amount: String): List<Utxo> {
        val wanted = BigDecimal(amount)
        var total = BigDecimal.ZERO
        val picked = ArrayList<Utxo>()
        for (output in database.outputDao().findUnspentOutputs(assetId)) {
            if (total >= wanted) break
            picked.add(output)
            total += BigDecimal(output.amount)
        }
        if (total < wanted) throw IllegalStateException("insufficient balance: $total < $wanted")
        return picked
    }

    /**
     * The withdrawal of [amount] of the asset [assetId] to [address] (and its [tag]) outside the
     * network, request [traceId], signed with the account's spend key [spendKey]: the outputs are
     * picked as for a transfer, [TransactionBuilder.buildWithdrawal] builds and signs it, it is
     * posted under the trace id, and KernelTransactionTask's withdrawal branch stores its change,
     * its withdrawal snapshot and raw transaction and marks the spent outputs, in one database
     * transaction; the balance is checked again. Answers the post's response.
     */
    suspend fun withdraw(assetId: String, address: String, tag: String?, amount: String, traceId: String, spendKey: ByteArray): ApiResponse<*> {
        val accountId = requireNotNull(Session.getAccountId())
        val picked = pickOutputs(assetId, amount)
        val builder = TransactionBuilder(outputApi)
        val signed = builder.buildWithdrawal(assetId, amount, address, tag, accountId, traceId, picked, spendKey)
        val response = outputApi.postTransactions(listOf(TransactionRequest(traceId, signed.raw)))
        if (!response.isSuccessful) throw IllegalStateException("transaction: ${response.errorDescription}")
        val ghosts = builder.ghostKeys
        val task = KernelTransactionTask(
            signed, assetId, ghosts.last().mask, ghosts, UtxoWallet(picked), traceId, this, builder.transaction,
            accountId, assetId, amount, null, address, response.data!!.first(), tag,
        )
        database.runInTransaction(Runnable { task.invoke() })
        jobManager.addJob(CheckBalanceJob(arrayListOf(assetId)))
        return response
    }
}
