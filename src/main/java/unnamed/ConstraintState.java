/*
 * Holds one view's constraint description in four groups (layout, transform, property set and
 * motion) plus a map of custom attributes. The constructor fills every group with starting values.
 * copyFrom reads a view's ConstraintParams into the layout group, applyTo writes the layout group
 * back onto params, and clone gives a separate copy of the groups. Only the layout group moves to
 * and from params here; the other groups change only through clone or direct field access.
 */
package unnamed;

import java.util.HashMap;

public final class ConstraintState {
    public final LayoutState layout;
    public final TransformState transform;
    public final PropertySetState propertySet;
    public final MotionState motion;
    /**
     * Starts as an empty map; clone does not carry its entries, so a copy always begins with an
     * empty map of its own.
     */
    public HashMap customAttributes;

    /**
     * Set by copyFrom and carried by clone; nothing here checks that it matches the params being
     * read.
     */
    public int viewId;
    /**
     * clone copies this reference, so the original and its copy share one object.
     */
    public DeltaState delta;
    /**
     * None of this class's methods read or write this field, and clone leaves it null in the copy.
     */
    public String name;

    public ConstraintState() {
        // Each group is built and filled before it is stored in its final field, and every group's
        // applied flag starts false.
        PropertySetState propertySetState = new PropertySetState();
        propertySetState.applied = false;
        propertySetState.visibility = 0;
        propertySetState.visibilityMode = 0;
        propertySetState.alpha = 1.0F;
        // NaN for progress, as for the other float fields below, lets a value that was never set
        // be told apart from 0.0.
        propertySetState.progress = Float.NaN;
        this.propertySet = propertySetState;
        TransformState transformState = new TransformState();
        transformState.applied = false;
        // -1 is the starting value used for every view reference in these groups.
        transformState.animateRelativeTo = -1;
        transformState.animateCircleAngleTo = 0;
        transformState.transitionEasing = null;
        transformState.pathMotionArc = -1;
        transformState.drawPath = 0;
        transformState.motionStagger = Float.NaN;
        transformState.polarRelativeTo = Float.NaN;
        transformState.quantizeMotionPhase = Float.NaN;
        transformState.quantizeMotionSteps = -1;
        transformState.quantizeInterpolatorString = null;
        transformState.quantizeInterpolatorType = -3;
        transformState.quantizeInterpolatorId = -1;
        this.transform = transformState;
        LayoutState layoutState = new LayoutState();
        layoutState.isGuideline = false;
        layoutState.applied = false;
        layoutState.guideBegin = -1;
        layoutState.guideEnd = -1;
        // guidePercent, guideBegin and guideEnd all start negative, together with isGuideline
        // false.
        layoutState.guidePercent = -1.0F;
        layoutState.guidelineUseRtl = true;
        // All fifteen anchor references start at -1, and applyTo copies them unchanged, so params
        // filled from an untouched state receive -1 for every anchor.
        layoutState.leftToLeft = -1;
        layoutState.leftToRight = -1;
        layoutState.rightToLeft = -1;
        layoutState.rightToRight = -1;
        layoutState.topToTop = -1;
        layoutState.topToBottom = -1;
        layoutState.bottomToTop = -1;
        layoutState.bottomToBottom = -1;
        layoutState.baselineToBaseline = -1;
        layoutState.baselineToTop = -1;
        layoutState.baselineToBottom = -1;
        layoutState.startToEnd = -1;
        layoutState.startToStart = -1;
        layoutState.endToStart = -1;
        layoutState.endToEnd = -1;
        // Both biases start at 0.5, halfway between the two anchors on each axis.
        layoutState.horizontalBias = 0.5F;
        layoutState.verticalBias = 0.5F;
        layoutState.dimensionRatio = null;
        layoutState.circleConstraint = -1;
        layoutState.circleRadius = 0;
        layoutState.circleAngle = 0.0F;
        layoutState.editorAbsoluteX = -1;
        layoutState.editorAbsoluteY = -1;
        layoutState.orientation = -1;
        layoutState.leftMargin = 0;
        layoutState.rightMargin = 0;
        layoutState.topMargin = 0;
        layoutState.bottomMargin = 0;
        layoutState.endMargin = 0;
        layoutState.startMargin = 0;
        layoutState.baselineMargin = 0;
        // Gone margins start at Integer.MIN_VALUE, a value no real margin takes, while the
        // ordinary margins above start at 0.
        layoutState.goneLeftMargin = Integer.MIN_VALUE;
        layoutState.goneTopMargin = Integer.MIN_VALUE;
        layoutState.goneRightMargin = Integer.MIN_VALUE;
        layoutState.goneBottomMargin = Integer.MIN_VALUE;
        layoutState.goneEndMargin = Integer.MIN_VALUE;
        layoutState.goneStartMargin = Integer.MIN_VALUE;
        layoutState.goneBaselineMargin = Integer.MIN_VALUE;
        // Weights start at -1.0 and percents at 1.0; applyTo copies these values as they stand.
        layoutState.verticalWeight = -1.0F;
        layoutState.horizontalWeight = -1.0F;
        layoutState.horizontalChainStyle = 0;
        layoutState.verticalChainStyle = 0;
        layoutState.widthDefault = 0;
        layoutState.heightDefault = 0;
        layoutState.widthMax = 0;
        layoutState.heightMax = 0;
        layoutState.widthMin = 0;
        layoutState.heightMin = 0;
        layoutState.widthPercent = 1.0F;
        layoutState.heightPercent = 1.0F;
        // barrierDirection, helperType and the guideline fields have starting values here but are
        // not written by applyTo, and copyFrom does not read them either.
        layoutState.barrierDirection = -1;
        layoutState.barrierMargin = 0;
        layoutState.helperType = -1;
        layoutState.constrainedWidth = false;
        layoutState.constrainedHeight = false;
        // barrierAllowsGoneWidgets is the only boolean in this group that starts true apart from
        // guidelineUseRtl.
        layoutState.barrierAllowsGoneWidgets = true;
        layoutState.wrapBehaviorInParent = 0;
        this.layout = layoutState;
        MotionState motionState = new MotionState();
        motionState.applied = false;
        motionState.rotation = 0.0F;
        motionState.rotationX = 0.0F;
        motionState.rotationY = 0.0F;
        // Scale starts at 1.0 and rotation and translation at 0.0; pivots start as NaN with
        // pivotTarget -1.
        motionState.scaleX = 1.0F;
        motionState.scaleY = 1.0F;
        motionState.pivotX = Float.NaN;
        motionState.pivotY = Float.NaN;
        motionState.pivotTarget = -1;
        motionState.translationX = 0.0F;
        motionState.translationY = 0.0F;
        motionState.translationZ = 0.0F;
        motionState.applyElevation = false;
        motionState.elevation = 0.0F;
        this.motion = motionState;
        this.customAttributes = new HashMap();
    }

