package unnamed

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import one.mixin.android.R
import one.mixin.android.ui.wallet.qrBitmap

/**
 * The QR sheet, opened with "args_content" and "args_type" (tag "QrBottomSheetDialogFragment"):
 * type 0, opened with the account's user id (the profile and explore pages), shows the account's
 * own code, the code link of the stored account (as QrCodeFragment's mode 0 encodes it); the other
 * types (2: a recovery phrase) show the content itself.
 */
class QrBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = View.inflate(requireContext(), R.layout.fragment_qr_bottom_sheet, null)
        contentView = view
        (dialog as BottomSheet).expand()
        val args = requireArguments()
        val text = if (args.getInt("args_type") == 0) Session.getAccount()?.codeUrl else args.getString("args_content")
        if (!text.isNullOrEmpty()) {
            val size = (resources.displayMetrics.density * 240).toInt()
            ViewCompat.requireViewById<ImageView>(view, R.id.qr_image).setImageBitmap(qrBitmap(text, size))
        }
    }
}
