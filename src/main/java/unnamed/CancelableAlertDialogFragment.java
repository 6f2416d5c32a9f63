/*
 * DialogFragment that shows a preset AlertDialog when one is assigned, and passes cancellation to
 * an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableAlertDialogFragment extends DialogFragment {

  public AlertDialog dialog;
  public DialogInterface.OnCancelListener cancelListener;
  public AlertDialog fallbackDialog;

  public CancelableAlertDialogFragment() {}

  @Override
  public final void onCancel(DialogInterface dialog) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    if (dialog != null) {
      return dialog;
    }
    // With no preset dialog, the fragment stops showing a dialog. A placeholder AlertDialog is
    // built once and reused on later calls, since onCreateDialog must still return a Dialog.
    setShowsDialog(false);
    if (fallbackDialog == null) {
      Activity activity = getActivity();
      Checks.checkNotNull(activity);
      fallbackDialog = new AlertDialog.Builder(activity).create();
    }
    return fallbackDialog;
  }

  public CancelableAlertDialogFragment(int i) {}
}
