/*
 * Base for notification styles. Subclasses implement makeSummary. addCompatExtras writes the
 * summary text when mSummaryAdded is set, and a template name when getCompatTemplate returns one.
 */
package unnamed;

import android.os.Bundle;

/**
 * Provides additional styling options for notifications.
 */
public abstract class Style {
    public boolean mSummaryAdded = false;
    public Object mSummaryText;
    public Object mBuilder;

    public abstract void makeSummary(androidx.core.app.NotificationBuilderWithBuilderAccessor state);

    public Style() {
    }

    public Style(androidx.core.app.NotificationCompat.Builder builder) {
        mSummaryText = new PaintHolder();
        mBuilder = builder;
    }

    public void addCompatExtras(Bundle bundle) {
        if (mSummaryAdded) {
            // mSummaryText is cast to CharSequence here, so it must hold one whenever
            // mSummaryAdded is true.
            bundle.putCharSequence("android.summaryText", (CharSequence) mSummaryText);
        }
        String template = getCompatTemplate();
        if (template != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", template);
        }
    }

    /**
     * Returning null means no template extra is written; subclasses override this to add one.
     */
    public String getCompatTemplate() {
        return null;
    }
}
