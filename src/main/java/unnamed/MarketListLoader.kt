/*
 * Runs a caller-supplied SQL query on an open SQLite connection and turns each result row into a
 * BadgeItem. The statement is prepared, the caller's callback binds its parameters, and each of
 * the 30 expected columns is looked up by name once. Rows are then stepped and mapped in order.
 * The statement is closed on every exit path, while the connection stays with the caller.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * bind defaults to a no-op, so a query without placeholders can be passed alone; it receives the
 * prepared statement before any column lookup or step.
 */
fun marketListLoader(_connection: SQLiteConnection, rawSql: String, bind: (SQLiteStatement) -> Unit = {}): List<BadgeItem> {
			val _sql: String = rawSql
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			try {
				bind(_stmt)
				// Column lookups run before the first step, so a query that omits any of these
				// names throws before any row is read; the finally block still closes the
				// statement.
				val _columnIndexOfMarketId: Int = getColumnIndexOrThrow(_stmt, "market_id")
				val _columnIndexOfDisplaySymbol: Int = getColumnIndexOrThrow(_stmt, "display_symbol")
				val _columnIndexOfTokenSymbol: Int = getColumnIndexOrThrow(_stmt, "token_symbol")
				val _columnIndexOfQuoteSymbol: Int = getColumnIndexOrThrow(_stmt, "quote_symbol")
				val _columnIndexOfMarkPrice: Int = getColumnIndexOrThrow(_stmt, "mark_price")
				val _columnIndexOfPriceScale: Int = getColumnIndexOrThrow(_stmt, "price_scale")
				val _columnIndexOfQuantityScale: Int = getColumnIndexOrThrow(_stmt, "quantity_scale")
				val _columnIndexOfLeverage: Int = getColumnIndexOrThrow(_stmt, "leverage")
				val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "icon_url")
				val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
				val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
				val _columnIndexOfFundingRate: Int = getColumnIndexOrThrow(_stmt, "funding_rate")
				val _columnIndexOfFundingIntervalHours: Int = getColumnIndexOrThrow(_stmt, "funding_interval_hours")
				val _columnIndexOfNextFundingAt: Int = getColumnIndexOrThrow(_stmt, "next_funding_at")
				val _columnIndexOfOpenInterest: Int = getColumnIndexOrThrow(_stmt, "open_interest")
				val _columnIndexOfMinAmount: Int = getColumnIndexOrThrow(_stmt, "min_amount")
				val _columnIndexOfMinOrderValue: Int = getColumnIndexOrThrow(_stmt, "min_order_value")
				val _columnIndexOfMaxAmount: Int = getColumnIndexOrThrow(_stmt, "max_amount")
				val _columnIndexOfLast: Int = getColumnIndexOrThrow(_stmt, "last")
				val _columnIndexOfVolume: Int = getColumnIndexOrThrow(_stmt, "volume")
				val _columnIndexOfTradeVolumeScore1d: Int = getColumnIndexOrThrow(_stmt, "trade_volume_score_1d")
				val _columnIndexOfHigh: Int = getColumnIndexOrThrow(_stmt, "high")
				val _columnIndexOfLow: Int = getColumnIndexOrThrow(_stmt, "low")
				val _columnIndexOfOpen: Int = getColumnIndexOrThrow(_stmt, "open")
				val _columnIndexOfChange: Int = getColumnIndexOrThrow(_stmt, "change")
				val _columnIndexOfBidPrice: Int = getColumnIndexOrThrow(_stmt, "bid_price")
				val _columnIndexOfAskPrice: Int = getColumnIndexOrThrow(_stmt, "ask_price")
				val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
				val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
				val _columnIndexOfDescriptions: Int = getColumnIndexOrThrow(_stmt, "descriptions")
				// An empty result set returns this list empty rather than null.
				val _result: MutableList<BadgeItem> = mutableListOf()
				// step returns true while a row is available, so items are appended in the order
				// the query yields them.
				while (_stmt.step()) {
					val _item: BadgeItem
					// Integer columns are read as Long and narrowed with toInt, which keeps only
					// the low 32 bits, so 4294967297 becomes 1. When their column is NULL, tags
					// and descriptions pass null to their converters, while the other text columns
					// are read without a null check.
					_item = BadgeItem(
						marketId = _stmt.getText(_columnIndexOfMarketId),
						displaySymbol = _stmt.getText(_columnIndexOfDisplaySymbol),
						tokenSymbol = _stmt.getText(_columnIndexOfTokenSymbol),
						quoteSymbol = _stmt.getText(_columnIndexOfQuoteSymbol),
						markPrice = _stmt.getText(_columnIndexOfMarkPrice),
						priceScale = _stmt.getLong(_columnIndexOfPriceScale).toInt(),
						quantityScale = _stmt.getLong(_columnIndexOfQuantityScale).toInt(),
						leverage = _stmt.getLong(_columnIndexOfLeverage).toInt(),
						iconUrl = _stmt.getText(_columnIndexOfIconUrl),
						category = _stmt.getText(_columnIndexOfCategory),
						tags = JsonList.fromJson(if (_stmt.isNull(_columnIndexOfTags)) null else _stmt.getText(_columnIndexOfTags)),
						fundingRate = _stmt.getText(_columnIndexOfFundingRate),
						fundingIntervalHours = _stmt.getLong(_columnIndexOfFundingIntervalHours).toInt(),
						nextFundingAt = _stmt.getText(_columnIndexOfNextFundingAt),
						openInterest = _stmt.getText(_columnIndexOfOpenInterest),
						minAmount = _stmt.getText(_columnIndexOfMinAmount),
						minOrderValue = _stmt.getText(_columnIndexOfMinOrderValue),
						maxAmount = _stmt.getText(_columnIndexOfMaxAmount),
						last = _stmt.getText(_columnIndexOfLast),
						volume = _stmt.getText(_columnIndexOfVolume),
						tradeVolumeScore1d = _stmt.getLong(_columnIndexOfTradeVolumeScore1d).toInt(),
						high = _stmt.getText(_columnIndexOfHigh),
						low = _stmt.getText(_columnIndexOfLow),
						open = _stmt.getText(_columnIndexOfOpen),
						change = _stmt.getText(_columnIndexOfChange),
						bidPrice = _stmt.getText(_columnIndexOfBidPrice),
						askPrice = _stmt.getText(_columnIndexOfAskPrice),
						createdAt = _stmt.getText(_columnIndexOfCreatedAt),
						updatedAt = _stmt.getText(_columnIndexOfUpdatedAt),
						descriptions = JsonMapConverter.fromJson(if (_stmt.isNull(_columnIndexOfDescriptions)) null else _stmt.getText(_columnIndexOfDescriptions))
					)
					_result.add(_item)
				}
				// The list is fully built before returning, so nothing is read from the statement
				// after it closes.
				return _result
			} finally {
				// Closing in finally releases the statement whether the loop finishes or any bind,
				// lookup or conversion throws.
				_stmt.close()
			}
		}
