/*
 * Accessibility delegate whose behavior is chosen by a type byte. Codes 0 and 2 clear the node's
 * description, 1 marks it not scrollable, and any other code except 3 hides the node from
 * accessibility users. Code 3 makes a NestedScrollView report itself as a ScrollView, with its
 * scroll position, the scroll actions it can take and page-by-page scrolling. Every branch first
 * lets the wrapped delegate fill in the event or node, then adjusts it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * For code 3 the view passed in must be a NestedScrollView, or the casts below throw
     * ClassCastException.
     */
    public final byte type;

    public ScrollViewAccessibilityDelegate(byte b) {
        super();
        this.type = b;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // Scrollable only when the content extends past the viewport, that is, when the
                // scroll range is positive.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                // The maximum vertical scroll is the full range, so a reader can place scrollY
                // within it.
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                break;
            default:
                    super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        switch (this.type) {
            case 0:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setDescription(null);
                break;
            case 1:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setScrollable(false);
                break;
            case 2:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                nodeInfo.setDescription(null);
                break;
            case 3:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                nodeInfo.setClassName(ScrollView.class.getName());
                // A disabled view, or one with nothing to scroll, still gets the ScrollView class
                // name but gets no scroll actions here.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        nodeInfo.setScrollable(true);
                        // Backward and up are offered only when the view is not at the top,
                        // forward and down only when it is not at the bottom. At scrollY 0 with
                        // range 500, only forward and down are added; in the middle, both pairs
                        // are.
                        if (nestedScrollView.getScrollY() > 0) {
                            nodeInfo.addAction(NodeAction.SCROLL_BACKWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_UP);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            nodeInfo.addAction(NodeAction.SCROLL_FORWARD);
                            nodeInfo.addAction(NodeAction.SCROLL_DOWN);
                        }
                    }
                }
                break;
            default:
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                // Hides the node itself from accessibility services.
                accessibilityNodeInfo.setVisibleToUser(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.type) {
            case 3:
                // The wrapped delegate gets the first chance; if it handled the action, true is
                // returned without scrolling here.
                if (!super.performAccessibilityAction(view, action, bundle)) {
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    if (nestedScrollView.isEnabled()) {
                        int height = nestedScrollView.getHeight();
                        Rect rect = new Rect();
                        // When the view is untransformed and partly on screen, the visible part's
                        // height replaces the full height, so a page is only what the user can
                        // actually see.
                        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                            height = rect.height();
                        }
                        if(action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD){
                            if(action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD || action == android.R.id.accessibilityActionScrollUp){
                                // One page is the height minus top and bottom padding. From
                                // scrollY 700, with height 600 and padding 50 on each side, the
                                // page is 500 and the target is 200, clamped at 0.
                                int availableHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                                int i = Math.max(nestedScrollView.getScrollY() - availableHeight, 0);
                                // At the top the target equals scrollY, so false reports that the
                                // action was not performed.
                                if(i != nestedScrollView.getScrollY()){
                                    nestedScrollView.u(0 - nestedScrollView.getScrollX(), i - nestedScrollView.getScrollY(), true);
                                    return true;
                                }else{
                                    return false;
                                }
                            }
                            // Any action other than the four scroll actions is not handled.
                            if(action != android.R.id.accessibilityActionScrollDown){
                                return false;
                            }
                        }
                        // Scroll forward or down by one visible page.
                        int availableHeight = height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                        // The target is clamped to the scroll range: from 200, with a 500 page and
                        // a range of 600, it moves to 600, not 700.
                        int i = Math.min(nestedScrollView.getScrollY() + availableHeight, nestedScrollView.getScrollRange());
                        if(i != nestedScrollView.getScrollY()){
                            nestedScrollView.u(0 - nestedScrollView.getScrollX(), i - nestedScrollView.getScrollY(), true);
                            return true;
                        }else{
                            return false;
                        }
                    }else{
                        return false;
                    }
                }else{
                    return true;
                }
            default:
                // Other codes only pass the action to the wrapped delegate.
                return super.performAccessibilityAction(view, action, bundle);
        }
    }
}
