/*
 * Lays out children left to right in rows and starts a new row when the next child would pass the
 * available width, unless single-line mode is set. onMeasure walks the children to find the
 * rightmost child edge and the total height, then reports a size that fits the measure specs.
 * onLayout repeats the walk with the final width, places each child, counts rows in rowCount and
 * stores each child's row index in a view tag. Item spacing separates children within a row and
 * line spacing separates rows. The setters only store values and do not request a new layout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

public abstract class FlowLayout extends ViewGroup {

    public int lineSpacing;
    public int itemSpacing;
    public boolean singleLine;
    /**
     * Row count from the last layout pass, zero when there are no children.
     */
    public int rowCount;

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // Layout direction 1 is RTL. Then start and end padding swap, and x positions are mirrored
        // below.
        boolean isRtl = this.getLayoutDirection() == 1;

        int paddingStart;
        int paddingEnd;
        if (isRtl) {
            paddingStart = this.getPaddingRight();
            paddingEnd = this.getPaddingLeft();
        } else {
            paddingStart = this.getPaddingLeft();
            paddingEnd = this.getPaddingRight();
        }

        // childBottom is the bottom of the last placed child. A wrap therefore starts the next row
        // that far down plus the line spacing.
        int childBottom = this.getPaddingTop();
        int itemLeft = paddingStart;
        int itemTop = childBottom;

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            // Gone children (visibility 8) get row tag -1 and take no space.
            if (child.getVisibility() == 8) {
                child.setTag(2131363596, -1);
            } else {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int marginStart;
                int marginEnd;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)lp;
                    marginStart = margin.getMarginStart();
                    marginEnd = margin.getMarginEnd();
                } else {
                    marginEnd = 0;
                    marginStart = 0;
                }

                int startX = itemLeft + marginStart;
                int endX = child.getMeasuredWidth() + startX;
                int width = r - l;
                // A child wraps when its end passes the width minus end padding. Example: width
                // 300, end padding 16, a child that would end at 290 passes 284 and moves to a new
                // row.
                if (!this.singleLine && endX > width - paddingEnd) {
                    // wrap onto a new row
                    endX = child.getMeasuredWidth() + (paddingStart + marginStart);
                    itemTop = childBottom + this.lineSpacing;
                    ++this.rowCount;
                    itemLeft = paddingStart;
                }

                // The row index is zero-based.
                child.setTag(2131363596, this.rowCount - 1);
                childBottom = child.getMeasuredHeight() + itemTop;
                // Example: width 300, itemLeft 16, no margins and a child 100 wide. LTR places it
                // from 16 to 116, and RTL mirrors that to 184 to 284.
                if (isRtl) {
                    child.layout(width - endX, itemTop, width - itemLeft - marginStart, childBottom);
                } else {
                    child.layout(itemLeft + marginStart, itemTop, endX, childBottom);
                }

                int margins = marginStart + marginEnd;
                // The advance includes both margins and the item spacing. After a wrap, itemLeft
                // restarts at the start padding, so no spacing comes before the first child of a
                // row.
                itemLeft += child.getMeasuredWidth() + margins + this.itemSpacing;
            }
        }
    }

    /**
     * The width estimate comes from the rightmost child edge and the height from the last child's
     * bottom. Then EXACTLY keeps the given size, AT_MOST takes the smaller of the estimate and the
     * limit, and UNSPECIFIED takes the estimate.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY. Under UNSPECIFIED
        // the limit becomes Integer.MAX_VALUE, so rows never wrap while measuring.
        int contentWidth = widthMode != Integer.MIN_VALUE && widthMode != 1073741824 ? Integer.MAX_VALUE : maxWidth;

        int x = this.getPaddingLeft();
        int bottom = this.getPaddingTop();
        int maxRight = contentWidth - this.getPaddingRight();
        int y = bottom;
        int maxChildRight = 0;

        for (int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                // measureChild takes this view's padding into account but not the child's margins.
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int marginLeft;
                int marginRight;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)lp;
                    marginLeft = margin.leftMargin;
                    marginRight = margin.rightMargin;
                } else {
                    marginRight = 0;
                    marginLeft = 0;
                }

                int childLeft = x + marginLeft;
                // Unlike onLayout, this pass uses left and right margins and left padding whatever
                // the layout direction.
                if (child.getMeasuredWidth() + childLeft > maxRight && !this.singleLine) {
                    x = this.getPaddingLeft();
                    y = bottom + this.lineSpacing;
                }

                int childStart = x + marginLeft;
                int childRight = child.getMeasuredWidth() + childStart;
                bottom = child.getMeasuredHeight() + y;
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }

                int margins = marginLeft + marginRight;
                x = child.getMeasuredWidth() + margins + this.itemSpacing + x;
                // The right margin is added to the extent only when the last child is visible.
                if (i == this.getChildCount() - 1) {
                    maxChildRight += marginRight;
                }
            }
        }

        int estimateContentWidth = this.getPaddingRight() + maxChildRight;
        int estimateContentHeight = this.getPaddingBottom() + bottom;
        if (widthMode != Integer.MIN_VALUE) {
            if (widthMode != 1073741824) {
                maxWidth = estimateContentWidth;
            }
        } else {
            maxWidth = Math.min(estimateContentWidth, maxWidth);
        }

        if (heightMode != Integer.MIN_VALUE) {
            if (heightMode != 1073741824) {
                heightSize = estimateContentHeight;
            }
        } else {
            heightSize = Math.min(estimateContentHeight, heightSize);
        }
        this.setMeasuredDimension(maxWidth, heightSize);
    }

    public void setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
    }

    public void setLineSpacing(int spacing) {
        this.lineSpacing = spacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
