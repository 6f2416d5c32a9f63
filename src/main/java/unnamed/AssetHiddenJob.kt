package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.wallet.TransactionsFragment

/**
 * The token page's hide/show option (SwitchingClickListener kind 6), launched on Dispatchers.IO:
 * writes [hidden] to the token's tokens_extra row (TokenExtraDao.updateHidden; a token without one,
 * as the wallet search lists, gets one, as the tree's upsertToken does), which takes it off the
 * wallet's token list and puts it on the hidden tokens page, or back.
 */
class AssetHiddenJob(
    private val fragment: TransactionsFragment,
    private val hidden: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private val context = fragment.requireContext().applicationContext

    override suspend fun invoke(scope: CoroutineScope) {
        val database = MixinDatabase.getDatabase(context)
        val dao = database.tokensExtraDao() as TokenExtraDao
        val assetId = fragment.asset().assetId
        if (dao.getByAssetId(assetId) != null) {
            dao.updateHidden(assetId, hidden)
        } else {
            dao.insertAll(arrayOf(TokensExtra(assetId, database.tokenDao().findTokenByAssetId(assetId)!!.kernelAssetId(), hidden, "0", TimeUtil.now())))
        }
    }
}
