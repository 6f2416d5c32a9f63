/*
 * Queues a background job that sends an ADD relationship request for one fixed user id, unless
 * that stored user is already a FRIEND.
 */
package unnamed

import one.mixin.android.job.UpdateRelationshipJob

fun AlertViewModel2.addFriend() {
    val user = userRepository.findUser("a1b2c3d4-0000-4000-8000-000000000001")
    if (user?.relationship == "FRIEND") return
    jobManager.addJobInBackground(
        UpdateRelationshipJob(
            RelationshipRequest(
                "a1b2c3d4-0000-4000-8000-000000000001",
                "ADD"
            )
        )
    )
}
