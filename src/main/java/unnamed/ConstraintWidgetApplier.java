/*
 * Lays the referenced widgets out as a chain. Each builder is looked up through the shared finder
 * and reset first. Then the first widget's start and the last widget's end get anchors, and each
 * neighbouring pair is linked both ways. Margins and weights come from per-key lookups. Bias and
 * chain style are finally stored on the first widget only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class ConstraintWidgetApplier extends WidgetChain {
    @Override
    public final void apply() {
        // Target used when no explicit start or end anchor is set.
        Integer parent = 0;
        ArrayList<Object> references = this.references;
        // Every builder is reset in its own pass before any link is made.
        for(Object reference: references) {
            WidgetFinder finder = this.finder;
            ConstraintBuilder builder = finder.find(reference);
            builder.reset();
        }

        ConstraintBuilder previous = null;
        ConstraintBuilder first = null;
        for(Object reference: references) {
            WidgetFinder finder = this.finder;
            ConstraintBuilder current = finder.find(reference);
            // True only for the first reference. The start anchor is picked in the order
            // startToStart, startToEnd, leftToLeft, leftToRight, and otherwise the parent.
            if(first == null) {
                Object startToStart = this.startToStart;
                if(startToStart != null) {
                    current.setTopTarget(startToStart);
                    current.setMargin(this.startMargin).setGoneMargin(this.startGoneMargin);
                }
                else {
                    Object startToEnd = this.startToEnd;
                    if(startToEnd != null) {
                        // Pending constraint 6 is always set together with the startToEnd field.
                        // Value 7 is always paired with endToStart.
                        current.pendingConstraint = 6;
                        current.startToEnd = startToEnd;
                        current.setMargin(this.startMargin).setGoneMargin(this.startGoneMargin);
                    }
                    else {
                        Object leftToLeft = this.leftToLeft;
                        if(leftToLeft != null) {
                            current.setTopTarget(leftToLeft);
                            current.setMargin(this.leftMargin).setGoneMargin(this.leftGoneMargin);
                        }
                        else {
                            Object leftToRight = this.leftToRight;
                            if(leftToRight != null) {
                                current.pendingConstraint = 6;
                                current.startToEnd = leftToRight;
                                current.setMargin(this.leftMargin).setGoneMargin(this.leftGoneMargin);
                            }
                            else {
                                // When the parent is the anchor, margins are looked up by the
                                // widget's string form rather than taken from the fixed start
                                // fields.
                                String key = current.widget.toString();
                                current.setTopTarget(parent);
                                current.setMarginFloat(this.startMarginFor(key)).setGoneMarginFloat(this.startGoneMarginFor(key));
                            }
                        }
                    }
                }
                first = current;
            }

            // Link the previous widget's end to this one and this one's start back to it
            if(previous != null) {
                String previousKey = previous.widget.toString();
                String currentKey = current.widget.toString();
                Object currentWidget = current.widget;
                previous.pendingConstraint = 7;
                previous.endToStart = currentWidget;
                // For a chain A, B, C: at B, A ends at B and B starts at A. At C, B ends at C and
                // C starts at B. The earlier widget takes end margins for its own key and the
                // later one takes start margins.
                previous.setMarginFloat(this.endMarginFor(previousKey)).setGoneMarginFloat(this.endGoneMarginFor(previousKey));
                Object previousWidget = previous.widget;
                current.pendingConstraint = 6;
                current.startToEnd = previousWidget;
                current.setMarginFloat(this.startMarginFor(currentKey)).setGoneMarginFloat(this.startGoneMarginFor(currentKey));
            }

            // Weights are keyed by the reference's string form, not the widget's.
            String key = reference.toString();
            HashMap<String, Float> weights = this.weights;
            // A missing key yields -1, leaving the builder's weight untouched. A stored weight of
            // exactly -1 is ignored the same way.
            float weight = weights.containsKey(key) ? ((float)(((Float)weights.get(key)))) : -1.0f;
            if(weight != -1.0f) {
                current.weight = weight;
            }
            previous = current;
        }

        // previous now holds the last widget, and it is null only when there are no references.
        // Its end anchor is picked in the order endToStart, endToEnd, rightToLeft, rightToRight,
        // and otherwise the parent.
        if(previous != null) {
            Object endToStart = this.endToStart;
            if(endToStart != null) {
                previous.pendingConstraint = 7;
                previous.endToStart = endToStart;
                previous.setMargin(this.endMargin).setGoneMargin(this.endGoneMargin);
            }
            else {
                Object endToEnd = this.endToEnd;
                if(endToEnd != null) {
                    previous.setRightTarget(endToEnd);
                    previous.setMargin(this.endMargin).setGoneMargin(this.endGoneMargin);
                }
                else {
                    Object rightToLeft = this.rightToLeft;
                    if(rightToLeft != null) {
                        previous.pendingConstraint = 7;
                        previous.endToStart = rightToLeft;
                        previous.setMargin(this.rightMargin).setGoneMargin(this.rightGoneMargin);
                    }
                    else {
                        Object rightToRight = this.rightToRight;
                        if(rightToRight != null) {
                            previous.setRightTarget(rightToRight);
                            previous.setMargin(this.rightMargin).setGoneMargin(this.rightGoneMargin);
                        }
                        else {
                            String key = previous.widget.toString();
                            previous.setRightTarget(parent);
                            previous.setMarginFloat(this.endMarginFor(key)).setGoneMarginFloat(this.endGoneMarginFor(key));
                        }
                    }
                }
            }
        }

        if(first != null) {
            float bias = this.bias;
            // 0.5 counts as the default and is not written.
            if(bias != 0.5f) {
                first.bias = bias;
            }
            // Ordinals 0, 1 and 2 are copied to the first widget. Any other ordinal leaves its
            // chain style unchanged.
            int style = chainStyle.ordinal();
            if(style == 0) {
                first.chainStyle = 0;
                return;
            }
            if(style == 1) {
                first.chainStyle = 1;
                return;
            }
            if(style != 2) {
                return;
            }
            first.chainStyle = 2;
        }
    }

    public ConstraintWidgetApplier(WidgetFinder finder, int type) {
        super(finder, type);
    }
}
