/*
 * Constrains every referenced widget between this helper's anchors on one axis. For each key in
 * references, it fetches that widget's ConstraintBuilder from the state and clears that axis. It
 * then attaches the near side and the far side, each falling back through two anchor fields to the
 * parent key 0. Last, it copies bias unless bias is 0.5.
 */
package unnamed;

import java.util.ArrayList;

public final class TextKeyframeApplier extends HelperConstraint {
    /**
     * Bias given to every reference; a value of 0.5 means no bias is written.
     */
    public float bias;
    public final byte kind;

    public TextKeyframeApplier(WidgetFinder widgetFinder, int type, byte kind) {
        super(widgetFinder, type);
        this.kind = kind;
    }

    @Override
    public final void apply() {
        byte kind = this.kind;
        WidgetFinder finder = this.state;
        ArrayList references = this.references;
        // kind 0 aligns the references horizontally, any other kind vertically
        switch (kind) {
            case 0: {
                // Key used for the parent when neither anchor for a side is set.
                Integer parent = 0;
                for (Object key : references) {
                    ConstraintBuilder builder = finder.constraints(key);
                    builder.clearHorizontal();
                    Object target = this.startToStart;
                    if (target != null) {
                        builder.connectStartToStart(target);
                    } else {
                        Object startTarget = this.startToEnd;
                        if (startTarget != null) {
                            // This branch writes lastConstraint and startToEnd directly instead of
                            // calling a connect method.
                            builder.lastConstraint = 6;
                            builder.startToEnd = startTarget;
                        } else {
                            builder.connectStartToStart(parent);
                        }
                    }
                    Object endTarget = this.endToStart;
                    if (endTarget != null) {
                        builder.lastConstraint = 7;
                        builder.endToStart = endTarget;
                    } else {
                        Object otherEndTarget = this.endToEnd;
                        if (otherEndTarget != null) {
                            builder.connectEndToEnd(otherEndTarget);
                        } else {
                            builder.connectEndToEnd(parent);
                        }
                    }
                    float bias = this.bias;
                    // Example: bias 0.3 with no anchor set connects each reference's start and end
                    // to key 0 and sets horizontalBias to 0.3. Bias 0.5 leaves the builder's
                    // horizontalBias untouched.
                    if (bias != 0.5f) {
                        builder.horizontalBias = bias;
                    }
                }
                return;
            }
            default: {
                Integer parent = 0;
                for (Object key : references) {
                    ConstraintBuilder builder = finder.constraints(key);
                    // The vertical branch mirrors the horizontal one. Top prefers topToTop, then
                    // topToBottom, then the parent; bottom prefers bottomToTop, then
                    // bottomToBottom, then the parent.
                    builder.clearVertical();
                    Object target = this.topToTop;
                    if (target != null) {
                        builder.connectTopToTop(target);
                    } else {
                        Object topTarget = this.topToBottom;
                        if (topTarget != null) {
                            builder.lastConstraint = 10;
                            builder.topToBottom = topTarget;
                        } else {
                            builder.connectTopToTop(parent);
                        }
                    }
                    Object bottomTarget = this.bottomToTop;
                    if (bottomTarget != null) {
                        // bottomToTop, like topToBottom above, is stored directly with its
                        // lastConstraint code rather than through a connect call.
                        builder.lastConstraint = 12;
                        builder.bottomToTop = bottomTarget;
                    } else {
                        Object otherBottomTarget = this.bottomToBottom;
                        if (otherBottomTarget != null) {
                            builder.connectBottomToBottom(otherBottomTarget);
                        } else {
                            builder.connectBottomToBottom(parent);
                        }
                    }
                    float bias = this.bias;
                    if (bias != 0.5f) {
                        builder.verticalBias = bias;
                    }
                }
                return;
            }
        }
    }
}
