/*
 * Turns links into click spans each time text is set. matchRules() collects non-overlapping
 * ranges, one mode per range, and setText wraps each range in a span. onTouchEvent marks the span
 * under the finger as pressed from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, then passes every
 * event on to TextView's own handling.
 */
package one.mixin.android.widget.linktext;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.AutoLinkClickableSpan;
import unnamed.AutoLinkRule;
import unnamed.TouchableSpan;

/**
 * A text view that turns urls, @mentions of identity numbers, bot commands, phone numbers and
 * e-mail addresses in its text into links; a click on one calls onAutoLinkClick with the link's
 * mode and text.
 */
public class AutoLinkTextView extends AppCompatTextView {
    private static final Pattern MENTION = Pattern.compile("@\\d{4,}");
    /**
     * A slash word only at the start of the text or after whitespace, so the "/b" in "a/b" is not
     * taken.
     */
    private static final Pattern BOT = Pattern.compile("(?<=^|\\s)/\\w+");
    /**
     * Matched case-insensitively, up to the next whitespace.
     */
    private static final Pattern APP_LINK = Pattern.compile("mixin://\\S+", Pattern.CASE_INSENSITIVE);

    public Function2<AutoLinkMode, String, Unit> onAutoLinkClick;
    private int selectedStateColor;
    /**
     * The span pressed by the last ACTION_DOWN, kept so its highlight can be cleared on release.
     */
    private TouchableSpan pressedSpan;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A transparent highlight, so clicking a link draws no selection colour; the pressed
        // background comes from the span.
        setHighlightColor(0);
    }

    /** The background drawn behind a link while it is pressed. */
    public void setSelectedStateColor(int color) {
        selectedStateColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text is passed on unchanged, without spans.
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // Links use the default link text colour, or the current text colour when there is none.
        int linkColor = getLinkTextColors() != null ? getLinkTextColors().getDefaultColor() : getCurrentTextColor();
        for (AutoLinkRule rule : matchRules(text.toString())) {
            // selectedStateColor is read here, so setSelectedStateColor must be called before
            // setText for these spans to use it.
            spannable.setSpan(new AutoLinkClickableSpan(linkColor, this, rule, selectedStateColor), rule.start, rule.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, type);
        // A movement method already set is kept, and text with no links gets none, so plain text
        // keeps its usual touch handling.
        if (getMovementMethod() == null && spannable.getSpans(0, spannable.length(), AutoLinkClickableSpan.class).length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        if (text instanceof Spannable && getLayout() != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                Layout layout = getLayout();
                // Converts touch coordinates to layout coordinates by removing the padding and
                // adding the scroll.
                int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
                int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
                // The character offset nearest x on the line at y; getSpans(offset, offset)
                // returns the spans touching that offset, and the first is taken.
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                TouchableSpan[] spans = ((Spannable) text).getSpans(offset, offset, TouchableSpan.class);
                pressedSpan = spans.length > 0 ? spans[0] : null;
                if (pressedSpan != null) {
                    pressedSpan.setPressed(true);
                    invalidate();
                }
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pressedSpan != null) {
                pressedSpan.setPressed(false);
                pressedSpan = null;
                invalidate();
            }
        }
        // Always passed on, so the movement method still receives the touch and performs the
        // click.
        return super.onTouchEvent(event);
    }

    /**
     * The order decides which mode wins: a match that partly overlaps an earlier mode's range is
     * dropped, so app links come first and phone numbers last.
     */
    private static List<AutoLinkRule> matchRules(String text) {
        List<AutoLinkRule> rules = new ArrayList<>();
        add(rules, APP_LINK.matcher(text), AutoLinkMode.MODE_URL);
        add(rules, Patterns.WEB_URL.matcher(text), AutoLinkMode.MODE_URL);
        add(rules, Patterns.EMAIL_ADDRESS.matcher(text), AutoLinkMode.MODE_EMAIL);
        add(rules, MENTION.matcher(text), AutoLinkMode.MODE_MENTION);
        add(rules, BOT.matcher(text), AutoLinkMode.MODE_BOT);
        add(rules, Patterns.PHONE.matcher(text), AutoLinkMode.MODE_PHONE);
        return rules;
    }

    private static void add(List<AutoLinkRule> rules, Matcher matcher, AutoLinkMode mode) {
        while (matcher.find()) {
            int start = matcher.start();
            String match = matcher.group();
            // A link ending a sentence, or closing a bracket it does not open, leaves that punctuation out.
            while (mode == AutoLinkMode.MODE_URL && !match.isEmpty() && (".,;:!?".indexOf(match.charAt(match.length() - 1)) >= 0
                || match.endsWith(")") && match.indexOf('(') < 0)) match = match.substring(0, match.length() - 1);
            int end = start + match.length();
            // A phone number has five digits or more (Linkify's filter), not an amount or a time.
            if (mode == AutoLinkMode.MODE_PHONE && !Linkify.sPhoneNumberMatchFilter.acceptMatch(match, 0, match.length())) continue;
            boolean overlaps = false;
            for (AutoLinkRule rule : rules) {
                // Rejects a match that partly overlaps a rule or lies inside it. A match that
                // contains the rule, or has its exact range, passes, so a later mode replaces an
                // earlier one with the same range.
                if (start < rule.end && end > rule.start && (start > rule.start || end < rule.end)) {
                    overlaps = true;
                    break;
                }
            }
            if (!overlaps) {
                // A match covering earlier ones (an e-mail over its domain taken for a web link) takes their place.
                rules.removeIf(rule -> start <= rule.start && end >= rule.end);
                // The rule keeps the trimmed text and its mode.
                rules.add(new AutoLinkRule(start, end, match, mode));
            }
        }
    }
}
