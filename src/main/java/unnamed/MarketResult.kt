/*
 * Result holding either market items or an optional error code and description.
 */
package unnamed

import one.mixin.android.vo.market.MarketItem

sealed interface MarketResult {
  data class Success(
    val markets: List<MarketItem>,
  ) : MarketResult

  data class Failure(
    val errorCode: Int? = null,
    val errorDescription: String? = null,
  ) : MarketResult
}
