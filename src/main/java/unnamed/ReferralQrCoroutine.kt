/*
 * Renders the sheet's referral link, or a fixed fallback address when the link is missing or
 * blank, as a 72 dp QR bitmap with 8 dp padding and rounded corners.
 */
package unnamed

import android.graphics.Bitmap

suspend fun MarketShareSheet.referralQrCoroutine(): Bitmap {
    val padding = DimenUtils.dpToPx(8)
    val size = DimenUtils.dpToPx(72)
    val externalTransfer = referralShareInfo?.link?.takeIf { it.isNotBlank() }
    val uri = if (externalTransfer != null) UrlFactory.create(externalTransfer) else "https://referral.example/mm"
    return ImageWrapperFactory.createRoundedBitmap(
        source = ByteUtils.createQrCode(uri, size, padding, 0, 0, size, 12).first as Bitmap,
        radiusDp = padding,
        strokeDp = DimenUtils.dpToPx(6),
    )
}
