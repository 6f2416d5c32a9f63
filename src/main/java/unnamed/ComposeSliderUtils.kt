/*
 * Builds a stepped slider out of composable functions. StepsSlider checks steps, remembers an
 * interaction source and the tick fractions, adds semantics, focus and pointer input, and hands
 * drawing to SliderContent inside boxWithConstraints. TrackWithLabels emits a layout node that
 * holds Ticks, which paints the track and tick marks through a remembered TickDrawer, and Thumb, a
 * shadowed 20 by 20 circle padded in by thumbOffset. SliderEffect keeps a remembered
 * SliderValueEffect and passes it to Effects.sideEffect. Each function packs per-parameter change
 * flags into an Int, three bits per parameter, skips its body when the composer allows, and
 * registers a restart lambda that re-enters with the same arguments.
 */
package unnamed

/**
 * The trailing ints are default masks that tell widthIn and heightIn which bound is left at its
 * default, so only the 144 width bound and the 48 height bound take effect.
 */
val DefaultSliderConstraints: Modifier2 =
    SizeModifiers.heightIn(SizeModifiers.widthIn(EmptyModifier.INSTANCE, 144.0f, 0.0f, 2), 0.0f, 48.0f, 1)

/**
 * Only the 100 is explicit; mask 6 leaves the second and third arguments at their defaults.
 */
val SliderAnimationSpec: TweenAnimation = TweenAnimation(100, null, 6)

/**
 * Keeps one SliderValueEffect per call site and hands it to Effects.sideEffect. The effect is
 * rebuilt only when onValueChange, valueRange, targetRange or mainModel is flagged as changed, so
 * a new binding on its own keeps the old remembered effect.
 */
fun SliderEffect(
    onValueChange: Function1<Float, Unit>,
    valueRange: ValueRange,
    targetRange: ValueRange,
    binding: SliderBinding,
    mainModel: Float,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(-743965752)
    // Each parameter owns a three-bit slot: onValueChange uses bits 1–3, valueRange 4–6,
    // targetRange 7–9 and mainModel 13–15. The lower value (2, 16, 128, 8192) means same and the
    // next (4, 32, 256, 16384) means changed. The binding slot, bits 10–12, is never probed, so it
    // keeps whatever the caller put in changed.
    val dirty = (if (composer.changedInstance(onValueChange)) 4 else 2) or changed or
        (if (composer.changed(valueRange)) 32 else 16) or
        (if (composer.changed(targetRange)) 256 else 128) or
        (if (composer.changedFloat(mainModel)) 16384 else 8192)
    // 0x2493 picks bit 0 plus the same-bit of every slot. The result equals 9362 only when bit 0
    // is clear and every slot reports same; in every other case the body is asked to run.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // A slot counts as changed only when it holds exactly the changed value, for example
        // valueRange bits 0x70 equal to 32.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4) or
            ((0xe000 and dirty) == 16384) or ((dirty and 0x380) == 256)
        var effect = composer.rememberedValue()
        // RememberSentinel.EMPTY marks a slot that was never written, so the first composition
        // always creates the effect.
        if (invalid || effect === RememberSentinel.EMPTY) {
            val newEffect = SliderValueEffect(valueRange, onValueChange, mainModel, binding, targetRange)
            composer.updateRememberedValue(newEffect)
            effect = newEffect
        }
        Effects.sideEffect(composer, effect as Function0<Unit>)
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope means this group can recompose on its own. The restart lambda then replays
    // the call with the original changed flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = SliderEffectRestart(onValueChange, valueRange, targetRange, binding, mainModel, changed)
    }
}

/**
 * Bit 8 of defaults means enabled was omitted, and in that case enabled becomes true. The function
 * then validates steps, builds the tick fractions and wires semantics, focus and pointer input
 * around the content.
 */
