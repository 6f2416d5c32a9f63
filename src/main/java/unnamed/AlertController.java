/*
 * Holds the state behind an alert dialog: button texts with their click messages, view references,
 * and layout ids read once from the alert dialog style. The constructor reads the style attributes
 * into final fields and then asks the dialog's delegate for a window feature. setButton turns a
 * click listener into a Message from the shared handler, so a press can later be dispatched
 * through it. The two static helpers search a view tree for a text editor and pick which container
 * view to use.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertController {

    //  Fields
    public CharSequence mTitle;
    public CharSequence mMessage;
    public Button mButtonNegative;
    public Message mButtonNegativeMessage;
    public CharSequence mButtonNegativeText;
    public Button mButtonNeutral;
    public Message mButtonNeutralMessage;
    public CharSequence mButtonNeutralText;
    public Button mButtonPositive;
    public Message mButtonPositiveMessage;
    public CharSequence mButtonPositiveText;

    /**
     * One shared click handler serves all three buttons and holds a reference back to this
     * controller.
     */
    public final ButtonClickHandler mButtonHandler = new ButtonClickHandler((byte) 1, this);

    public final DialogHost mDialog;
    public TextView mMessageView;

    public final MessageHandler mHandler;
    public View mCustomView;
    public View mCustomTitleView;
    public NestedScrollView mScrollView;
    public final Context mContext;
    public Drawable mIcon;
    public ImageView mIconView;

    // List fields
    public AlertController$RecycleListView mListView;
    public ListAdapter mListAdapter;
    /**
     * -1 means no list item is checked.
     */
    public int mCheckedItem = -1;
    public final int mListLayout;
    public final int mListItemLayout;
    public final int mMultiChoiceItemLayout;
    public final int mSingleChoiceItemLayout;
    public final int mAlertDialogLayout;
    public final boolean mShowTitle;

    public final Window mWindow;
    public boolean mForceInverseBackground = false;

    public TextView mTitleView;

    public AlertController(Context context, DialogHost dialog, Window window) {
        this.mContext = context;
        this.mDialog = dialog;
        this.mWindow = window;
        // The handler holds the dialog only through a WeakReference, so pending messages do not
        // keep a dismissed dialog reachable.
        MessageHandler handler = new MessageHandler((byte) 0);
        handler.dialogRef = new WeakReference<>(dialog);
        mHandler = handler;
        // Each getResourceId read below falls back to 0 when its attribute is absent, and the
        // title flag falls back to true.
        TypedArray array = context.obtainStyledAttributes(null, StyleableRes.ALERT_DIALOG, 2130968626, 0);
        mAlertDialogLayout = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        mListLayout = array.getResourceId(4, 0);
        mMultiChoiceItemLayout = array.getResourceId(5, 0);
        mSingleChoiceItemLayout = array.getResourceId(7, 0);
        mListItemLayout = array.getResourceId(3, 0);
        mShowTitle = array.getBoolean(6, true);
        array.getDimensionPixelSize(1, 0);
        // The TypedArray must be recycled after the last read, and nothing may be read from it
        // afterwards.
        array.recycle();
        dialog.getDelegate().requestWindowFeature(1);
    }

    // View-hierarchy helpers
    public static boolean containsTextEditor(View view) {
        // Depth-first search: a view matches if it reports itself as a text editor, otherwise a
        // descendant must match. Children are visited from last to first, the search stops at the
        // first match, and a group with no children returns false.
        if (view.onCheckIsTextEditor()) return true;
        if (!(view instanceof ViewGroup group)) return false;
        for (int i = group.getChildCount(); i > 0; i--) {
            if (containsTextEditor(group.getChildAt(i - 1))) return true;
        }
        return false;
    }

    /**
     * Chooses the container view. A non-null preferred view wins, and fallback is then detached
     * from its parent; otherwise fallback is used. A chosen ViewStub is inflated and the inflated
     * view is returned, so the chosen view must be a ViewStub or a ViewGroup.
     */
    public static ViewGroup resolveContainer(View preferred, View fallback) {
        View v = preferred;
        if (v == null) {
            v = fallback;
            if (v instanceof ViewStub sp) return (ViewGroup) sp.inflate();
            return (ViewGroup) v;
        }
        if (fallback != null) {
            ViewParent parent = fallback.getParent();
            if (parent instanceof ViewGroup g) g.removeView(fallback);
        }
        if (v instanceof ViewStub sp) return (ViewGroup) sp.inflate();
        return (ViewGroup) v;
    }

    // Utility: button registration
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // Without a listener no Message is built, so the button keeps its text but has nothing to
        // dispatch. With a listener, the message carries the button code as what and the listener
        // as obj.
        Message msg = (listener != null)
                ? mHandler.obtainMessage(whichButton, listener)
                : null;
        // Codes -1, -2 and -3 are the DialogInterface positive, negative and neutral button
        // constants.
        switch (whichButton) {
            case -1 -> {
                mButtonPositiveText = text;
                mButtonPositiveMessage = msg;
            }
            case -2 -> {
                mButtonNegativeText = text;
                mButtonNegativeMessage = msg;
            }
            case -3 -> {
                mButtonNeutralText = text;
                mButtonNeutralMessage = msg;
            }
            // An unknown code only logs a warning and leaves every button field unchanged.
            default -> Logger3.warn("Button does not exist");
        }
    }
}
