package unnamed

import android.content.Context
import android.os.Bundle

public class LinkBottomSheetContinuation(
   private val code: String,
   private val context: Context,
   private val fragmentManager: androidx.fragment.app.b0
) {
   public suspend operator fun invoke() {
      // Fall back to the link bottom sheet when the code was not handled directly
      if (!MessageSharer.handleCode(context, code)) {
         val bottomSheet = FragmentHost2()
         // Arguments carry the code so the sheet can handle it itself.
         bottomSheet.X0(
            Bundle().apply {
               putString("code", code)
               putInt("from", 1)
               putString("trade_source", null)
            }
         )
         // The sheet is registered under this tag in the fragment manager.
         bottomSheet.w1(fragmentManager, "LinkBottomSheetDialogFragment")
      }
   }
}