fun StepsSlider(
    value: Float,
    onValueChange: Function1<Float, Unit>,
    modifier: Modifier2,
    enabled: Boolean,
    valueRange: ValueRange,
    steps: Int,
    colors: SliderPalette,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var isEnabled = enabled
    composer.startRestartGroup(-1962335196)
    // Change flags follow the encoding used by the Compose compiler.
    var dirty = (if (composer.changedFloat(value)) 4 else 2) or changed or
        (if (composer.changedInstance(onValueChange)) 32 else 16)
    // Modifier is probed only when the caller left its slot bits 7–8 empty; otherwise the caller's
    // flags stand.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    // When enabled is defaulted, 0xc00 sets both low bits of its slot without comparing the value,
    // which also passes the skip mask's same-bit test.
    val withEnabled = if (enabledDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composer.changedBoolean(isEnabled)) 2048 else 1024)
    }
    val withRange = withEnabled or (if (composer.changed(valueRange)) 16384 else 8192)
    // Steps are probed only when the caller's bits 16–17 are empty. 0xd80000 fills the two slots
    // after steps with both low bits and no probe. Colors uses bits 25 and 26.
    val dirtyAll = (if ((0x30000 and changed) == 0) withRange or (if (composer.changedInt(steps)) 131072 else 65536) else withRange) or
        0xd80000 or (if (composer.changed(colors)) 67108864 else 33554432)
    var isRtl = false
    // Same skip rule as SliderEffect, here over nine slots.
    if (composer.shouldExecute(dirtyAll and 1, (0x2492493 and dirtyAll) != 38347922)) {
        composer.startDefaults()
        // When the caller sets bit 0 of changed and the defaults are still valid, the defaults
        // block is skipped and enabled stays as passed; otherwise an omitted enabled is set to
        // true.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        } else if (enabledDefault != 0) {
            isEnabled = true
        }
        composer.endDefaults()
        composer.startReplaceGroup(-1127489737)
        val rememberedSource = composer.rememberedValue()
        val empty = RememberSentinel.EMPTY
        // A new interaction source is obtained only while the slot is empty; after that the
        // remembered one is reused and feeds both focusable and SliderContent.
        val interactionSource =
            (if (rememberedSource === empty) InteractionFactory.rememberNew(composer) else rememberedSource) as InteractionSourceState
        composer.end(false)
        // Negative steps are reported through Failures.illegalArgument, and the call returns
        // before any ticks are built.
        if (steps < 0) {
            Failures.illegalArgument("steps should be >= 0")
            return
        }
        val onValueChangeState = StateHelpers.rememberUpdated(onValueChange, composer)
        // The finished callback is always remembered as null before it goes to
        // SliderGestureHandler.
        val onFinishedState = StateHelpers.rememberUpdated(null, composer)
        // The tick fractions are rebuilt only when the steps slot reads exactly 131072 or nothing
        // is remembered yet. When the caller supplied the steps bits, those bits decide.
        val stepsChanged = (dirtyAll and 0x70000) == 131072
        var tickValue = composer.rememberedValue()
        if (stepsChanged || tickValue === empty) {
            if (steps == 0) {
                tickValue = emptyList<Float>()
            } else {
                // Evenly spaced fractions, both ends included
                val count = steps + 2
                val ticks = ArrayList<Float>(count)
                // For steps = 3, count is 5 and the list is 0, 0.25, 0.5, 0.75, 1. For steps = 0
                // the list is empty.
                for (index in 0 until count) {
                    ticks.add(index.toFloat() / (steps + 1))
                }
                tickValue = ticks
            }
            composer.updateRememberedValue(tickValue)
        }
        val incrementSize = tickValue as List<*>
        val sliderToken = SliderTokens.DEFAULT
        // Sets minimums of 20 by 20 after the MINIMUM interactive size; mask 12 leaves both
        // maximum bounds at their defaults.
        val coloredModifier =
            SizeModifiers.sizeIn(modifier.then(InteractiveSize.MINIMUM), 20.0f, 20.0f, 0.0f, 0.0f, 12)
        val trackWidth = RangeMath.fractionOf(value, valueRange.start, valueRange.endInclusive)
        // The inner semantics layer, with false as its flag, carries SliderSemantics built from
        // enabled, the range, steps, the fraction from RangeMath.fractionOf and onValueChange. The
        // outer layer, with true, carries SliderProgressSemantics. Focusable is appended last with
        // the same interaction source.
        val semanticsModifier = FocusModifiers.focusable(
            SemanticsModifiers.semantics(
                SemanticsModifiers.semantics(
                    coloredModifier,
                    false,
                    SliderSemantics(isEnabled, valueRange, steps, trackWidth, onValueChange)
                ),
                true,
                SliderProgressSemantics(value, valueRange, steps)
            ),
            isEnabled,
            interactionSource
        )
        // The layout direction is read here only so that SliderGestureHandler receives isRtl.
        if (composer.consume(LocalKeys.LAYOUT_DIRECTION) == LayoutDir.Rtl) {
            isRtl = true
        }
        if (steps < 0) {
            Failures.illegalArgument("steps should be >= 0")
            return
        }
        // Pointer input sits on top of the semantics chain. SliderContent becomes the remembered
        // content lambda and receives the tick list, the interaction source, enabled, the colors
        // and the updated onValueChange state.
        LayoutHelpers.boxWithConstraints(
            InputDrawHelpers.pointerInput(
                semanticsModifier,
                SliderGestureHandler(isEnabled, valueRange, steps, onValueChangeState, value, isRtl, onFinishedState)
            ),
            null,
            ComposableLambdas.remember(
                2085116814,
                SliderContent(valueRange, value, incrementSize, interactionSource, isEnabled, colors, onValueChangeState),
                composer
            ),
            composer,
            3072
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    // The restart lambda receives isEnabled after defaulting, plus the original changed and
    // defaults.
    if (scope != null) {
        scope.updateBlock =
            StepsSliderRestart(value, onValueChange, modifier, isEnabled, valueRange, steps, colors, changed, defaults)
    }
}

