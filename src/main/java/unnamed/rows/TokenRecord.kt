/*
 * Immutable token row: asset id and symbol are required, and name may be null.
 */
package unnamed.rows

data class TokenRecord(val assetId: String, val symbol: String, val name: String?)
