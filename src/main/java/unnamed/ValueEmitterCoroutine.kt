/*
 * Inserts every given favorite through the owner's adapter on the supplied connection.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as SqlConnection

fun valueEmitterCoroutine(db: SqlConnection, owner: MarketFavoredDaoImpl, emitters: Array<MarketFavorite>) {
    owner.adapterOf().insert(db, emitters)
}
