/*
 * Draws the transfer command as a QR code and replaces the loading UI with it.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View

import one.mixin.android.ui.transfer.TransferActivity

class LoadQrCodeCoroutine(
    val activity: TransferActivity,
    val payload: TransferCommand,
) {
    suspend fun run() {
        // The payload is serialized to JSON, Base58-encoded into the data parameter of a mixin
        // device-transfer URI, and rendered at 240 dp converted to pixels.
        val bmp = QrCodeGenerator.generate(
            "mixin://device-transfer?data=" +
                Base58Codec.encode(activity.jsonCodec.toJson(payload)),
            DimenUtils.dpToPx(240),
        ).image as Bitmap;

        activity.binding.qrImage.setImageBitmap(bmp);
        // Once the image is set, the loading indicator fades out and the waiting layout and hint
        // text are hidden.
        ViewAnimations.fadeOut(activity.binding.qrLoading);
        activity.binding.waitingLayout.visibility = View.GONE;
        activity.binding.hintText.visibility = View.GONE;
    }
}
