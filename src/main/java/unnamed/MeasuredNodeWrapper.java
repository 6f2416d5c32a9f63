/*
 * Inner layout wrapper of a layout node: measure runs the node's MeasurePolicy over its children,
 * placeAt positions the wrapper and notifies the node's pass delegate, calculateAlignmentLine lays
 * out children to read alignment values, hitTest passes pointer tests on to placed children, and
 * the intrinsic methods ask the intrinsics policy. A LookaheadDelegate exists from construction
 * when the node has a lookahead root, or after ensureLookaheadDelegate; alignment queries go to it
 * whenever it exists, and measure and placeAt read its constraints or position when their force
 * flags are set.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

import kotlin.jvm.functions.Function1;

public final class MeasuredNodeWrapper extends NodeWrapper {
    public LookaheadDelegate lookaheadDelegate;
    public final ScopeState scopeState;
    public static final DerivedSource sharedPaint;

    static {
        // One paint object shared by every instance, set once with the bounds colour, a stroke
        // width of 1.0 and cap style 1.
        final DerivedSource paint = GraphicsUtils.createPaint();
        final int marker = ColorUtils.marker;
        paint.setColor(ColorUtils.boundsColor);
        paint.setStrokeWidth(1.0f);
        paint.setStrokeCap(1);
        sharedPaint = paint;
    }
    
    public MeasuredNodeWrapper(final ComposeRoot root) {
        super(root);
        // The scope state starts with no flags and points back at this wrapper as its owner.
        this.scopeState = new ScopeState();
        this.scopeState.flags = 0;
        this.scopeState.owner = this;
        LookaheadDelegate lookaheadDelegate;
        // Only nodes under a lookahead root get a delegate up front; others can get one later
        // through ensureLookaheadDelegate.
        if (root.lookaheadRoot != null) {
            lookaheadDelegate = new LookaheadDelegate(this);
        }
        else {
            lookaheadDelegate = null;
        }
        this.lookaheadDelegate = lookaheadDelegate;
    }
    
    @Override
    public final TreeNode getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }
    
    @Override
    public final ModifierNode getScopeState() {
        return this.scopeState;
    }

    @Override
    public final int calculateAlignmentLine(final BlockWrapper line) {
        // With a lookahead delegate the query is answered there and none of the bookkeeping below
        // runs.
        final LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            return lookaheadDelegate.calculateAlignmentLine(line);
        }
        final LayoutNodeWrapper passDelegate = this.layoutNode.layoutDelegate.passDelegate;
        final LayoutState state = passDelegate.alignmentState;
        // Unless queries are suppressed, the state records whether the line was asked for while
        // the parent measured or during layout; a query while measuring with dirty alignment state
        // also marks this node's layout as pending.
        if (!passDelegate.alignmentQuerySuppressed) {
            if (passDelegate.parentDelegate.phase == LayoutPhase.Measuring) {
                state.queriedDuringMeasure = true;
                if (state.dirty) {
                    passDelegate.layoutPending = true;
                    passDelegate.alignmentLayoutPending = true;
                }
            }
            else {
                state.queriedDuringLayout = true;
            }
        }
        final MeasureResult inner = passDelegate.getInnerWrapper();
        final boolean previous = inner.alignmentQueryActive;
        // The flag is raised only while children are laid out and then restored to its previous
        // value, so a nested query does not clear an outer one.
        inner.alignmentQueryActive = true;
        passDelegate.layoutChildren();
        inner.alignmentQueryActive = previous;
        final Integer value = (Integer) state.lineValues.get(line);
        int intValue;
        if (value != null) {
            intValue = value;
        }
        else {
            // A line that no child provided comes back as Integer.MIN_VALUE.
            intValue = Integer.MIN_VALUE;
        }
        return intValue;
    }
    
    @Override
    public final void ensureLookaheadDelegate() {
        // Calling this again keeps the existing delegate.
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new LookaheadDelegate(this);
        }
    }
    
    @Override
    public final Placeable measure(long constraints) {
        // When forced, the lookahead delegate's constraints replace the argument; getClass throws
        // if that delegate is missing, so the flag needs a delegate to exist.
        if (this.forceMeasureWithLookaheadConstraints) {
            final Placeable placeable = this.lookaheadDelegate;
            placeable.getClass();
            constraints = placeable.measurementConstraints;
        }
        super.setConstraints(constraints);
        final ComposeRoot root = this.layoutNode;
        final ObjectArrayBuffer children = root.getChildren();
        final Object[] elements = children.elements;
        final int length = children.size;
        // Every child's usage is reset to NotUsed before the policy runs, so no mark from before
        // this pass survives into it.
        for (int i = 0; i < length; ++i) {
            ((ComposeRoot) elements[i]).layoutDelegate.passDelegate.usage = UsageState.NotUsed;
        }
        // The result is stored before onMeasured runs, and the wrapper itself is returned as the
        // Placeable.
        this.setMeasuredResult(root.measurePolicy.measure(this, root.getChildMeasurables(), constraints));
        this.onMeasured();
        return this;
    }
    
    @Override
    public final void placeAt(final long position, final float zIndex, final Function1 layerBlock) {
        // Forced placement uses the lookahead delegate's position and ignores the one passed in;
        // as in measure, the delegate must exist.
        if (this.forcePlaceWithLookaheadOffset) {
            final TreeNode lookaheadDelegate = this.getLookaheadDelegate();
            lookaheadDelegate.getClass();
            super.placeSelf(lookaheadDelegate.position, zIndex, layerBlock);
        }
        else {
            super.placeSelf(position, zIndex, layerBlock);
        }
        // A shallow placement moves this wrapper without telling the pass delegate that the node
        // was placed.
        if (!this.shallowPlacing) {
            this.layoutNode.layoutDelegate.passDelegate.onNodePlaced();
        }
    }
    
    @Override
    public final void hitTest(final HitTestSource source, final long pointerPosition, final HitTestResult result, final int pointerType, boolean isInLayer) {
        final ComposeRoot root = this.layoutNode;
        final boolean shouldHitTest = source.shouldHitTestChildren(root);
        boolean hit = false;
        if (shouldHitTest) {
            if (!super.isPointerInBounds(pointerPosition)) {
                // only a finite distance to the enlarged touch target counts for touch pointers
                if (pointerType == 1 && (Float.floatToRawIntBits(super.distanceInMinimumTouchTarget(pointerPosition, super.minimumTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                    // Such a touch counts as a hit, but children are then tested as outside the
                    // layer.
                    isInLayer = false;
                    hit = true;
                }
            }
            else {
                hit = true;
            }
        }
        if (hit) {
            // The depth is saved here and restored after the loop, so testing children leaves it
            // unchanged for the caller.
            final int depth = result.hitDepth;
            final ObjectArrayBuffer zSortedChildrenReversed = root.getZSortedChildrenReversed();
            final Object[] elements = zSortedChildrenReversed.elements;
            for (int j = zSortedChildrenReversed.size - 1; j >= 0; --j) {
                final ComposeRoot composeRoot = (ComposeRoot) elements[j];
                if (composeRoot.isPlaced()) {
                    source.hitTestChild(composeRoot, pointerPosition, result, pointerType, isInLayer);
                    final long distance = result.findBestHitDistance();
                    // The search stops early once the best hit has a negative distance, lies in
                    // the layer, is not only in expanded bounds, and the source does not intercept
                    // out-of-bounds hits for this child; otherwise remaining children are still
                    // tested.
                    if (AnimationUtils2.getDistance(distance) < 0.0f && AnimationUtils2.isInLayer(distance) && !AnimationUtils2.isInExpandedBounds(distance) && !source.interceptsOutOfBounds(result, composeRoot)) {
                        break;
                    }
                }
            }
            result.hitDepth = depth;
        }
    }
    
    @Override
    public final int measureMaxIntrinsicHeight(final int size) {
        // Each intrinsic method follows this shape: the intrinsics context supplies the policy and
        // node, and the query runs on that node's outer wrapper and child measurables with the
        // given size.
        final LayoutContext context = this.layoutNode.getIntrinsicsContext();
        final MeasurePolicy policy = context.getMeasurePolicy();
        final ComposeRoot node = (ComposeRoot) context.node;
        return policy.maxIntrinsicHeight((NodeWrapper) node.nodes.outerWrapper, node.getChildMeasurables(), size);
    }
    
    @Override
    public final int measureMaxIntrinsicWidth(final int size) {
        final LayoutContext context = this.layoutNode.getIntrinsicsContext();
        final MeasurePolicy policy = context.getMeasurePolicy();
        final ComposeRoot node = (ComposeRoot) context.node;
        return policy.maxIntrinsicWidth((NodeWrapper) node.nodes.outerWrapper, node.getChildMeasurables(), size);
    }
    
    @Override
    public final int measureMinIntrinsicHeight(final int size) {
        final LayoutContext context = this.layoutNode.getIntrinsicsContext();
        final MeasurePolicy policy = context.getMeasurePolicy();
        final ComposeRoot node = (ComposeRoot) context.node;
        return policy.minIntrinsicHeight((NodeWrapper) node.nodes.outerWrapper, node.getChildMeasurables(), size);
    }
    
    @Override
    public final int measureMinIntrinsicWidth(final int size) {
        final LayoutContext context = this.layoutNode.getIntrinsicsContext();
        final MeasurePolicy policy = context.getMeasurePolicy();
        final ComposeRoot node = (ComposeRoot) context.node;
        return policy.minIntrinsicWidth((NodeWrapper) node.nodes.outerWrapper, node.getChildMeasurables(), size);
    }
    
}