/**
 * Emits one topStart layout node sized by modifier plus DefaultSliderConstraints, and composes
 * Ticks and then Thumb as its children.
 */
fun TrackWithLabels(
    enabled: Boolean,
    strokeWidth: Float,
    stops: List<*>,
    colorStyle: SliderPalette,
    widthStyle: Float,
    interactionSource: InteractionSourceState,
    modifier: Modifier2,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(1679682785)
    val dirty = changed or (if (composer.changedBoolean(enabled)) 4 else 2) or
        (if (composer.changedFloat(strokeWidth)) 32 else 16) or
        (if (composer.changedInstance(stops)) 256 else 128) or
        (if (composer.changed(colorStyle)) 2048 else 1024) or
        (if (composer.changedFloat(widthStyle)) 16384 else 8192) or
        (if (composer.changed(interactionSource)) 131072 else 65536) or
        (if (composer.changed(modifier)) 1048576 else 524288)
    // The same skip test as the other functions, covering bit 0 and seven slots.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val boxModifier = modifier.then(DefaultSliderConstraints)
        val policy = Spacers.measurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, boxModifier)
        // The node steps run in a fixed order: create or reuse the node, set the measure policy,
        // locals, key hash and modifier, compose the children, and finally close the node with
        // end(true).
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, ComposeKeys.SET_MEASURE_POLICY)
        NodeUpdater.set(composer, localMap, ComposeKeys.SET_LOCALS)
        val keyHashSetter = ComposeKeys.SET_KEY_HASH
        // The key hash is written only on insert or when it differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER)
        val density = composer.consume(LocalKeys.DENSITY) as ScreenDensity
        val tickSize = density.toPx(4.0f)
        val trackStrokeWidth = density.toPx(10.0f)
        // strokeWidth scales the converted width. For example, if convertToPx gives 300 and
        // strokeWidth is 0.5, Thumb gets 150 as its start padding.
        val thumbOffset = density.convertToPx(widthStyle) * strokeWidth
        val fill = SizeModifiers.FILL_MAX_SIZE
        val shiftedRight = dirty shr 6
        val shiftedLeft = dirty shl 9
        // Moves flags into Ticks's slots. colorStyle bits 10–12 shift right 6 into 4–6. enabled
        // bits 1–3 shift left 6 into 7–9. strokeWidth and stops shift left 9 into 13–15 and 16–18.
        // 0xc06 fills the modifier slot and the unused slot 10–12. The spacing and tickSize slots
        // stay empty, so Ticks probes them itself.
        Ticks(
            fill, colorStyle, enabled, strokeWidth, stops, trackStrokeWidth, tickSize, composer,
            (shiftedRight and 0x70) or 0xc06 or ((dirty shl 6) and 0x380) or (shiftedLeft and 0xe000) or (shiftedLeft and 0x70000)
        )
        // Moves flags into Thumb's slots. interactionSource bits 16–18 shift right 6 into the
        // shape slot 10–12, colorStyle shifts left 3 into 13–15, and enabled shifts left 15 into
        // 16–18. 0x180036 fills slots that Thumb never probes, and size stays empty so Thumb
        // compares it.
        Thumb(
            thumbOffset, interactionSource, colorStyle, enabled, composer,
            0x180036 or (shiftedRight and 0x1c00) or ((dirty shl 3) and 0xe000) or ((dirty shl 15) and 0x70000)
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock =
            TrackRestart(enabled, strokeWidth, stops, colorStyle, widthStyle, interactionSource, modifier, changed)
    }
}

/**
 * Draws a 20 by 20 circle that is start-padded by size and vertically centred. shape is passed
 * everywhere an interaction source is needed: the collector, the ripple indication and hoverable.
 */
