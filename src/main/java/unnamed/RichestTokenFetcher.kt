/*
 * Picks one token from the ids the holder reports. It fetches details for the distinct non-blank
 * ids and returns the one with the largest amount, falling back to a direct fetch of the first id.
 * A failed id response throws MixinResponseException; null or empty ids, or a null fallback, throw
 * DataErrorException.
 */
package unnamed

import java.math.BigDecimal

import one.mixin.android.api.DataErrorException
import one.mixin.android.api.MixinResponseException
import one.mixin.android.vo.safe.TokenItem

class RichestTokenFetcher(
    private val tokenRepository: TokenRepository,
) {
    suspend fun fetch(): TokenItem {
        val holder = tokenRepository.holder
        val idsResponse = holder.fetchIds()
        if (!idsResponse.isSuccess) throw MixinResponseException(idsResponse.errorCode, idsResponse.errorDescription)

        val tokenIds = idsResponse.data?.filter { it.isNotBlank() }?.distinct() ?: emptyList()
        if (tokenIds.isEmpty()) throw DataErrorException(0)

        val assets = tokenRepository.tokenApi.findAssetDetailsByIdList( tokenIds)
        // Amounts that do not parse as decimals count as zero. On ties, maxWithOrNull keeps the
        // earliest asset.
        val bestAsset = assets.maxWithOrNull(compareBy<TokenItem> { it.amount().toDecimalOrNull() ?: BigDecimal.ZERO })
        if (bestAsset != null) return bestAsset

        // Reached only when the detail lookup returns no assets.
        return tokenRepository.accountApi.fetchToken(tokenIds.first())
            ?: throw DataErrorException(0)
    }
}
