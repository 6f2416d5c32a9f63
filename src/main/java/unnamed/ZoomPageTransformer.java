/*
 * Page transformer that scales each page from 0.85 beyond one page away to 1.0 when centred,
 * shifting the horizontal pivot with position.
 */
package unnamed;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2.PageTransformer;

public final class ZoomPageTransformer implements PageTransformer {
    @Override
    public final void transformPage(View view, float f) {
        float f2;
        float f3;
        int width = view.getWidth();
        view.setPivotY(view.getHeight() >> 1);
        view.setPivotX(width >> 1);
        if (f < -1.0f) {
            view.setScaleX(0.85f);
            view.setScaleY(0.85f);
            view.setPivotX(width);
            return;
        }
        if (f <= 1.0f) {
            if (f < 0.0f) {
                // From -1 to 0 the scale climbs linearly to about 1 while the pivot slides from
                // the right edge to centre; f = -0.5 gives 0.925 and 0.75 × width.
                float f4 = (1.0f + f) * 0.14999998f;
                float f5 = f4 + 0.85f;
                view.setScaleX(f5);
                view.setScaleY(f5);
                f3 = width;
                f2 = (0.5f - (0.5f * f)) * f3;
            } else {
                // Mirror image for 0 to 1: f = 0.5 gives 0.925 with the pivot at 0.25 × width.
                float f6 = 1.0f - f;
                float f7 = (0.14999998f * f6) + 0.85f;
                view.setScaleX(f7);
                view.setScaleY(f7);
                f3 = width;
                f2 = f6 * 0.5f * f3;
            }
            view.setPivotX(f2);
            return;
        }
        view.setPivotX(0.0f);
        view.setScaleX(0.85f);
        view.setScaleY(0.85f);
    }
}