fun Thumb(
    size: Float,
    shape: InteractionSourceState,
    colorStyle: SliderPalette,
    enabled: Boolean,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(428907178)
    val dirty = changed or (if (composer.changedFloat(size)) 256 else 128) or
        (if (composer.changed(shape)) 2048 else 1024) or
        (if (composer.changed(colorStyle)) 16384 else 8192) or
        (if (composer.changedBoolean(enabled)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        val base = EmptyModifier.INSTANCE
        val padded = PaddingModifiers.padding(base, size, 0.0f, 0.0f, 0.0f, 14)
        val centerVertical = Alignments.centerVertically
        val aligned = AlignScope.INSTANCE.align(padded, centerVertical)
        val policy = Spacers.measurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, aligned)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, ComposeKeys.SET_MEASURE_POLICY)
        NodeUpdater.set(composer, localMap, ComposeKeys.SET_LOCALS)
        val keyHashSetter = ComposeKeys.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER)
        // Interactions collected from shape go into one remembered InteractionStateList, which is
        // created only on the first pass.
        var interactionsValue = composer.rememberedValue()
        val empty = RememberSentinel.EMPTY
        if (interactionsValue === empty) {
            interactionsValue = InteractionStateList()
            composer.updateRememberedValue(interactionsValue)
        }
        val interactions = interactionsValue as InteractionStateList
        // The collector is rebuilt only when the shape slot reads exactly 2048. Effects.launched
        // is also keyed on shape.
        val sourceChanged = (dirty and 0x1c00) == 2048
        var collector = composer.rememberedValue()
        if (sourceChanged || collector === empty) {
            collector = InteractionCollector(shape, interactions, null, 1.toByte())
            composer.updateRememberedValue(collector)
        }
        Effects.launched(composer, shape, collector as Function2<Any?, Any?, Any?>)
        // Elevation is 6 while the list holds any interaction and 1 otherwise; disabled forces it
        // to 0 below.
        val elevation = if (!interactions.isEmpty()) 6.0f else 1.0f
        val thumbModifier = IndicationModifiers.hoverable(
            IndicationHelpers.indication(SizeModifiers.size(base, 20.0f, 20.0f), shape, Ripples.create(4, false)),
            shape
        )
        val shadowElevation = if (!enabled) 0.0f else elevation
        val circle = ShapeConstants.CIRCLE
        val shadowed = ShadowModifiers.shadow(thumbModifier, shadowElevation, circle, 24)
        composer.startReplaceGroup(-1733795637)
        // The chosen colour goes through rememberUpdated, and the state's value paints the
        // circular background.
        val mainModel = if (enabled) colorStyle.thumbColor else colorStyle.disabledThumbColor
        val colorState = StateHelpers.rememberUpdated(ColorValue(mainModel), composer)
        composer.end(false)
        SpacerHelpers.spacer(
            composer,
            BackgroundModifiers.background(shadowed, (colorState.value as ColorValue).value, circle)
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ThumbRestart(size, shape, colorStyle, enabled, changed)
    }
}

/**
 * Draws the track and tick marks on a canvas through a remembered TickDrawer. The drawer is built
 * from two track colours, two tick colours, the stops, spacing, tickSize and strokeWidth.
 */
fun Ticks(
    modifier: Modifier2,
    colorStyle: SliderPalette,
    enabled: Boolean,
    strokeWidth: Float,
    stops: List<*>,
    spacing: Float,
    tickSize: Float,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(1833126050)
    val dirty = changed or (if (composer.changed(colorStyle)) 32 else 16) or
        (if (composer.changedBoolean(enabled)) 256 else 128) or
        (if (composer.changedFloat(strokeWidth)) 16384 else 8192) or
        (if (composer.changedInstance(stops)) 131072 else 65536) or
        (if (composer.changedFloat(spacing)) 1048576 else 524288) or
        (if (composer.changedFloat(tickSize)) 8388608 else 4194304)
    if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val inactiveTrack = colorStyle.trackColor(enabled, false, composer)
        val activeTrack = colorStyle.trackColor(enabled, true, composer)
        val inactiveTick = colorStyle.tickColor(enabled, false, composer)
        val activeTick = colorStyle.tickColor(enabled, true, composer)
        // The non-short-circuit or runs every composer.changed call on each pass in the same
        // order, which keeps the composer's stored slots aligned. The drawer is rebuilt when any
        // colour, the stops instance, spacing, tickSize or strokeWidth changes.
        val invalid = ((dirty and 0x380000) == 1048576) or composer.changed(inactiveTrack) or
            ((0x1c00000 and dirty) == 8388608) or ((dirty and 0xe000) == 16384) or
            composer.changed(activeTrack) or composer.changedInstance(stops) or
            composer.changed(inactiveTick) or composer.changed(activeTick)
        var drawer = composer.rememberedValue()
        if (invalid || drawer === RememberSentinel.EMPTY) {
            val newDrawer =
                TickDrawer(spacing, inactiveTrack, tickSize, strokeWidth, activeTrack, stops, inactiveTick, activeTick)
            composer.updateRememberedValue(newDrawer)
            drawer = newDrawer
        }
        InputDrawHelpers.canvas(modifier, drawer as Function1<Any?, Any?>, composer, 6)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TicksRestart(modifier, colorStyle, enabled, strokeWidth, stops, spacing, tickSize, changed)
    }
}
