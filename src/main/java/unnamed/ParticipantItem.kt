package unnamed

import one.mixin.android.vo.User

/** A member of a group as its members page lists it: the stored user and its role (OWNER, ADMIN or ""). */
class ParticipantItem(private val user: User, val role: String) {
    fun getUser(): User = user

    fun getFullName(): String? = user.fullName
}
