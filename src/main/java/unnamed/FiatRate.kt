package unnamed

/** A fiat currency's rate against the US dollar, as the API's `fiats` answers it (FiatRateCache keeps them). */
data class FiatRate(val code: String, val rate: Double)
