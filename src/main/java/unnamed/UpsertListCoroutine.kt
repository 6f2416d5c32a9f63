/*
 * Upserts all given session rows over the supplied connection in one call to the DAO's upsert
 * adapter.
 */
package unnamed

import one.mixin.android.crypto.db.SessionDaoImpl
import one.mixin.android.crypto.vo.Session as SessionEntity

internal suspend fun upsertListCoroutine(
    sessionDao: SessionDaoImpl,
    list: List<SessionEntity>,
    conn: SqlConnection,
) {
    SessionDaoImpl.getUpsertAdapter(sessionDao).upsert(conn, list)
}
