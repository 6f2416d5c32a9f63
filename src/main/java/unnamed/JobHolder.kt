/*
 * Bundles a nullable chat history holder, a session handle and a job manager.
 */
package unnamed

import one.mixin.android.job.MixinJobManager

class JobHolder constructor(
    val sessionRepo: ChatHistoryHolder?,
    val tokens: SessionHandle,
    val jobManager: MixinJobManager,
) : BaseHolder2()
