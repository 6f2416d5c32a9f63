package unnamed

/**
 * The markets' local store and their refresh, as [BalanceSyncJob] reads them: [dataSource] is the
 * markets page, which holds the account's markets DAO and fetches the markets through the API.
 */
class BalanceRepository(val dataSource: MarketFragment)