    public final void applyTo(ConstraintParams params) {
        // Copies the layout group into params field by field and then lets params check itself.
        // Fields not listed here keep the values the params already had.
        LayoutState layoutState = this.layout;
        params.leftToLeft = layoutState.leftToLeft;
        params.leftToRight = layoutState.leftToRight;
        params.rightToLeft = layoutState.rightToLeft;
        params.rightToRight = layoutState.rightToRight;
        params.topToTop = layoutState.topToTop;
        params.topToBottom = layoutState.topToBottom;
        params.bottomToTop = layoutState.bottomToTop;
        params.bottomToBottom = layoutState.bottomToBottom;
        params.baselineToBaseline = layoutState.baselineToBaseline;
        params.baselineToTop = layoutState.baselineToTop;
        params.baselineToBottom = layoutState.baselineToBottom;
        params.startToEnd = layoutState.startToEnd;
        params.startToStart = layoutState.startToStart;
        params.endToStart = layoutState.endToStart;
        params.endToEnd = layoutState.endToEnd;
        params.leftMargin = layoutState.leftMargin;
        params.rightMargin = layoutState.rightMargin;
        params.topMargin = layoutState.topMargin;
        params.bottomMargin = layoutState.bottomMargin;
        // Only the start, end, top and bottom gone margins are written here; left, right and
        // baseline gone margins and baselineMargin stay as the params held them.
        params.goneStartMargin = layoutState.goneStartMargin;
        params.goneEndMargin = layoutState.goneEndMargin;
        params.goneTopMargin = layoutState.goneTopMargin;
        params.goneBottomMargin = layoutState.goneBottomMargin;
        params.horizontalBias = layoutState.horizontalBias;
        params.verticalBias = layoutState.verticalBias;
        params.circleConstraint = layoutState.circleConstraint;
        params.circleRadius = layoutState.circleRadius;
        params.circleAngle = layoutState.circleAngle;
        params.dimensionRatio = layoutState.dimensionRatio;
        params.editorAbsoluteX = layoutState.editorAbsoluteX;
        params.editorAbsoluteY = layoutState.editorAbsoluteY;
        params.verticalWeight = layoutState.verticalWeight;
        params.horizontalWeight = layoutState.horizontalWeight;
        params.verticalChainStyle = layoutState.verticalChainStyle;
        params.horizontalChainStyle = layoutState.horizontalChainStyle;
        params.constrainedWidth = layoutState.constrainedWidth;
        params.constrainedHeight = layoutState.constrainedHeight;
        params.widthDefault = layoutState.widthDefault;
        params.heightDefault = layoutState.heightDefault;
        params.widthMax = layoutState.widthMax;
        params.heightMax = layoutState.heightMax;
        params.widthMin = layoutState.widthMin;
        params.heightMin = layoutState.heightMin;
        params.widthPercent = layoutState.widthPercent;
        params.heightPercent = layoutState.heightPercent;
        params.orientation = layoutState.orientation;
        params.guidePercent = layoutState.guidePercent;
        params.guideBegin = layoutState.guideBegin;
        params.guideEnd = layoutState.guideEnd;
        // The constructor gives width and height no value, so they carry whatever LayoutState
        // starts with or what copyFrom last read.
        params.width = layoutState.width;
        params.height = layoutState.height;
        String constraintTag = layoutState.constraintTag;
        // A null tag leaves the params' existing tag in place rather than clearing it.
        if (constraintTag != null) {
            params.constraintTag = constraintTag;
        }

        params.wrapBehaviorInParent = layoutState.wrapBehaviorInParent;
        // Start and end margins go through the setters after left and right margins are set, so
        // these two writes come last among the margins.
        params.setMarginStart(layoutState.startMargin);
        params.setMarginEnd(layoutState.endMargin);
        // validate runs only after every field has been written, so it sees the final combination
        // of values.
        params.validate();
    }

