package unnamed

/** Signal store DAO for the `ratchet_sender_keys` table (implemented by one.mixin.android.crypto.db.RatchetSenderKeyDaoImpl). */
interface RatchetSenderKeyDao {
    fun insert(records: Array<RatchetSenderKey>)

    fun delete(groupId: String, senderId: String)

    fun fetch(groupId: String, senderId: String): RatchetSenderKey?
}
