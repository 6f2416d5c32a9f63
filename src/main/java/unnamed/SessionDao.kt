package unnamed

import one.mixin.android.crypto.vo.Session

/** Signal store DAO for the `sessions` table (implemented by one.mixin.android.crypto.db.SessionDaoImpl). */
interface SessionDao {
    fun insert(vararg sessions: Session)

    fun insertList(sessions: List<Session>)

    fun delete(vararg sessions: Session)

    suspend fun getSessionsOfDeviceOne(): List<Session>

    fun getSessions(address: String): List<Session>

    fun deleteSession(address: String)

    fun getSession(device: Int, address: String): Session?
}
