/*
 * Draws debug lines over a RecyclerView whose layout manager is a CarouselLayoutManager, one line
 * for each entry in items. Each onDraw pass reloads the stroke width from a dimension resource and
 * recomputes the paint color. It then picks the line direction from the layout manager's
 * orientation and spans the parent extent reported by its orientationHelper. Every access to the
 * layout manager casts it to CarouselLayoutManager, so any other layout manager fails with a
 * ClassCastException.
 */
package unnamed;

import one.mixin.android.R;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselLineDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fixed at construction as an unmodifiable list, so callers cannot add entries through this
     * field.
     */
    public final List<CarouselItem> items;
    public final Paint linePaint = new Paint();


    /**
     * onDraw replaces the stroke width and color set here before it draws any line.
     */
    public CarouselLineDecoration() {
        items = Collections.unmodifiableList(new ArrayList<>());
        linePaint.setStrokeWidth(5.0f);
        linePaint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // getDimension returns the resource value already converted to pixels.
        float lineWidth =
            parent.getResources().getDimension(R.dimen.mtrl_carousel_debug_keyline_width);
        this.linePaint.setStrokeWidth(lineWidth);
        for (CarouselItem item : this.items) {
            // Blend weights are fixed, so every line gets the same opaque magenta.
            float weight = 1.0f - 0.0f;
            float full = 255.0f * weight;
            float none = 0.0f * 0.0f;
            // With weight 1.0 this traces as full = 255 and none = 0, so alpha, red and blue come
            // out as 255 and green as 0.
            int alpha = (int) (255.0f * 0.0f + full);
            linePaint.setColor(Color.argb(alpha, (int) (full + none), (int) (0.0f * weight + none), alpha));
            // The boolean from isHorizontal() chooses between a vertical line at x = 0 and a horizontal line
            // at y = 0.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                // In a horizontal carousel the line is vertical and runs from the parent's top to
                // its bottom.
                float top = ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentTop();
                float bottom = ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentBottom();
                c.drawLine(0.0f, top, 0.0f, bottom, this.linePaint);
            } else {
                float left = ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentLeft();
                float right = ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentRight();
                c.drawLine(left, 0.0f, right, 0.0f, this.linePaint);
            }
        }
    }
}
