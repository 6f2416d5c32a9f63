package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import kotlinx.coroutines.flow.Flow

/** The main database's address book DAO (`addresses`), implemented by [AddressDao]. */
@Dao
interface AddressQueries : Listener {
    fun observeByChain(chainId: String): Flow<List<Address>>

    fun observeDisplayAddresses(): LiveData<List<AddressItem>>

    fun observeAll(): Flow<List<Address>>

    suspend fun deleteById(addressesId: String)

    fun findLabel(destination: String, tag: String?): String?

    fun findLabelForChain(destination: String, tag: String?, chainId: String): String?

    suspend fun findByIds(addressId: String, chainId: String): Address?

    /** Inserts the addresses, replacing stored ones of the same id. */
    fun insertList(items: List<Address>)

    fun insert(vararg items: Address)
}
