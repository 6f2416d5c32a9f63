/*
 * Loads the market on the IO dispatcher through ViewModelHelper. If the fragment still has a host
 * activity, it opens perps with the market id, symbol and icon URL, using empty strings when no
 * market came back.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PositionsSheetLauncher(
    surfaceHelper: PositionsFragment,
    mainModel: FormState
) {
    val market = withContext(Dispatchers.IO) {
        ViewModelHelper(surfaceHelper, mainModel)
    }
    val activity = surfaceHelper.hostActivity()
    if (activity != null) {
        GsonUtil.showPerps(
            activity,
            mainModel.marketId(),
            market?.symbol() ?: "",
            market?.symbol() ?: "",
            market?.iconUrl() ?: "",
            "perps_all_positions",
            false,
            null,
            false,
            null,
            960
        )
    }
}
