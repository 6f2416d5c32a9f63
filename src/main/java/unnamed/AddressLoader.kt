/*
 * Suspends to fetch market records with volume through the holder's market DAO.
 */
package unnamed

class AddressLoader(private val holder: TokenRepository) {

    suspend fun load() = holder.marketStorage.marketDao.getMarketsWithVolume()
}
