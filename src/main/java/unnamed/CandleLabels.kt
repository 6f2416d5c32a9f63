/*
 * Holds five label strings for a candle's open, close, high, low and date.
 */
package unnamed

data class CandleLabels(val open: String, val close: String, val high: String, val low: String, val date: String)
