package unnamed

/** Called when the paged source is invalidated: stops the resolver's table watch. */
class ResolverCallback(
    @Suppress("UNUSED_PARAMETER") id: Int,
    private val resolver: ResultResolver,
) : () -> Unit {
    override fun invoke() {
        resolver.job.cancel()
    }
}
