package one.mixin.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

/**
 * A screen's title bar: a back button on the left, a title with an optional subtitle (and
 * optional icon before the title) in the middle, and a button, an image and a text on the right.
 */
public class TitleView extends RelativeLayout {
    private final ImageButton leftIb;
    private final ImageButton rightIb;
    private final ImageView rightIv;
    private final TextView rightTv;
    private final ViewAnimator rightAnimator;
    private final ImageView titleIv;
    private final TextView titleTv;
    private final TextView subTitleTv;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftIb = new ImageButton(context);
        leftIb.setId(View.generateViewId());
        leftIb.setBackground(null);
        leftIb.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        leftIb.setContentDescription("back");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(leftIb, leftParams);

        LinearLayout right = new LinearLayout(context);
        right.setId(View.generateViewId());
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTv = new TextView(context);
        // The right text sits in an animator (the add-sticker page taps it); app:rightText shows it.
        rightAnimator = new ViewAnimator(context);
        rightAnimator.addView(rightTv);
        // (set after addView, which shows an animator's first child)
        rightTv.setVisibility(View.GONE);
        right.addView(rightAnimator);
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[] {one.mixin.android.R.attr.rightText});
            CharSequence rightText = a.getText(0);
            a.recycle();
            if (rightText != null) {
                rightTv.setText(rightText);
                rightTv.setVisibility(View.VISIBLE);
            }
        }
        rightIv = new ImageView(context);
        rightIv.setVisibility(View.GONE);
        right.addView(rightIv);
        rightIb = new ImageButton(context);
        rightIb.setBackground(null);
        rightIb.setVisibility(View.GONE);
        right.addView(rightIb);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(right, rightParams);

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleIv = new ImageView(context);
        titleIv.setVisibility(View.GONE);
        titleRow.addView(titleIv);
        titleTv = new TextView(context);
        titleTv.setSingleLine(true);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleRow.addView(titleTv);
        center.addView(titleRow);
        subTitleTv = new TextView(context);
        subTitleTv.setSingleLine(true);
        subTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        subTitleTv.setVisibility(View.GONE);
        center.addView(subTitleTv);
        LayoutParams centerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(END_OF, leftIb.getId());
        centerParams.addRule(START_OF, right.getId());
        addView(center, centerParams);
    }

    /** A bar given no height (wrap_content, as the pages built in code add it) is 56dp high, not the whole page its match_parent children would take. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(56 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ImageButton getLeftIb() {
        return leftIb;
    }

    public ImageButton getRightIb() {
        return rightIb;
    }

    public ImageView getRightIv() {
        return rightIv;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public ViewAnimator getRightAnimator() {
        return rightAnimator;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getSubTitleTv() {
        return subTitleTv;
    }

    /** Shows the title, and the subtitle under it when there is one. */
    public void setTitle(String title, String subtitle) {
        titleIv.setVisibility(View.GONE);
        titleTv.setText(title);
        subTitleTv.setText(subtitle);
        subTitleTv.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }

    /** As setTitle, with the drawable iconRes before the title. */
    public void setTitleWithIcon(int iconRes, String title, String subtitle) {
        setTitle(title, subtitle);
        titleIv.setImageResource(iconRes);
        titleIv.setVisibility(View.VISIBLE);
    }

    /** Lays the bar out again after its texts changed. */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
