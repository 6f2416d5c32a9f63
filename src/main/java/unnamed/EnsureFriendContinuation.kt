/*
 * Queues a relationship ADD job for a fixed user id whenever that user is missing locally or isn't
 * marked FRIEND.
 */
package unnamed

import one.mixin.android.job.UpdateRelationshipJob

fun Navigator.ensureFriend() {
    val user = userRepository.findUser("11111111-2222-4333-8444-555555555555")
    if (user == null || user.relationship() != "FRIEND") {
        jobManager.addJob(UpdateRelationshipJob(RelationshipRequest("11111111-2222-4333-8444-555555555555", "ADD")))
    }
}
