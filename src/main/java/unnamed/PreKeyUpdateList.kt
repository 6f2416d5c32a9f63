/*
 * Passes the whole pre-key list to the DAO's update adapter on whatever connection the caller
 * supplies.
 */
package unnamed

import one.mixin.android.crypto.db.PreKeyDaoImpl as PreKeyDao_Impl

class PreKeyUpdateList(
    private val dao: PreKeyDao_Impl,
    private val preKeys: List<PreKey>,
) {
    public suspend operator fun invoke(_connection: SqlConnection) {
        val adapter = dao.`__updateAdapterOfPreKey`
        adapter.handleMultiple(_connection, preKeys)
    }
}
