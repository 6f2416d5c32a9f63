package unnamed

/** Signal store DAO for the `sender_keys` table (implemented by one.mixin.android.crypto.db.SenderKeyDaoImpl). */
interface SenderKeyDao {
    fun getSenderKey(groupId: String, senderId: String): SenderKey?

    fun delete(groupId: String, senderId: String)

    fun syncGetSenderKeys(): List<SenderKey>

    fun insert(vararg senderKeys: SenderKey)
}
