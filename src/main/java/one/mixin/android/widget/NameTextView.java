/*
 * Shows a user's name in a horizontal row: a one-line name cut with an ellipsis, then a badge text
 * that setName shows for a verified user or a bot and hides otherwise. highlight colours matches
 * in whatever name is shown at that moment, so it must run after setName; a later setName puts the
 * plain name back.
 */
package one.mixin.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import one.mixin.android.vo.User;

/** A user's name on one line, followed by a badge for verified users and bots. */
public class NameTextView extends LinearLayout {
    private final TextView textView;
    private final TextView badgeView;

    public NameTextView(Context context) {
        this(context, null);
    }

    public NameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // With weight 1 the name is measured after the badge and gets only the width left over, so
        // a long name is cut while the badge stays in view.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
        badgeView = new TextView(context);
        // Hidden at first, so a row that setName never touched shows no badge.
        badgeView.setVisibility(View.GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    public void setName(User user) {
        textView.setText(user.getFullName());
        // isVerified may be null, and Boolean.TRUE.equals counts null as not verified. A verified
        // bot gets only the verified badge, because this branch is tested first.
        if (Boolean.TRUE.equals(user.isVerified())) {
            badgeView.setText(" \u2713");
            badgeView.setVisibility(View.VISIBLE);
        } else if (user.isApp()) {
            badgeView.setText(" \u2699");
            badgeView.setVisibility(View.VISIBLE);
        } else {
            // Needed so a badge shown by an earlier setName does not stay under a new name.
            badgeView.setVisibility(View.GONE);
        }
    }

    /** Colours each occurrence of target in the shown name (case-insensitive). */
    public void highlight(String target) {
        CharSequence text = textView.getText();
        // An empty key would match at every index with length zero, and the loop below would never
        // move forward.
        if (text == null || target == null || target.isEmpty()) {
            return;
        }
        // Built from the plain string, so spans from an earlier highlight are dropped rather than
        // stacked.
        SpannableString spannable = new SpannableString(text.toString());
        String lower = text.toString().toLowerCase();
        String key = target.toLowerCase();
        // Matches never overlap, because each search starts past the last match: for "banana" with
        // target "ana", only index 1 to 4 is coloured, and the match at 3 is skipped.
        int from = lower.indexOf(key);
        while (from >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#3D75E3")), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lower.indexOf(key, from + key.length());
        }
        textView.setText(spannable);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void applyTextSize(int unit, float size) {
        // The badge gets the same size, so it stays in line with the name.
        textView.setTextSize(unit, size);
        badgeView.setTextSize(unit, size);
    }
}
