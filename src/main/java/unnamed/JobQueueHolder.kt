/*
 * A BaseHolder2 subclass that exposes its BundlerClient argument as the dao property.
 */
package unnamed

import one.mixin.android.job.MixinJobManager

internal class JobQueueHolder(
  val dao: BundlerClient,
  serviceBinding: ServiceBinding,
  orderRepository: OrderRepository?,
  jobManager: MixinJobManager
) : BaseHolder2()
