package unnamed

/** The movements list that [DeferredRefreshLambda] refreshes. */
interface MovementsPanel {
    suspend fun refresh()
}
