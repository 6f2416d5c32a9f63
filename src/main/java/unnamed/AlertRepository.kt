package unnamed

/** Where the price alerts live: the account's market_alerts rows and the API that keeps them. */
class AlertRepository(
    val marketAlertDao: MarketAlertOperations,
    val routeService: RouteService,
)
