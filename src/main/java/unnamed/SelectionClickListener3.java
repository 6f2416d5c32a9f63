/*
 * Click listener for a SelectionFragment whose kind byte picks between clearing and confirming the
 * selection. Both paths notify the optional dismissListener before dismissing the sheet.
 */
package unnamed;

import android.view.View;

import kotlin.collections.CollectionsKt;

public final class SelectionClickListener3 implements View.OnClickListener {
   public SelectionClickListener3(final SelectionFragment host, final byte kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.kind;
      SelectionFragment host = this.host;
      switch(kind) {
      case 0:
         // Clears the selection and reports that nothing was chosen.
         host.selected.clear();
         SheetDismissListener clearListener = host.dismissListener;
         if (clearListener != null) {
            clearListener.onSelected(null);
         }

         host.dismissSheet();
         break;
      default:
         SheetDismissListener resultListener = host.dismissListener;
         if (resultListener != null) {
            // Passes a copy made by toList, so later changes to the fragment's selection do not
            // alter what the listener received.
            resultListener.onSelected(CollectionsKt.toList(host.selected));
         }

         host.dismissSheet();
      }
   }

   public final byte kind;
   public final SelectionFragment host;
}
