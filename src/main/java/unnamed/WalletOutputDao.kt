package unnamed

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/**
 * The wallet database's `outputs` DAO (the web3 wallets' UTXOs per address and asset), implemented
 * by [WalletOutputDaoImpl]; BaseJobInjector names its type [Marker].
 */
@Dao
interface WalletOutputDao : Marker {
    suspend fun countSignedOutputs(transactionHash: String, assetId: String): Long

    suspend fun deleteByAddressAndAsset(address: String, assetId: String)

    /** Deletes the transaction's outputs of the asset that are not signed. */
    suspend fun deleteUnsignedByTxAndAsset(transactionHash: String, assetId: String)

    suspend fun deletePendingByAddressAssetAndTxs(address: String, assetId: String, transactionHashes: List<String>)

    suspend fun deleteSignedOutput(transactionHash: String, outputIndex: Long, address: String, assetId: String)

    suspend fun getUnspentOutputIds(address: String, assetId: String): List<String>

    suspend fun getUnspentOutputIdsNotIn(address: String, assetId: String, outputIds: List<String>): List<String>

    /** The amounts of the unspent and pending outputs. */
    suspend fun getAmounts(address: String, assetId: String): List<String>

    suspend fun getPendingTransactionHashes(address: String, assetId: String): List<String>

    suspend fun getSignedOutputIdsIn(outputIds: ArrayList<String>): List<String>

    /** Stores the outputs, replacing stored ones of the same id. */
    suspend fun saveOutputs(outputs: List<WalletOutput>)

    /** Replaces the address's outputs of the asset by the given ones. */
    suspend fun replaceOutputs(address: String, assetId: String, outputs: ArrayList<WalletOutput>)

    fun observeOutputs(address: String, assetId: String): Flow<List<WalletOutput>>

    suspend fun getOutputByTxAndIndex(transactionHash: String, outputIndex: Long, assetId: String): WalletOutput?

    /** The unspent and pending outputs, oldest first. */
    suspend fun getSpendableOutputs(address: String, assetId: String): List<WalletOutput>

    suspend fun getUnspentOrSignedOutputs(address: String, assetId: String): List<WalletOutput>

    suspend fun markOutputsSigned(outputIds: List<String>)
}
