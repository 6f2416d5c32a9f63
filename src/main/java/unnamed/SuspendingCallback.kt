/*
 * Runs a user-list query for the id through RoomCalls.performSuspending on this DAO's database.
 */
package unnamed

internal suspend inline fun UserDaoImpl.suspendingCallback(id: String): Any? {
    return RoomCalls.performSuspending(
        UserDaoImpl.database(this),
        true,
        false,
        UserListQuery(id, this, null),
    )
}
