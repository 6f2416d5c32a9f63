package one.mixin.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of a conversation picker: avatar, name and a check box that follows the row's checked state. */
public class ConversationCheckView extends LinearLayout {
    /** Read by callers before they look the view's colours up. */
    public static final int CHECK_VIEW_MARKER = 0;

    private final AvatarView avatar;
    private final TextView name;
    private final CheckBox checkBox;

    public ConversationCheckView(Context context) {
        this(context, null);
    }

    public ConversationCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        avatar = new AvatarView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(avatar, new LayoutParams(size, size));
        name = new TextView(context);
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
