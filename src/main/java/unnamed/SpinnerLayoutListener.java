/*
 * A single global-layout listener class serves four popup kinds: type chooses the branch, and
 * target is cast to match it. Types 1 to 3 re-check the popup's anchor on each layout pass and
 * then either show the popup again or dismiss it. Type 0 shows the spinner popup once and then
 * removes itself as a listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;

public final class SpinnerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte type;
    public final Object target;

    public SpinnerLayoutListener(byte type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0 -> {
                AppCompatSpinner spinner = (AppCompatSpinner) target;
                // The popup is shown only if it is not already showing. The listener is then
                // removed so it fires only once; if the observer is null, it stays registered.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.mPopup.show(
                            spinner.getTextDirection(),
                            spinner.getTextAlignment()
                    );
                }

                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this);
                }
            }

            case 1 -> {
                SpinnerDropdownPopup dialog = (SpinnerDropdownPopup) target;
                View anchor = dialog.anchorView;

                // The popup is dismissed if the anchor is detached or has no visible area, and
                // getGlobalVisibleRect also fills visibleRect. Otherwise the content is measured
                // before show so the popup uses the current sizes.
                if (!anchor.isAttachedToWindow() ||
                        !anchor.getGlobalVisibleRect(dialog.visibleRect)) {
                    dialog.dismiss();
                } else {
                    dialog.measureContent();
                    dialog.show();
                }
            }

            case 2 -> {
                CascadingPopup popup = (CascadingPopup) target;

                // Layout is tracked only for non-modal cascades, and the first menu's modal flag
                // decides for the whole list; an empty list or a popup that is not showing does
                // nothing.
                if (
                        popup.isShowing() &&
                                !popup.showingMenus.isEmpty() &&
                                !((CascadingPopupEntry) popup.showingMenus.get(0)).window.modal
                ) {
                    View anchorView = popup.shownAnchorView;
                    if (anchorView == null || !anchorView.isShown()) {
                        popup.dismiss();
                    } else {
                        // While the anchor is still shown, every open menu window is shown again
                        // in list order.
                        for (CascadingPopupEntry entry : (ArrayList<CascadingPopupEntry>) popup.showingMenus) {
                            entry.window.show();
                        }
                    }
                }
            }

            default -> {
                StandardPopup popup = (StandardPopup) target;
                DropdownController dropDownListView = popup.popup;
                // Applies the same rule to a single popup: a modal popup is left alone, and a
                // non-modal one follows its anchor.
                if (
                        popup.isShowing() &&
                                !dropDownListView.modal
                ) {
                    View anchor = popup.shownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        dropDownListView.show();  // Show the popup if anchor is valid and shown
                    } else {
                        popup.dismiss();  // Dismiss the popup if anchor is null or hidden
                    }
                }
            }
        }
    }
}
