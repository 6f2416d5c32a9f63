/*
 * Reads the closed banners from the banner state, converts them to a set and persists it.
 * Cancellation is rethrown so the coroutine stops; any other exception is only logged as a
 * warning.
 */
package unnamed

import java.util.concurrent.CancellationException

public class ClosedWalletBannerSaver(
  private val bannerState: WalletBannerState,
) {
  public suspend fun save() {
    try {
      val set: Set<*> =
        CollectionConversions.toSet(bannerState.getClosedBanners())
      CoroutineHelpers.saveClosedWalletBanners(set)
    }
    catch (cancellationexpected: CancellationException) {
      throw cancellationexpected
    }
    catch (exception: Exception) {
      Logger4.instance.w(exception,
        "Save closed wallet banner failed")
    }
  }
}
