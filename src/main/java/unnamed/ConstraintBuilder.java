/*
 * Collects one widget's layout settings: anchor targets, margins and gone margins, bias, chain
 * style, weights, transform values, visibility and custom attributes. apply() then copies them
 * onto a LayoutWidget. The widget comes from setHolder or is created lazily by getHolder, and
 * apply does nothing until one exists. constraintType records the code of the last set call, so
 * setMargin, setGoneMargin and reset act on that side only, while 0 makes them act on every side.
 * Targets may be ConstraintBuilder instances or keys into owner.references; apply resolves them
 * before connecting anchors.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public class ConstraintBuilder implements Binding {
    /**
     * Returned by getKey as this builder's identity.
     */
    public Object refId;
    public float circleAngle;
    public float circleRadius;
    /**
     * Becomes the widget's companion whenever a widget is created by getHolder or attached by
     * setHolder.
     */
    public MeasurableChild measurable;
    public LayoutWidget constraintWidget;
    public Applicable applicable = null;
    /**
     * Chain styles of 0 mean unset: apply leaves the widget's existing chain style alone.
     */
    public byte horizontalStyle = 0;
    public byte verticalStyle = 0;
    /**
     * -1 means unset for both weights: apply only writes a weight that differs from -1.
     */
    public float horizontalWeight = -1.0F;
    public float verticalWeight = -1.0F;
    public float horizontalBias = 0.5F;
    public float verticalBias = 0.5F;
    public int leftMargin = 0;
    public int rightMargin = 0;
    public int startMargin = 0;
    public int endMargin = 0;
    public int topMargin = 0;
    public int bottomMargin = 0;
    public int leftGoneMargin = 0;
    public int rightGoneMargin = 0;
    public int startGoneMargin = 0;
    public int endGoneMargin = 0;
    public int topGoneMargin = 0;
    public int bottomGoneMargin = 0;
    public int baselineMargin = 0;
    public int baselineGoneMargin = 0;
    /**
     * Transform values start as NaN and are copied onto the widget's frame as they are, NaN
     * included.
     */
    public float pivotX = Float.NaN;
    public float pivotY = Float.NaN;
    public float rotationX = Float.NaN;
    public float rotationY = Float.NaN;
    public float rotationZ = Float.NaN;
    public float translationX = Float.NaN;
    public float translationY = Float.NaN;
    public float translationZ = Float.NaN;
    public float alpha = Float.NaN;
    public float scaleX = Float.NaN;
    public float scaleY = Float.NaN;
    public byte visibility = 0;
    /**
     * Each target holds a ConstraintBuilder or a key to look up in owner.references; apply
     * overwrites the field with the resolved object.
     */
    public Object leftToLeft = null;
    public Object leftToRight = null;
    public Object rightToLeft = null;
    public Object rightToRight = null;
    public Object startToStart = null;
    public Object startToEnd = null;
    public Object endToStart = null;
    public Object endToEnd = null;
    public Object topToTop = null;
    public Object topToBottom = null;
    /**
     * The two baseline-side targets are typed as builders and are never passed through
     * resolveTarget.
     */
    public ConstraintBuilder topToBaseline = null;
    public Object bottomToTop = null;
    public Object bottomToBottom = null;
    public ConstraintBuilder bottomToBaseline = null;
    public Object baselineToBaseline = null;
    public Object baselineToTop = null;
    public Object baselineToBottom = null;
    /**
     * Not resolved by apply, so it connects only if it already holds a Binding.
     */
    public Object circularConstraint = null;
    /**
     * Code of the constraint set most recently, used to choose the side that margin and reset
     * calls change; 0 means no current side.
     */
    public int constraintType = 0;
    public WidgetDimension horizontalDimension;
    public WidgetDimension verticalDimension;
    /**
     * Attribute name to value; apply merges these into the widget frame's customAttributes.
     */
    public final HashMap customIntegers;
    public final HashMap customFloats;
    /**
     * Supplies the reference lookup for target keys and the dimension conversion for float
     * margins.
     */
    public final WidgetFinder owner;

    public ConstraintBuilder(WidgetFinder owner) {
        String defaultType;
        // Both dimensions start with the same default type and the same default initial value.
        WidgetDimension horizontal = new WidgetDimension(defaultType = WidgetDimension.DEFAULT_TYPE);
        String initialValue = (String) (horizontal.initialValue = WidgetDimension.DEFAULT_VALUE);
        horizontalDimension = horizontal;
        WidgetDimension vertical = new WidgetDimension(defaultType);
        vertical.initialValue = initialValue;
        verticalDimension = vertical;
        customIntegers = new HashMap<>();
        customFloats = new HashMap<>();
        this.owner = owner;
    }

    @Override
    public LayoutWidget getHolder() {
        LayoutWidget widget = this.constraintWidget;
        if (widget == null) {
            // The widget is built from the dimension behaviours as they are at this moment; later
            // dimension changes reach it only through applyTo in apply.
            widget = new LayoutWidget(horizontalDimension.behaviour, verticalDimension.behaviour);
            this.constraintWidget = widget;
            widget.companion = measurable;
        }
        return widget;
    }

    @Override
    public void apply() {
        if (this.constraintWidget != null) {
            Applicable applicable = this.applicable;
            if (applicable != null) {
                applicable.apply();
            }
            horizontalDimension.applyTo(this.constraintWidget, 0);
            verticalDimension.applyTo(this.constraintWidget, 1);
            // Targets must be resolved first, because applyConnection only connects objects that
            // are Bindings.
            leftToLeft = resolveTarget(leftToLeft);
            leftToRight = resolveTarget(leftToRight);
            rightToLeft = resolveTarget(rightToLeft);
            rightToRight = resolveTarget(rightToRight);
            startToStart = resolveTarget(startToStart);
            startToEnd = resolveTarget(startToEnd);
            endToStart = resolveTarget(endToStart);
            endToEnd = resolveTarget(endToEnd);
            topToTop = resolveTarget(topToTop);
            topToBottom = resolveTarget(topToBottom);
            bottomToTop = resolveTarget(bottomToTop);
            bottomToBottom = resolveTarget(bottomToBottom);
            baselineToBaseline = resolveTarget(baselineToBaseline);
            baselineToTop = resolveTarget(baselineToTop);
            baselineToBottom = resolveTarget(baselineToBottom);
            // Each target is passed with its constraint code; applyConnection turns the code into
            // the case that picks the anchors and margin fields.
            applyConnection(this.constraintWidget, leftToLeft, 1);
            applyConnection(this.constraintWidget, leftToRight, 2);
            applyConnection(this.constraintWidget, rightToLeft, 3);
            applyConnection(this.constraintWidget, rightToRight, 4);
            applyConnection(this.constraintWidget, startToStart, 5);
            applyConnection(this.constraintWidget, startToEnd, 6);
            applyConnection(this.constraintWidget, endToStart, 7);
            applyConnection(this.constraintWidget, endToEnd, 8);
            applyConnection(this.constraintWidget, topToTop, 9);
            applyConnection(this.constraintWidget, topToBottom, 10);
            applyConnection(this.constraintWidget, topToBaseline, 11);
            applyConnection(this.constraintWidget, bottomToTop, 12);
            applyConnection(this.constraintWidget, bottomToBottom, 13);
            applyConnection(this.constraintWidget, bottomToBaseline, 14);
            applyConnection(this.constraintWidget, baselineToBaseline, 15);
            applyConnection(this.constraintWidget, baselineToTop, 16);
            applyConnection(this.constraintWidget, baselineToBottom, 17);
            applyConnection(this.constraintWidget, circularConstraint, 20);
            byte horizontalStyle = this.horizontalStyle;
            // Only a non-zero style overrides the widget's chain style.
            if (horizontalStyle != 0) {
                this.constraintWidget.horizontalChainStyle = horizontalStyle;
            }
            byte verticalStyle = this.verticalStyle;
            if (verticalStyle != 0) {
                this.constraintWidget.verticalChainStyle = verticalStyle;
            }
            float horizontalWeight = this.horizontalWeight;
            if (horizontalWeight != -1.0F) {
                this.constraintWidget.weights[0] = horizontalWeight;
            }
            float verticalWeight = this.verticalWeight;
            if (verticalWeight != -1.0F) {
                this.constraintWidget.weights[1] = verticalWeight;
            }
            LayoutWidget widget = this.constraintWidget;
            // Biases are always written, so an untouched builder resets the widget to 0.5 on both
            // axes.
            widget.horizontalBias = horizontalBias;
            widget.verticalBias = verticalBias;
            FrameState state = widget.frame;
            state.pivotX = pivotX;
            state.pivotY = pivotY;
            state.rotationX = rotationX;
            state.rotationY = rotationY;
            state.rotationZ = rotationZ;
            state.translationX = translationX;
            state.translationY = translationY;
            state.translationZ = translationZ;
            state.scaleX = scaleX;
            state.scaleY = scaleY;
            state.alpha = alpha;
            // Visibility is written to both the widget and its frame so the two agree.
            widget.visibility = state.visibility = visibility;
            HashMap customIntegers = this.customIntegers;
            for (String s : (Set<String>) customIntegers.keySet()) {
                Integer num = (Integer) customIntegers.get(s);
                FrameState state1 = this.constraintWidget.frame;
                int iIntValue = num;
                HashMap map = state1.customAttributes;
                // An existing entry is updated in place and keeps its type code and other slot;
                // only missing names get a new holder.
                if (map.containsKey(s)) {
                    ((TypedValue3) map.get(s)).intValue = iIntValue;
                    continue;
                }
                TypedValue3 variable = new TypedValue3();
                variable.floatValue = Float.NaN;
                variable.name = s;
                // New integer entries get type code 902 and a NaN float slot.
                variable.typeCode = 902;
                variable.intValue = iIntValue;
                map.put(s, variable);
            }
            HashMap customFloats = this.customFloats;
            for (String s2 : (Set<String>) customFloats.keySet()) {
                float f = (Float) customFloats.get(s2);
                HashMap map2 = this.constraintWidget.frame.customAttributes;
                if (map2.containsKey(s2)) {
                    ((TypedValue3) map2.get(s2)).floatValue = f;
                    continue;
                }
                TypedValue3 variable2 = new TypedValue3();
                variable2.intValue = Integer.MIN_VALUE;
                variable2.name = s2;
                // New float entries get type code 901 and Integer.MIN_VALUE in the int slot.
                variable2.typeCode = 901;
                variable2.floatValue = f;
                map2.put(s2, variable2);
            }
        }
    }

    @Override
    public final void setHolder(LayoutWidget value) {
        // A null widget is ignored, leaving any earlier widget and companion link in place.
        if (value == null) {
            return;
        }
        this.constraintWidget = value;
        value.companion = measurable;
    }

    @Override
    public final Applicable getScope() {
        return applicable;
    }

    public final void applyConnection(LayoutWidget constraintWidget, Object target1, int by) {
        // A null target, or a key that did not resolve to a Binding, makes this call connect
        // nothing.
        LayoutWidget target = target1 instanceof Binding ? ((Binding) target1).getHolder() : null;
        if (target != null) {
            int mapped = ConstraintTypeSwitch.MAPPING[IntEnums.ordinal(by)];
            // index of the 1-based constraint type code
            int index = IntEnums.ordinal(by);
            // Circular case (code 20 from apply): the radius is truncated to int, so 12.7 gives
            // 12, and the angle is written only after the connection is made.
            if (index == 19) {
                float angle = this.circleAngle;
                constraintWidget.immediateConnect(7, 7, (int) circleRadius, 0, target);
                constraintWidget.circleAngle = angle;
                return;
            }
            switch (index) {
                case 0:
                    // Left uses anchor 2 and right uses anchor 4 on both widgets; each side takes
                    // its own margin and gone margin.
                    constraintWidget.getAnchor(2).connect(target.getAnchor(2), leftMargin, leftGoneMargin, false);
                    return;
                case 1:
                    constraintWidget.getAnchor(2).connect(target.getAnchor(4), leftMargin, leftGoneMargin, false);
                    return;
                case 2:
                    constraintWidget.getAnchor(4).connect(target.getAnchor(2), rightMargin, rightGoneMargin, false);
                    return;
                case 3:
                    constraintWidget.getAnchor(4).connect(target.getAnchor(4), rightMargin, rightGoneMargin, false);
                    return;
                case 4:
                    // Start shares anchor 2 with left and end shares anchor 4 with right, but each
                    // reads its own start or end margin fields.
                    constraintWidget.getAnchor(2).connect(target.getAnchor(2), startMargin, startGoneMargin, false);
                    return;
                case 5:
                    constraintWidget.getAnchor(2).connect(target.getAnchor(4), startMargin, startGoneMargin, false);
                    return;
                case 6:
                    constraintWidget.getAnchor(4).connect(target.getAnchor(2), endMargin, endGoneMargin, false);
                    return;
                case 7:
                    constraintWidget.getAnchor(4).connect(target.getAnchor(4), endMargin, endGoneMargin, false);
                    return;
                case 8:
                    constraintWidget.getAnchor(3).connect(target.getAnchor(3), topMargin, topGoneMargin, false);
                    return;
                case 9:
                    constraintWidget.getAnchor(3).connect(target.getAnchor(5), topMargin, topGoneMargin, false);
                    return;
                case 10:
                    // Constraints that involve a baseline use immediateConnect with anchor 6
                    // instead of getAnchor().connect().
                    constraintWidget.immediateConnect(3, 6, topMargin, topGoneMargin, target);
                    return;
                case 11:
                    constraintWidget.getAnchor(5).connect(target.getAnchor(3), bottomMargin, bottomGoneMargin, false);
                    return;
                case 12:
                    constraintWidget.getAnchor(5).connect(target.getAnchor(5), bottomMargin, bottomGoneMargin, false);
                    return;
                case 13:
                    constraintWidget.immediateConnect(5, 6, bottomMargin, bottomGoneMargin, target);
                    return;
                case 14:
                    constraintWidget.immediateConnect(6, 6, baselineMargin, baselineGoneMargin, target);
                    return;
                case 15:
                    constraintWidget.immediateConnect(6, 3, baselineMargin, baselineGoneMargin, target);
                    return;
                case 16:
                    constraintWidget.immediateConnect(6, 5, baselineMargin, baselineGoneMargin, target);
                    return;
                // Any other index connects nothing.
                default:
                    break;
            }
        }
    }

    public final void setBottomToBottom(Object ref) {
        // Each setter records its code so that a following setMargin or setGoneMargin changes this
        // side only.
        constraintType = 13;
        bottomToBottom = ref;
    }

    public final void reset() {
        // Clears only the side of the current constraint and leaves constraintType as it is. For
        // example, after setTopToTop (code 9) the top case clears topToTop, topToBottom,
        // topToBaseline, topMargin and topGoneMargin.
        int constraintType = this.constraintType;
        if (constraintType != 0) {
            int index = IntEnums.ordinal(constraintType);
            if (index != 19) {
                switch (index) {
                    case 0:
                    case 1:
                        leftToLeft = null;
                        leftToRight = null;
                        leftMargin = 0;
                        leftGoneMargin = 0;
                        return;
                    case 2:
                    case 3:
                        rightToLeft = null;
                        rightToRight = null;
                        rightMargin = 0;
                        rightGoneMargin = 0;
                        return;
                    case 4:
                    case 5:
                        startToStart = null;
                        startToEnd = null;
                        startMargin = 0;
                        startGoneMargin = 0;
                        return;
                    case 6:
                    case 7:
                        endToStart = null;
                        endToEnd = null;
                        endMargin = 0;
                        endGoneMargin = 0;
                        return;
                    case 8:
                    case 9:
                    case 10:
                        topToTop = null;
                        topToBottom = null;
                        topToBaseline = null;
                        topMargin = 0;
                        topGoneMargin = 0;
                        return;
                    case 11:
                    case 12:
                    case 13:
                        bottomToTop = null;
                        bottomToBottom = null;
                        bottomToBaseline = null;
                        bottomMargin = 0;
                        bottomGoneMargin = 0;
                        return;
                    case 14:
                        baselineToBaseline = null;
                        return;
                    default:
                        return;
                }
            }
            // The circular index clears only circularConstraint, leaving circleRadius and
            // circleAngle as they are.
            circularConstraint = null;
            return;
        }
        // no current constraint type: clear every side
        leftToLeft = null;
        leftToRight = null;
        leftMargin = 0;
        rightToLeft = null;
        rightToRight = null;
        rightMargin = 0;
        startToStart = null;
        startToEnd = null;
        startMargin = 0;
        endToStart = null;
        endToEnd = null;
        endMargin = 0;
        topToTop = null;
        topToBottom = null;
        topMargin = 0;
        bottomToTop = null;
        bottomToBottom = null;
        bottomMargin = 0;
        baselineToBaseline = null;
        circularConstraint = null;
        // A full reset also puts both biases back to 0.5.
        horizontalBias = 0.5F;
        this.verticalBias = 0.5F;
        leftGoneMargin = 0;
        rightGoneMargin = 0;
        startGoneMargin = 0;
        endGoneMargin = 0;
        topGoneMargin = 0;
        bottomGoneMargin = 0;
    }

    public final void clearHorizontal() {
        // Either branch picks a code from the same pair (5 or 6 for start, 7 or 8 for end, and so
        // on), so each reset clears the same side whichever branch runs. constraintType ends as 3
        // or 4, so a later setMargin writes rightMargin.
        if (startToStart != null) {
            constraintType = 5;
        } else {
            constraintType = 6;
        }
        reset();
        if (endToStart != null) {
            constraintType = 7;
        } else {
            constraintType = 8;
        }
        reset();
        if (leftToLeft != null) {
            constraintType = 1;
        } else {
            constraintType = 2;
        }
        reset();
        if (rightToLeft != null) {
            constraintType = 3;
        } else {
            constraintType = 4;
        }
        reset();
    }

    @Override
    public final Object getKey() {
        return refId;
    }

    public final void clearVertical() {
        // Clears the top group, then baselineToBaseline through code 15, then the bottom group;
        // constraintType ends as 12 or 13, the bottom side.
        if (topToTop != null) {
            constraintType = 9;
        } else {
            constraintType = 10;
        }
        reset();
        constraintType = 15;
        reset();
        if (bottomToTop != null) {
            constraintType = 12;
        } else {
            constraintType = 13;
        }
        reset();
    }

    public final void setEndToEnd(Object ref) {
        constraintType = 8;
        endToEnd = ref;
    }

    public final Object resolveTarget(Object id) {
        // A null target stays null, so apply skips it.
        if (id == null) {
            return null;
        }
        if (!(id instanceof ConstraintBuilder)) {
            // A builder is used directly; anything else is treated as a key and replaced by what
            // the owner's references return for it, cast to Binding.
            return (Binding) this.owner.references.get(id);
        }
        return id;
    }

    public ConstraintBuilder setMargin(int margin) {
        // Writes only the margin of the current side. For example, setTopToTop(ref) then
        // setMargin(16) sets topMargin to 16 and leaves the other margins alone.
        int constraintType = this.constraintType;
        if (constraintType != 0) {
            int index = IntEnums.ordinal(constraintType);
            if (index != 19) {
                switch (index) {
                    case 0:
                    case 1:
                        this.leftMargin = margin;
                        return this;
                    case 2:
                    case 3:
                        rightMargin = margin;
                        return this;
                    case 4:
                    case 5:
                        startMargin = margin;
                        return this;
                    case 6:
                    case 7:
                        endMargin = margin;
                        return this;
                    case 8:
                    case 9:
                    case 10:
                        topMargin = margin;
                        return this;
                    case 11:
                    case 12:
                    case 13:
                        bottomMargin = margin;
                        return this;
                    case 14:
                    case 15:
                    case 16:
                        baselineMargin = margin;
                        return this;
                    default:
                        return this;
                }
            }
            // For a circular constraint the margin becomes circleRadius instead.
            circleRadius = margin;
            return this;
        }
        // With no current side, the six side margins are set; baselineMargin and circleRadius are
        // left alone.
        this.leftMargin = margin;
        rightMargin = margin;
        startMargin = margin;
        endMargin = margin;
        topMargin = margin;
        bottomMargin = margin;
        return this;
    }

    public ConstraintBuilder setMarginFloat(Float margin) {
        // The float is converted through the owner before the same side routing applies.
        return setMargin(owner.convertDimension(margin));
    }

    public final void setGoneMargin(int margin) {
        // Same side routing as setMargin, but there is no circular case, so that index falls to
        // default and changes nothing.
        int constraintType = this.constraintType;
        if (constraintType != 0) {
            switch (IntEnums.ordinal(constraintType)) {
                case 0:
                case 1:
                    this.leftGoneMargin = margin;
                    return;
                case 2:
                case 3:
                    rightGoneMargin = margin;
                    return;
                case 4:
                case 5:
                    startGoneMargin = margin;
                    return;
                case 6:
                case 7:
                    endGoneMargin = margin;
                    return;
                case 8:
                case 9:
                case 10:
                    topGoneMargin = margin;
                    return;
                case 11:
                case 12:
                case 13:
                    bottomGoneMargin = margin;
                    return;
                case 14:
                case 15:
                case 16:
                    baselineGoneMargin = margin;
                    return;
                default:
                    return;
            }
        }
        // With no current side, the six side gone margins are set; baselineGoneMargin is left
        // alone.
        this.leftGoneMargin = margin;
        rightGoneMargin = margin;
        startGoneMargin = margin;
        endGoneMargin = margin;
        topGoneMargin = margin;
        bottomGoneMargin = margin;
    }

    public final void setGoneMarginFloat(Float margin) {
        setGoneMargin(owner.convertDimension(margin));
    }

    public final void setStartToStart(Object ref) {
        constraintType = 5;
        startToStart = ref;
    }

    public final void setTopToTop(Object ref) {
        constraintType = 9;
        topToTop = ref;
    }
}
