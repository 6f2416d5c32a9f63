/*
 * Holds a composable lambda built once at class load and shared. Also measures text bounds while
 * honouring metric-affecting spans, and opens the avatar screen with a shared-element transition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import one.mixin.android.ui.common.AvatarActivity;
import one.mixin.android.ui.web.WebPanels;

public abstract class ViewUtils {
    public static final int ZERO = 0;
    public static final ComposableLambda sharedCache;

    static {
        final PrivacySettingsContent content;
        content = new PrivacySettingsContent((byte) 14);
        sharedCache = new ComposableLambdaImpl(1213897724, false, content);
    }

    public static final Rect measureText(final TextPaint paint, final CharSequence charSequence, int i, final int i2) {
        Object o;
        // Only Spanned text with a metric-affecting span transition inside the range takes the
        // per-run path; other text is measured in a single call.
        if (charSequence instanceof Spanned) {
            final Spanned spanned = (Spanned) charSequence;
            // Searching from i - 1 lets a span boundary exactly at i count. If the first
            // transition is i2, the range is measured in one call.
            if (spanned.nextSpanTransition(i - 1, i2, MetricAffectingSpan.class) != i2) {
                // measure each run with its own metric-affecting spans applied
                final Rect rect = new Rect();
                final Rect rect2 = new Rect();
                final TextPaint textPaint = new TextPaint();
                while (i < i2) {
                    final int nextSpanTransition = spanned.nextSpanTransition(i, i2, MetricAffectingSpan.class);
                    final MetricAffectingSpan[] spans = spanned.getSpans(i, nextSpanTransition, MetricAffectingSpan.class);
                    // The paint is reset from the base paint for each run, so one run's span
                    // changes don't carry into the next.
                    textPaint.set(paint);
                    for (int length = spans.length, j = 0; j < length; ++j) {
                        final MetricAffectingSpan span = spans[j];
                        // Zero-length spans are skipped so they cannot change the measurement.
                        if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                            span.updateMeasureState(textPaint);
                        }
                    }
                    // API 29 and later measure the CharSequence directly; older versions measure
                    // its string form.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TextBoundsApi29.getTextBounds(textPaint, charSequence, i, nextSpanTransition, rect2);
                    }
                    else {
                        textPaint.getTextBounds(spanned.toString(), i, nextSpanTransition, rect2);
                    }
                    // Run widths add up, so runs 40 and 25 wide give right 65 with left still 0.
                    // Top and bottom start at 0 and take the extremes over all runs, so the result
                    // always spans the baseline.
                    rect.right += rect2.width();
                    rect.top = Math.min(rect.top, rect2.top);
                    rect.bottom = Math.max(rect.bottom, rect2.bottom);
                    i = nextSpanTransition;
                }
                o = rect;
            }
            else {
                o = new Rect();
                if (Build.VERSION.SDK_INT >= 29) {
                    TextBoundsApi29.getTextBounds(paint, charSequence, i, i2, (Rect) o);
                }
                else {
                    paint.getTextBounds(charSequence.toString(), i, i2, (Rect) o);
                }
            }
        }
        else {
            o = new Rect();
            if (Build.VERSION.SDK_INT >= 29) {
                TextBoundsApi29.getTextBounds(paint, charSequence, i, i2, (Rect) o);
            }
            else {
                paint.getTextBounds(charSequence.toString(), i, i2, (Rect) o);
            }
        }
        return (Rect) o;
    }

    public static void openAvatar(final FragmentActivity activity, final String str, final View view) {
        // Any web panel on the activity is hidden before the avatar screen opens.
        WebPanels.hide(activity, null);
        final Intent intent = new Intent(activity, AvatarActivity.class);
        intent.putExtra("args_url", str);
        // The given view is the shared element, matched by the transition name read from the
        // string resource.
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, activity.getString(2132018583)).toBundle());
    }
}
