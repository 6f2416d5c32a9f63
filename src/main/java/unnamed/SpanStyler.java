/*
 * Lays out the referenced widgets as one chain by linking their constraint builders, which are
 * looked up through the finder by id. A first pass resets each builder's vertical defaults, and a
 * second pass links the builders in list order. The first builder becomes the head and gets the
 * head constraint and the chain settings; each later one is tied both ways to the one before it;
 * the last gets the tail constraint. With an empty reference list nothing is linked and no chain
 * settings are applied, and a single id is both head and tail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class SpanStyler extends ChainHelper {
    @Override
    public final void apply() {
        Integer defaultTarget = 0;
        ArrayList referencedIds = this.mRef;
        ConstraintBuilder constraintBuilder = null;
        ConstraintBuilder constraintBuilder2 = null;
        // Defaults are applied to every widget in a pass of their own, before any link is made.
        for (Object id : referencedIds) {
            this.finder.find(id).applyVerticalDefaults();
        }
        for (Object id2 : referencedIds) {
            ConstraintBuilder currentBuilder = this.finder.find(id2);
            // Head case, run once: a bottom target wins, else a top target, else the default
            // target 0 with margins looked up by the widget's name.
            if (constraintBuilder2 == null) {
                Object bottomTarget = this.bottomTarget;
                if (bottomTarget != null) {
                    currentBuilder.setBottomTarget(bottomTarget);
                    currentBuilder.setMargin(this.margin).setGoneMargin(this.goneMargin);
                } else {
                    Object topTarget = this.topTarget;
                    if (topTarget != null) {
                        // 10 and 12 are the constraint kind codes stored with a link target
                        currentBuilder.lastConstraint = 10;
                        currentBuilder.beforeTarget = topTarget;
                        currentBuilder.setMargin(this.margin).setGoneMargin(this.goneMargin);
                    } else {
                        String number = currentBuilder.widget.toString();
                        currentBuilder.setBottomTarget(defaultTarget);
                        currentBuilder.setMarginFloat(this.horizontalMargin(number)).setGoneMarginFloat(this.horizontalGoneMargin(number));
                    }
                }
                constraintBuilder2 = currentBuilder;
            }

            // For references A, B, C: at B, A's afterTarget becomes B's widget and B's
            // beforeTarget becomes A's widget. At C, the same is done for B and C.
            if (constraintBuilder != null) {
                String anchorType = constraintBuilder.widget.toString();
                String id3 = currentBuilder.widget.toString();
                Object constraintWidget = currentBuilder.widget;
                constraintBuilder.lastConstraint = 12;
                constraintBuilder.afterTarget = constraintWidget;
                constraintBuilder.setMarginFloat(this.verticalMargin(anchorType)).setGoneMarginFloat(this.verticalGoneMargin(anchorType));
                Object constraintWidget2 = constraintBuilder.widget;
                currentBuilder.lastConstraint = 10;
                currentBuilder.beforeTarget = constraintWidget2;
                currentBuilder.setMarginFloat(this.horizontalMargin(id3)).setGoneMarginFloat(this.horizontalGoneMargin(id3));
            }

            String stringId = id2.toString();
            HashMap<String, Float> biases = this.biases;
            // A bias of -1 means no entry, so a stored bias of exactly -1 is treated as absent.
            float bias = biases.containsKey(stringId) ? (Float)biases.get(stringId) : -1.0F;
            if (bias != -1.0F) {
                currentBuilder.bias = bias;
            }

            constraintBuilder = currentBuilder;
        }

        // Tail on the last builder: the end target comes first, else the start target, else the
        // default target 0.
        if (constraintBuilder != null) {
            Object endTarget = this.endTarget;
            if (endTarget != null) {
                constraintBuilder.lastConstraint = 12;
                constraintBuilder.afterTarget = endTarget;
                constraintBuilder.setMargin(this.endMargin).setGoneMargin(this.endGoneMargin);
            } else {
                Object startTarget = this.startTarget;
                if (startTarget != null) {
                    constraintBuilder.setLeftTarget(startTarget);
                    constraintBuilder.setMargin(this.endMargin).setGoneMargin(this.endGoneMargin);
                } else {
                    String number = constraintBuilder.widget.toString();
                    constraintBuilder.setLeftTarget(defaultTarget);
                    constraintBuilder.setMarginFloat(this.verticalMargin(number)).setGoneMarginFloat(this.verticalGoneMargin(number));
                }
            }
        }

        if (constraintBuilder2 != null) {
            float chainBias = this.chainBias;
            // A bias of 0.5 is left unset, so the head keeps whatever chain bias it already holds.
            if (chainBias != 0.5F) {
                constraintBuilder2.chainBias = chainBias;
            }

            // Chain styles with ordinals 0 to 2 map to the same chain mode number; any later style
            // leaves the mode unchanged.
            int ordinal = this.chainStyle.ordinal();
            if (ordinal == 0) {
                constraintBuilder2.chainMode = 0;
                return;
            }
            if (ordinal == 1) {
                constraintBuilder2.chainMode = 1;
                return;
            }
            if (ordinal == 2) {
                constraintBuilder2.chainMode = 2;
                return;
            }
        }

    }

    public SpanStyler(WidgetFinder finder, int n) {
        super(finder, n);
    }
}
