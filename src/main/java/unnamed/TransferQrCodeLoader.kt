/*
 * Serializes the transfer command and encodes it in Base64Url after the device-transfer link
 * prefix. It then renders that link as a QR bitmap with dp-scaled sizes and shows it in the image
 * view. The QR container is revealed, and the loading and tip views are hidden only after the
 * bitmap is set.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import one.mixin.android.ui.transfer.TransferActivity

class TransferQrCodeLoader(
    val activity: TransferActivity,
    val jobs: TransferCommand,
) {
    suspend fun load() {
        val data: Bitmap = QrCodeGenerator.generate(
            StringConcat.concat("mixin://device-transfer?data=", Base64Url.encode(activity.serializer().k(jobs))),
            DimenUtils.dp(240), DimenUtils.dp(16),
            DimenUtils.dp(32), 0, null,
            DimenUtils.dp(8), 8, 0.0f, 0, 824,
        ).bitmap as Bitmap
        activity.binding().qrImage.setImageBitmap(data)
        ViewAnimations.reveal(activity.binding().qrContainer)
        activity.binding().loadingView.visibility = View.GONE
        activity.binding().tipView.visibility = View.GONE
    }
}
