package unnamed

import one.mixin.android.crypto.db.SessionDaoImpl

/**
 * Upserts the whole list through the given connection in a single call.
 */
internal suspend fun upsertListCoroutine(
    sessionDao: SessionDaoImpl,
    list: List<SessionEntity>,
    conn: SqlConnection,
) {
    sessionDao.upsertAdapter.upsert(conn, list)
}
