package unnamed

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import one.mixin.android.R

/**
 * The sheet of a scanned code that is no link (tag "QrScanBottomSheetDialogFragment", opened with
 * "args_text" as ScanResultHandler opens it): it shows the scanned text.
 */
class QrScanBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val view = View.inflate(requireContext(), R.layout.fragment_qr_scan_bottom_sheet, null)
        contentView = view
        ViewCompat.requireViewById<TextView>(view, R.id.qr_scan_text).text = requireArguments().getString("args_text")
    }
}
