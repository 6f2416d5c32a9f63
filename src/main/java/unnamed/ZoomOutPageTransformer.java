/*
 * Scales ViewPager2 pages between 0.85 and 1 according to their distance from the centre position.
 * The pivot moves so that pages shrink toward the neighbouring edge.
 */
package unnamed;

import android.view.View;

public final class ZoomOutPageTransformer implements androidx.viewpager2.widget.ViewPager2.PageTransformer
{
    @Override
    public final void transformPage(final View view, final float n) {
        final int width = view.getWidth();
        view.setPivotY((float)(view.getHeight() >> 1));
        view.setPivotX((float)(width >> 1));
        // Pages beyond one position away sit at the minimum scale. Pages to the left pivot on
        // their right edge, and pages to the right pivot on their left edge.
        if (n < -1.0f) {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.setPivotX((float)width);
        }
        else if (n <= 1.0f) {
            if (n < 0.0f) {
                // Example: position -0.5 gives a scale of 0.5 × 0.15 + 0.85 = 0.925 and a pivot at
                // 0.75 of the width.
                final float n2 = (n + 1.0f) * 0.14999998f + 0.85f;
                view.setScaleX(n2);
                view.setScaleY(n2);
                view.setPivotX((-n * 0.5f + 0.5f) * width);
            }
            else {
                final float n3 = 1.0f - n;
                final float n4 = 0.14999998f * n3 + 0.85f;
                view.setScaleX(n4);
                view.setScaleY(n4);
                view.setPivotX(n3 * 0.5f * width);
            }
        }
        else {
            view.setPivotX(0.0f);
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
        }
    }
}