    @Override
    public final ConstraintState clone() {
        // The copy starts with constructor values in every group; each group is then overwritten
        // from this instance.
        ConstraintState copy = new ConstraintState();
        copy.layout.copyFrom(this.layout);
        copy.transform.copyFrom(this.transform);
        // The property set is copied inline, field by field, while the other three groups use
        // their own copyFrom.
        PropertySetState source = this.propertySet;
        boolean applied = source.applied;
        PropertySetState target = copy.propertySet;
        target.applied = applied;
        target.visibility = source.visibility;
        target.alpha = source.alpha;
        target.progress = source.progress;
        target.visibilityMode = source.visibilityMode;
        copy.motion.copyFrom(this.motion);
        copy.viewId = this.viewId;
        copy.delta = this.delta;
        return copy;
    }

    /**
     * Reads a view's params into the layout group and records the view id; the transform, property
     * set and motion groups are left unchanged.
     */
    public final void copyFrom(int viewId, ConstraintParams params) {
        this.viewId = viewId;
        LayoutState layoutState = this.layout;
        layoutState.leftToLeft = params.leftToLeft;
        layoutState.leftToRight = params.leftToRight;
        layoutState.rightToLeft = params.rightToLeft;
        layoutState.rightToRight = params.rightToRight;
        layoutState.topToTop = params.topToTop;
        layoutState.topToBottom = params.topToBottom;
        layoutState.bottomToTop = params.bottomToTop;
        layoutState.bottomToBottom = params.bottomToBottom;
        layoutState.baselineToBaseline = params.baselineToBaseline;
        layoutState.baselineToTop = params.baselineToTop;
        layoutState.baselineToBottom = params.baselineToBottom;
        layoutState.startToEnd = params.startToEnd;
        layoutState.startToStart = params.startToStart;
        layoutState.endToStart = params.endToStart;
        layoutState.endToEnd = params.endToEnd;
        layoutState.horizontalBias = params.horizontalBias;
        layoutState.verticalBias = params.verticalBias;
        layoutState.dimensionRatio = params.dimensionRatio;
        layoutState.circleConstraint = params.circleConstraint;
        layoutState.circleRadius = params.circleRadius;
        layoutState.circleAngle = params.circleAngle;
        layoutState.editorAbsoluteX = params.editorAbsoluteX;
        layoutState.editorAbsoluteY = params.editorAbsoluteY;
        layoutState.orientation = params.orientation;
        layoutState.guidePercent = params.guidePercent;
        layoutState.guideBegin = params.guideBegin;
        layoutState.guideEnd = params.guideEnd;
        layoutState.width = params.width;
        layoutState.height = params.height;
        layoutState.leftMargin = params.leftMargin;
        layoutState.rightMargin = params.rightMargin;
        layoutState.topMargin = params.topMargin;
        layoutState.bottomMargin = params.bottomMargin;
        layoutState.baselineMargin = params.baselineMargin;
        layoutState.verticalWeight = params.verticalWeight;
        layoutState.horizontalWeight = params.horizontalWeight;
        layoutState.verticalChainStyle = params.verticalChainStyle;
        layoutState.horizontalChainStyle = params.horizontalChainStyle;
        layoutState.constrainedWidth = params.constrainedWidth;
        layoutState.constrainedHeight = params.constrainedHeight;
        layoutState.widthDefault = params.widthDefault;
        layoutState.heightDefault = params.heightDefault;
        layoutState.widthMax = params.widthMax;
        layoutState.heightMax = params.heightMax;
        layoutState.widthMin = params.widthMin;
        layoutState.heightMin = params.heightMin;
        layoutState.widthPercent = params.widthPercent;
        layoutState.heightPercent = params.heightPercent;
        // Unlike applyTo, the tag is copied even when it is null, so reading params without a tag
        // clears a tag held here.
        layoutState.constraintTag = params.constraintTag;
        layoutState.goneTopMargin = params.goneTopMargin;
        layoutState.goneBottomMargin = params.goneBottomMargin;
        // All seven gone margins and baselineMargin are read here, more than applyTo writes back.
        layoutState.goneLeftMargin = params.goneLeftMargin;
        layoutState.goneRightMargin = params.goneRightMargin;
        layoutState.goneStartMargin = params.goneStartMargin;
        layoutState.goneEndMargin = params.goneEndMargin;
        layoutState.goneBaselineMargin = params.goneBaselineMargin;
        layoutState.wrapBehaviorInParent = params.wrapBehaviorInParent;
        // Start and end margins are read last through the getters rather than from fields.
        layoutState.endMargin = params.getMarginEnd();
        layoutState.startMargin = params.getMarginStart();
    }
}
