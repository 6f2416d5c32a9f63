/*
 * Connects a constraint solver root to the nodes it lays out. measureLayout turns incoming
 * constraints into root width and height. When childrenMeasurer asks, it rebuilds the widget tree
 * from the bindings and helper specs in measureState, then runs layout on the root. measure(), the
 * MeasureCallback handed to the root as its measurer, derives per-axis spans, measures through
 * measureWidget, clamps to match limits and caches size and baseline by widget id.
 * applyConstraints then snapshots frames into frameCache and places each node. measureLayout must
 * run first: it clears frameCache, and applyConstraints refills it only when empty.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConstraintMeasurer implements MeasureCallback {
    /**
     * Root of the solver tree; the constructor wires its graph, helper, anchors and measure
     * request by hand.
     */
    public final ConstraintLayoutRoot layoutRoot;
    /**
     * Measured result per node; measureLayout and applyConstraints swap in the caller's map, so
     * measureWidget writes straight into it.
     */
    public Map measuredWidgets = new LinkedHashMap();
    /**
     * Scratch pair reused by every measure() call for the horizontal axis: index 0 is the minimum,
     * index 1 the maximum; verticalSpan below is the same for height.
     */
    public final int[] horizontalSpan;
    public final int[] verticalSpan;
    /**
     * Holds the bindings, helper specs, baseline ids, root constraints and direction that
     * measureLayout fills and measure() reads.
     */
    public final WidgetFinder measureState;
    /**
     * Maps a widget's string id to {width, height, baseline} from its last measure(); the stored
     * width and height feed the next call's equality flags.
     */
    public final LinkedHashMap cachedSizes = new LinkedHashMap();
    /**
     * Maps a layout id string to a frame snapshot, filled once after each measureLayout and read
     * to place nodes.
     */
    public final LinkedHashMap frameCache = new LinkedHashMap();

    public ConstraintMeasurer(Density ref1) {
        ConstraintLayoutRoot constraintLayoutRoot = new ConstraintLayoutRoot(0, 0);
        constraintLayoutRoot.children = new ArrayList();
        constraintLayoutRoot.graph = new RecordingSession(constraintLayoutRoot);
        constraintLayoutRoot.helper = new LayoutHelper(constraintLayoutRoot);
        constraintLayoutRoot.measurer = null;
        constraintLayoutRoot.measureDirty = false;
        constraintLayoutRoot.system = new Strategy();
        constraintLayoutRoot.offsetX = 0;
        constraintLayoutRoot.offsetY = 0;
        constraintLayoutRoot.horizontalAnchors = new Anchor[4];
        constraintLayoutRoot.verticalAnchors = new Anchor[4];
        // Starting level only; measureLayout overwrites it with its level argument before each
        // layout.
        constraintLayoutRoot.optimizationLevel = 257;
        constraintLayoutRoot.widthWrapped = false;
        constraintLayoutRoot.heightWrapped = false;
        constraintLayoutRoot.leftRef = null;
        constraintLayoutRoot.topRef = null;
        constraintLayoutRoot.rightRef = null;
        constraintLayoutRoot.bottomRef = null;
        constraintLayoutRoot.widgetsToAdd = new HashSet();
        constraintLayoutRoot.measureRequest = new MeasureRequest();
        // Both the root and its helper get this object as measurer, which is how they reach the
        // measure() method below.
        constraintLayoutRoot.measurer = this;
        constraintLayoutRoot.helper.measurer = this;
        this.layoutRoot = constraintLayoutRoot;
        this.measureState = new WidgetFinder(ref1);
        this.horizontalSpan = new int[2];
        this.verticalSpan = new int[2];
    }

    // Writes the min and max size for one axis into spans.
    public static void computeSpans(DimensionMode mode, int minContent, int preferredContent, int maxIntrinsic, boolean ratioAxis, boolean layoutAxis, int maxContent, int[] spans) {
        // Cases by mode ordinal: 0 pins both ends to minContent, 1 allows 0 up to maxContent, 2
        // depends on the flags below, 3 pins both ends to maxContent, and any other ordinal
        // throws. From measure(), minContent is the requested size, preferredContent the match
        // mode, maxIntrinsic the request strategy and maxContent the root's maximum.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new IllegalStateException((mode + " is not supported").toString());
                    }
                    spans[0] = maxContent;
                    spans[1] = maxContent;
                    return;
                }
                int useFixed;
                // The span stays open at {0, maxContent} unless the axis is resolved, or the
                // strategy is 1 or 2, excluding strategy 1 with match mode 1 and ratioAxis false.
                // Example: strategy 0 and unresolved gives {0, maxContent}, while strategy 2 and
                // unresolved gives {minContent, minContent}.
                if (!layoutAxis && (maxIntrinsic != 1 && maxIntrinsic != 2 || maxIntrinsic != 2 && preferredContent == 1 && !ratioAxis)) {
                    useFixed = 0;
                } else {
                    useFixed = 1;
                }
                spans[0] = useFixed != 0 ? minContent : 0;
                spans[1] = useFixed == 0 ? maxContent : minContent;
                return;
            }
            spans[0] = 0;
            spans[1] = maxContent;
            return;
        }
        spans[0] = minContent;
        spans[1] = minContent;
    }

    /**
     * Measures one widget under packed constraints and returns its size with width in the high 32
     * bits and height in the low 32, which is how measure() unpacks it.
     */
    public final long measureWidget(LayoutWidget widget, long constraints) {
        var key = widget.companion;
        var id = widget.stringId;

        // View-style widgets get a mode and size per axis; their result is not stored in
        // measuredWidgets, so measure() reports their size from the widget itself.
        if (widget instanceof MeasurableWidget) {
            // 1073741824 and Integer.MIN_VALUE are the exact and at-most measure modes
            int widthMode = Constraints2.hasFixedWidth(constraints) ? 1073741824 : Constraints2.hasBoundedWidth(constraints) ? Integer.MIN_VALUE : 0;
            // Height follows the width rule: fixed constraints give exact mode, bounded ones
            // at-most, otherwise 0, the unspecified mode.
            int heightMode = 0;

            if (Constraints2.hasFixedHeight(constraints))
                heightMode = 1073741824;
            else if (Constraints2.hasBoundedHeight(constraints))
                heightMode = Integer.MIN_VALUE;

            MeasurableWidget measurable = (MeasurableWidget) widget;
            measurable.measure(widthMode, Constraints2.maxWidth(constraints), heightMode, Constraints2.maxHeight(constraints));

            long size = IntSizes.pack(measurable.measuredWidth, measurable.measuredHeight);
            return size;
        }

        // Node-backed widgets measure through their companion; the result is stored so that
        // measure() and applyConstraints can read its size and baseline.
        if (key instanceof MeasurableNode) {
            MeasuredNode placeable = ((MeasurableNode) key).measure(constraints);
            measuredWidgets.put(key, placeable);
            return IntSizes.pack(placeable.width, placeable.height);
        }

        // A widget with neither form logs a warning and counts as 0 by 0.
        Log.w("CCL", "Nothing to measure for widget: " + id);
        return IntSizes.pack(0, 0);
    }

    @Override
    public final void onMeasuresDone() {

    }

    /**
     * Solver callback for one widget. It builds constraints from both axes' spans and measures
     * unless the solver sizes the widget itself. If match limits clamp the result, it measures
     * again with that axis pinned. Finally it writes size, baseline and the changed flag back into
     * the request.
     */
    @Override
    public final void measure(LayoutWidget widget, MeasureRequest request) {
        int i;
        LinkedHashMap linkedHashMap = this.cachedSizes;
        String id = widget.stringId;
        // Cached sizes for this id, or null on the widget's first measure, in which case both are
        // read as 0.
        Integer[] newArray = (Integer[]) linkedHashMap.get(id);

        int intValue = newArray != null ? newArray[1].intValue() : 0;
        DimensionMode horizontalDim = request.horizontalMode;
        // The axes are crossed: the width span's flag compares the cached height with the current
        // height, and the height span's flag compares the cached width with the current width.
        boolean equals = intValue == widget.getHeight();
        computeSpans(horizontalDim, request.width, widget.widthMatchMode, request.strategy, equals, widget.isWidthResolved(), Constraints2.maxWidth(this.measureState.rootConstraints), horizontalSpan);
        int i2 = newArray != null ? newArray[0].intValue() : 0;
        DimensionMode verticalDim = request.verticalMode;
        boolean equals2 = i2 == widget.getWidth();
        computeSpans(verticalDim, request.height, widget.heightMatchMode, request.strategy, equals2, widget.isHeightResolved(), Constraints2.maxHeight(this.measureState.rootConstraints), verticalSpan);
        long constraints = MeasureUtils.constraints(horizontalSpan[0], horizontalSpan[1], verticalSpan[0], verticalSpan[1]);
        byte b = request.strategy;
        boolean skipMeasure = false;
        // If the strategy is neither 1 nor 2 and both axes are match-constraint with match mode 0,
        // nothing is measured. The reported size is then whatever the widget or an earlier
        // placeable already holds.
        if (b != 1 && b != 2) {
            DimensionMode dimensionMode = request.horizontalMode;
            DimensionMode dimensionMode2 = DimensionMode.MATCH_CONSTRAINT;
            if (dimensionMode == dimensionMode2 && widget.widthMatchMode == 0 && request.verticalMode == dimensionMode2 && widget.heightMatchMode == 0) {
                skipMeasure = true;
            }
        }
        if (!skipMeasure) {
            long measureWidget = measureWidget(widget, constraints);
            widget.needsMeasure = false;
            // Clamps the measured width into the match min and max, where a bound of 0 or less
            // means no bound. Example: a measured 300 with maxMatchWidth 200 gives 200, so the
            // width is pinned to 200 and the widget is measured again.
            int coerceIn = ((Number) IntRanges.coerceIn(Integer.valueOf((int) (measureWidget >> 32)), widget.minMatchWidth > 0 ? Integer.valueOf(widget.minMatchWidth) : null, widget.maxMatchWidth > 0 ? Integer.valueOf(widget.maxMatchWidth) : null)).intValue();
            int coerceIn2 = ((Number) IntRanges.coerceIn(Integer.valueOf((int) (measureWidget & 4294967295L)), widget.minMatchHeight > 0 ? Integer.valueOf(widget.minMatchHeight) : null, widget.maxMatchHeight > 0 ? Integer.valueOf(widget.maxMatchHeight) : null)).intValue();
            boolean z = false;
            // Only the clamped axis is pinned; the other axis keeps its current constraint range.
            if (coerceIn != ((int) (measureWidget >> 32))) {
                constraints = MeasureUtils.constraints(coerceIn, coerceIn, Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints));
                z = true;
            }
            if (coerceIn2 != ((int) (measureWidget & 4294967295L))) {
                constraints = MeasureUtils.constraints(Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints), coerceIn2, coerceIn2);
                z = true;
            }
            if (z) {
                measureWidget(widget, constraints);
                widget.needsMeasure = false;
            }
        }
        // Node results come from measuredWidgets; other widgets report their current width and
        // height.
        MeasuredNode placeable = (MeasuredNode) measuredWidgets.get(widget.companion);
        request.measuredWidth = placeable != null ? placeable.width : widget.getWidth();
        request.measuredHeight = placeable != null ? placeable.height : widget.getHeight();
        if (placeable != null) {
            WidgetFinder measureState = this.measureState;
            ArrayList baseline = measureState.baselineWidgets;
            // The baseline widget list is rebuilt from baselineIds only while marked dirty, as
            // each measureLayout rebuild leaves it, and is reused after that.
            if (measureState.baselinesDirty) {
                baseline.clear();
                for (Object obj : measureState.baselineIds) {
                    Binding variable = (Binding) measureState.bindings.get(obj);
                    LayoutWidget holder = variable.getHolder();

                    if (holder != null) {
                        baseline.add(holder);
                    }
                }
                measureState.baselinesDirty = false;
            }
            // Only widgets listed for baseline alignment read the first baseline;
            // Integer.MIN_VALUE stands for no baseline and makes hasBaseline false.
            if (baseline.contains(widget)) {
                i = placeable.get(Alignments.firstBaseline);
            } else {
                i = Integer.MIN_VALUE;
            }
        } else {
            i = Integer.MIN_VALUE;
        }
        request.hasBaseline = i != Integer.MIN_VALUE;
        request.baseline = i;
        Object box = linkedHashMap.get(id);
        if (box == null) {
            box = new Integer[]{0, 0, Integer.MIN_VALUE};
            linkedHashMap.put(id, box);
        }
        Integer[] boxed = (Integer[]) box;
        boxed[0] = Integer.valueOf(request.measuredWidth);
        boxed[1] = Integer.valueOf(request.measuredHeight);
        boxed[2] = Integer.valueOf(request.baseline);
        // changed is true when either measured side differs from the requested size.
        request.changed = request.measuredWidth != request.width || request.measuredHeight != request.height;
    }

    /**
     * Places the measured nodes at the frames the solver computed, matching them by layout id.
     */
    public final void applyConstraints(LayoutScope scope, List measurables, Map placeables){
        // Replaces the shared map, so placeables must hold the results for the nodes in
        // measurables.
        measuredWidgets = placeables;
        // frameCache is filled only when empty, which is once after each measureLayout, so later
        // calls place nodes from the same snapshots.
        if (frameCache.isEmpty()) {
            ArrayList children = layoutRoot.children;
            ArrayList arrayList3 = children;
            int i = 0;
            int size = children.size();
            while (i < size) {
                LayoutWidget constraintWidget = (LayoutWidget) arrayList3.get(i);
                Object obj = constraintWidget.companion;
                if (obj instanceof MeasurableNode) {
                    ConstraintDef constraintDef = constraintWidget.frame;
                    LayoutWidget constraintWidget2 = constraintDef.widget;
                    // When the frame is tied to a widget, that widget's x and y become the frame's
                    // left and top, and the rest is copied from that widget's frame.
                    if (constraintWidget2 != null) {
                        constraintDef.left = constraintWidget2.getX();
                        constraintDef.top = constraintWidget2.getY();
                        constraintWidget2.getX();
                        constraintWidget2.getY();
                        constraintDef.copyFrom(constraintWidget2.frame);
                    }
                    ConstraintDef size_copy = new ConstraintDef(constraintDef);
                    MeasurableNode measurableNode = (MeasurableNode) obj;
                    // The key is the layout id's string form; all nodes without one map to "null",
                    // so the last of them owns that entry.
                    Object obj2 = CanvasHelper.layoutId(measurableNode);
                    if (obj2 == null) {
                        measurableNode.getParentData();
                        obj2 = null;
                    }
                    String content = obj2 != null ? obj2.toString() : null;
                    if (content == null) {
                        content = "null";
                    }
                    frameCache.put(content, size_copy);
                }
                i++;
            }
        }
        int i2 = 0;
        int i4 = measurables.size();
        while (i2 < i4) {
            MeasurableNode measurable = (MeasurableNode) measurables.get(i2);
            Object obj4 = CanvasHelper.layoutId(measurable);
            if (obj4 == null) {
                measurable.getParentData();
                obj4 = null;
            }
            String content = obj4 != null ? obj4.toString() : null;
            if (content == null) {
                content = "null";
            }
            ConstraintDef constraintDef = (ConstraintDef) frameCache.get(content);
            // A node with no cached frame is skipped and stays unplaced.
            if (constraintDef != null) {
                MeasuredNode placeable = (MeasuredNode) measuredWidgets.get(measurable);
                // A node that was never measured, or whose visibility is 8 (Android's GONE value),
                // is not placed.
                if (placeable != null && constraintDef.visibility != 8) {
                    // Any pivot, rotation, translationZ, scale or alpha that is not NaN places the
                    // node through a layer built from the frame; NaN marks an unset property, and
                    // an unset translationZ becomes 0.
                    if (!Float.isNaN(constraintDef.pivotX) || !Float.isNaN(constraintDef.pivotY) || !Float.isNaN(constraintDef.rotationX)
                            || !Float.isNaN(constraintDef.rotationY) || !Float.isNaN(constraintDef.rotationZ)
                            || !Float.isNaN(constraintDef.translationZ) || !Float.isNaN(constraintDef.scaleX)
                            || !Float.isNaN(constraintDef.scaleY) || !Float.isNaN(constraintDef.alpha)) {
                        PathBuilder2 pathBuilder2 = new PathBuilder2((byte) 13, constraintDef);
                        int i5 = constraintDef.left;
                        int i6 = constraintDef.top;
                        float f2 = constraintDef.translationZ;
                        if (Float.isNaN(f2)) {
                            f2 = 0.0f;
                        }
                        scope.placeWithLayer(placeable, i5, i6, f2, pathBuilder2);
                    } else {
                        // Without transforms the position is packed with left in the high 32 bits
                        // and top in the low 32. Masking top keeps a negative value out of the
                        // high half; left 10 and top 20 give (10 << 32) | 20.
                        LayoutScope.place(scope, placeable, (long) constraintDef.left << 32 | constraintDef.top & 0xffffffffL);
                    }
                }
            }
            i2++;
        }
    }

    /**
     * Runs one constraint solve and returns the root's size; list holds the measurables, map is
     * the caller's result map and i is the optimization level.
     */
    public final long measureLayout(long constraints_const, WritingDirection nx, ChildrenMeasurer childrenMeasurer, List list, LinkedHashMap map, int i) {
            measuredWidgets = map;
            // With no children, the result is the minimum width and height of the constraints.
            if (list.isEmpty()) {
                return KeyDerivation.pack(Constraints2.minWidth(constraints_const), Constraints2.minHeight(constraints_const));
            }
            DimensionValue dimension;
            // A fixed width becomes a fixed dimension; otherwise a default dimension takes the
            // minimum width when it is 0 or more, and height follows the same rule.
            if (Constraints2.hasFixedWidth(constraints_const)) {
                dimension = DimensionValue.fixed(Constraints2.maxWidth(constraints_const));
            } else {
                dimension = new DimensionValue(DimensionValue.DEFAULT_KIND);
                int if_min = Constraints2.minWidth(constraints_const);
                if (if_min >= 0) dimension.min = if_min;
            }
            var ref4 = this.measureState;
            var ref5 = ref4.parent;
            var constraintBuilderMap = ref4.helpers;
            var hashMapObject = ref4.bindings;
            var objConstraintBuilder = ref4.parent;
            ref5.widthValue = dimension;
            DimensionValue dimension_def;
            if (Constraints2.hasFixedHeight(constraints_const)) {
                dimension_def = DimensionValue.fixed(Constraints2.maxHeight(constraints_const));
            } else {
                dimension_def = new DimensionValue(DimensionValue.DEFAULT_KIND);
                int if_min = Constraints2.minHeight(constraints_const);
                if (if_min >= 0) {
                    dimension_def.min = if_min;
                }
            }
            objConstraintBuilder.heightValue = dimension_def;
            objConstraintBuilder.widthValue.applyTo(this.layoutRoot, 0);
            objConstraintBuilder.heightValue.applyTo(this.layoutRoot, 1);
            // Stored so that computeSpans can use the root's maximum width and height as
            // maxContent.
            ref4.rootConstraints = constraints_const;
            ref4.ltr = nx != WritingDirection.Rtl;
            // measuredWidgets now refers to map, so this also empties the caller's map.
            // cachedSizes and frameCache are reset so that sizes and frames from an earlier pass
            // are not reused.
            this.measuredWidgets.clear();
            this.cachedSizes.clear();
            this.frameCache.clear();

            // A full rebuild runs only when childrenMeasurer reports that the measurables need
            // one; otherwise only CursorIndexer.apply runs, on the existing tree.
            if (childrenMeasurer.needsRebuild(list)) {
                // Every old holder is reset and all bindings are dropped; then the root binding
                // goes back under key 0.
                for (Object key : hashMapObject.keySet()) {
                    Binding binding = (Binding) hashMapObject.get(key);
                    binding.getHolder().reset();
                }
                hashMapObject.clear();
                hashMapObject.put(0, objConstraintBuilder);
                constraintBuilderMap.clear();
                ref4.extras.clear();
                ref4.baselineIds.clear();
                // Makes measure() rebuild its baseline widget list.
                ref4.baselinesDirty = true;
                childrenMeasurer.applyTo(ref4, list);
                CursorIndexer.apply(ref4, list);
                this.layoutRoot.children.clear();
                objConstraintBuilder.widthValue.applyTo(this.layoutRoot, 0);
                objConstraintBuilder.heightValue.applyTo(this.layoutRoot, 1);

                // Helper specs that have a helper widget make it the holder of their binding,
                // creating the binding if it is missing; the next loop does the same for bindings
                // whose scope is a WidgetSpec.
                for (Object key : constraintBuilderMap.keySet()) {
                    WidgetSpec spec = (WidgetSpec) constraintBuilderMap.get(key);
                    ConstraintSpec specObject = spec.helperWidget();
                    if (specObject != null) {
                        Binding binding = (Binding) hashMapObject.get(key);
                        if (binding == null) {
                            binding = ref4.bindingFor(key);
                        }
                        binding.setHolder(specObject);
                    }
                }

                for (Object key : hashMapObject.keySet()) {
                    Binding binding = (Binding) hashMapObject.get(key);
                    if (binding != objConstraintBuilder && (binding.getScope() instanceof WidgetSpec)) {
                        ConstraintSpec specObject = ((WidgetSpec) binding.getScope()).helperWidget();
                        if (specObject != null) {
                            Binding target = (Binding) hashMapObject.get(key);
                            if (target == null) {
                                target = ref4.bindingFor(key);
                            }
                            target.setHolder(specObject);
                        }
                    }
                }

                // Each non-root holder is named after its key, detached from any parent and added
                // to the root, with ConstraintsHolder scopes applied first; the root binding's
                // holder becomes layoutRoot.
                for (Object key : hashMapObject.keySet()) {
                    Binding binding = (Binding) hashMapObject.get(key);

                    if (binding != objConstraintBuilder) {
                        LayoutWidget widget = binding.getHolder();
                        widget.debugName = binding.getKey().toString();
                        widget.parentWidget = null;

                        if (binding.getScope() instanceof ConstraintsHolder) {
                            binding.apply();
                        }

                        this.layoutRoot.add(widget);
                    } else {
                        LayoutWidget widget = this.layoutRoot;
                        binding.setHolder(widget);
                    }
                }

                // Helper specs gather their referenced widgets and then apply; specs without a
                // helper widget just apply.
                for (Object key : constraintBuilderMap.keySet()) {
                    WidgetSpec spec = (WidgetSpec) constraintBuilderMap.get(key);
                    if (spec.helperWidget() != null) {
                        for (Object reference : spec.references) {
                            Binding binding = (Binding) hashMapObject.get(reference);
                            LayoutWidget widget = binding.getHolder();
                            spec.helperWidget().add(widget);
                        }
                        spec.apply();
                    } else {
                        spec.apply();
                    }
                }

                // Helper widgets reached through binding scopes resolve each reference by key, or
                // use the reference directly when it is itself a Binding; any other reference is
                // only printed.
                for (Object key : hashMapObject.keySet()) {
                    Binding binding = (Binding) hashMapObject.get(key);
                    if (binding != objConstraintBuilder && (binding.getScope() instanceof WidgetSpec)) {
                        WidgetSpec spec = (WidgetSpec) binding.getScope();
                        ConstraintSpec specObject = spec.helperWidget();

                        if (specObject != null) {
                            for (Object reference : spec.references) {
                                Binding referenceBinding = (Binding) hashMapObject.get(reference);
                                if (referenceBinding != null) {
                                    LayoutWidget widget = referenceBinding.getHolder();
                                    specObject.add(widget);
                                } else if (reference instanceof Binding) {
                                    LayoutWidget widget = ((Binding) reference).getHolder();
                                    specObject.add(widget);
                                } else {
                                    System.out.println("couldn't find reference for " + reference);
                                }
                            }
                            binding.apply();
                        }
                    }
                }

                // Final apply for every binding; each holder's stringId becomes its key, which
                // measure() uses for cachedSizes and measureWidget uses in its warning.
                for (Object key : hashMapObject.keySet()) {
                    Binding binding = (Binding) hashMapObject.get(key);
                    binding.apply();
                    LayoutWidget widget = binding.getHolder();

                    if (widget != null && key != null) {
                        widget.stringId = key.toString();
                    }
                }
            } else {
                CursorIndexer.apply(ref4, list);
            }

            this.layoutRoot.setWidth(Constraints2.maxWidth(constraints_const));
            this.layoutRoot.setHeight(Constraints2.maxHeight(constraints_const));
            this.layoutRoot.graph.update(this.layoutRoot);
            this.layoutRoot.optimizationLevel = i;
            // Strategy.enabled is static, so the value taken from bit 512 of this level is shared
            // beyond this instance.
            Strategy.enabled = this.layoutRoot.hasOptimization(512);
            this.layoutRoot.layout(this.layoutRoot.optimizationLevel, 0, 0, 0, 0, 0, 0);

            // Returns the root's size after layout, packed the same way as in the empty case.
            return KeyDerivation.pack(this.layoutRoot.getWidth(), this.layoutRoot.getHeight());
    }
}
