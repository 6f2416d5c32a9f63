/*
 * Hands CombineFlows.runAll six arguments: five task objects built from this container and the
 * account session, plus one null.
 */
package unnamed

suspend fun AppContainer.syncStores(account: AccountSession) {
        CombineFlows.runAll(
            SyncMarketsTask(this@syncStores, null),
            null,
            ResetCoroutine(this@syncStores, null),
            SyncDepthTask(this@syncStores, null),
            SyncAccountTask(null, account, this@syncStores),
            HideViewAction2(account, 2)
        )
    }
