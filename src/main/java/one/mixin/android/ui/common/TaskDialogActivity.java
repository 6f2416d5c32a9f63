package one.mixin.android.ui.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

import unnamed.TaskDialogFragmentCallback;

/**
 * A see-through activity of its own task that shows one dialog. When the host activity sits in an
 * embedded (split) window, UiHelper.showDialogSafely hands the dialog, its tag and the host over
 * through the static fields below and starts this activity instead of showing the dialog in the
 * split pane; the activity finishes once its last dialog is gone (TaskDialogFragmentCallback).
 */
public class TaskDialogActivity extends AppCompatActivity {

    /** The dialog to show next; taken (and cleared) when the activity starts. */
    public static DialogFragment pendingDialog;

    /** The tag to show the pending dialog under. */
    public static String pendingTag;

    /** The activity that asked for the dialog; the dialog's code reaches its host through it. */
    public static WeakReference hostActivityRef;

    /** Whether the activity last finished because its dialog was closed. */
    public static boolean closedByDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new TaskDialogFragmentCallback(this), false);
        if (savedInstanceState != null) {
            // The dialog fragment is restored by the fragment manager.
            return;
        }
        DialogFragment dialog = pendingDialog;
        pendingDialog = null;
        if (dialog == null) {
            finish();
            return;
        }
        closedByDialog = false;
        dialog.show(getSupportFragmentManager(), pendingTag);
    }
}
