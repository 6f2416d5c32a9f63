package unnamed

import androidx.compose.runtime.internal.ComposableLambda

public val defaultFlags: Int = 0.also { SpUnits.toSp(8) }

public fun TextField(
  value: String,
  onValueChange: Function1<String, Unit>,
  modifier: Modifier2,
  enabled: Boolean,
  textStyle: CompatTextStyle?,
  label: ComposableLambda?,
  colors: TextVisualTransform?,
  keyboardType: KeyboardSettings,
  keyboardActions: KeyboardActionSet?,
  maxLines: Int,
  minLines: Int,
  shape: ComponentShape?,
  colorScheme: TextFieldColorSet,
  `$composer`: ComposerState,
  `$changed`: Int,
  `$changed1`: Int,
  `$default`: Int,
) {
  // Defaulted parameters are copied into vars because the defaults step below may replace them.
  // The restart block then passes on the replaced values.
  var enabled: Boolean = enabled
  var textStyle: CompatTextStyle? = textStyle
  var colors: TextVisualTransform? = colors
  var minLines: Int = minLines
  var shape: ComponentShape? = shape
  // This is assigned on every path: the caller's value when defaults are skipped, the default
  // otherwise.
  val keyboardActionsValue: KeyboardActionSet?

  `$composer`.startRestartGroup(801000036)
  // Each parameter owns a 3-bit slot in $dirty, starting at bit 1. A 2 in the slot means the same
  // value, 4 means changed, 3 means fixed. Bit 0 comes from $changed and is passed to
  // shouldExecute.
  var `$dirty`: Int = (if (`$composer`.changed(value)) 4 else 2) or `$changed`
  `$dirty` = `$dirty` or (if (`$composer`.changedInstance(onValueChange)) 32 else 16)
  // modifier is compared only when the caller left its slot (0x180) empty.
  if ((`$changed` and 0x180) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changed(modifier)) 256 else 128)
  }
  // These two slots are set to 3 without asking the composer. Their unchanged bit is then always
  // on, so these arguments never make the body run.
  `$dirty` = `$dirty` or 0x6c00
  // A defaulted textStyle is not compared. Its slot is marked unchanged here and cleared once the
  // default is settled.
  if ((`$default` and 0x20) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changed(textStyle)) 131072 else 65536)
  } else {
    `$dirty` = `$dirty` or 65536
  }
  `$dirty` = `$dirty` or 0x36180000
  var `$dirty1`: Int
  // Slot 0 of $dirty1 is always fixed. colors uses slot 1 and is compared only when supplied; 0x36
  // fixes both slots.
  if ((`$default` and 0x800) != 0) {
    `$dirty1` = `$changed1` or 0x36
  } else {
    `$dirty1` = (if (`$composer`.changed(colors)) 32 else 16) or `$changed1` or 6
  }
  // $dirty1 is folded into $dirty2, so the skip test below covers it through $dirty2.
  var `$dirty2`: Int = `$dirty1` or 0x6c00
  // A defaulted minLines gets a fixed slot (0x180000). Otherwise it is compared only when
  // $changed1 leaves that slot empty.
  if ((`$default` and 0x10000) != 0) {
    `$dirty2` = 0x186c00 or `$dirty1`
  } else if ((`$changed1` and 0x180000) == 0) {
    `$dirty2` = `$dirty2` or (if (`$composer`.changedInt(minLines)) 1048576 else 524288)
  }
  `$dirty2` = `$dirty2` or 0xc00000
  if ((`$default` and 0x40000) == 0) {
    `$dirty2` = `$dirty2` or (if (`$composer`.changed(shape)) 67108864 else 33554432)
  } else {
    `$dirty2` = `$dirty2` or 33554432
  }
  // colorScheme has no default and is always compared.
  `$dirty2` = `$dirty2` or (if (`$composer`.changed(colorScheme)) 536870912 else 268435456)
  // The body runs when bit 0 forces it or when any slot lacks its unchanged bit. 306783378 is
  // 0x12492492, which has that bit set in every slot, with bit 0 clear.
  if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x12492493) != 306783378 || (`$dirty2` and 0x12492493) != 306783378)) {
    `$composer`.startDefaults()
    // When defaults are still valid, the stored defaults group is skipped and the incoming
    // arguments are used as they are. keyboardActions is taken from the caller only on this path.
    if ((`$changed` and 1) != 0 && !`$composer`.areDefaultsInvalid()) {
      `$composer`.skipToGroupEnd()
      keyboardActionsValue = keyboardActions
      if ((`$default` and 0x20) != 0) {
        `$dirty` = `$dirty` and 0x70000.inv()
      }
      if ((`$default` and 0x40000) != 0) {
        `$dirty2` = `$dirty2` and 0x0e000000.inv()
      }
    } else {
      if ((`$default` and 0x20) != 0) {
        // The default textStyle is read from TextStyleLocal. The cast throws if that local holds
        // another type.
        textStyle = `$composer`.consume(TextStyleLocal.local) as CompatTextStyle
        `$dirty` = `$dirty` and 0x70000.inv()
      }
      if ((`$default` and 0x800) != 0) {
        colors = TransformationDefaults.none
      }
      keyboardActionsValue = KeyboardActionSet.defaultActions
      if ((`$default` and 0x10000) != 0) {
        minLines = 1
      }
      if ((`$default` and 0x40000) != 0) {
        // The default shape is the defaultShape of the ShapeSet read from CornerShapes.local.
        shape = (`$composer`.consume(CornerShapes.local) as ShapeSet).defaultShape
        `$dirty2` = `$dirty2` and 0x0e000000.inv()
      }
      enabled = true
    }
    `$composer`.endDefaults()
    `$composer`.startReplaceGroup(-245181289)
    val rememberedValue = `$composer`.rememberedValue()
    val interactionSource = (if (rememberedValue === ComposeSentinels.empty) SharedHelpers.createInteractionTracker(`$composer`) else rememberedValue) as InteractionTracker
    `$composer`.endGroup(false)
    `$composer`.startReplaceGroup(961927346)
    // If a caller passes null with textStyle's default bit clear, this throws.
    var textColor: Long = textStyle!!.getColor()
    // A color of 16L is replaced by the enabled or disabled text color.
    if (textColor == 16L) {
      `$composer`.startReplaceGroup(9804418)
      val stateColor: Long = if (enabled) colorScheme.textColor else colorScheme.disabledTextColor
      val colorState = StateHelpers.rememberUpdated(ColorBox(stateColor), `$composer`)
      `$composer`.endGroup(false)
      textColor = (colorState.value as ColorBox).value
    }
    `$composer`.endGroup(false)
    val finalTextColor: CompatTextStyle = textStyle.merge(CompatTextStyle(textColor, 0L, null, 0L, 0L, null, 0, 0L, null, 16777214))
    val density = `$composer`.consume(CompositionLocals.density)
    `$composer`.startReplaceGroup(-244324666)
    `$composer`.endGroup(false)
    // The caller's modifier is kept first, and a minimum size of 280 by 56 is applied on top of
    // it.
    val baseModifier: Modifier2 = modifier.then(EmptyModifier.INSTANCE)
    TextFieldSupport.prepare(3, `$composer`)
    val sizedModifier: Modifier2 = DimensionHelper.minSize(baseModifier, 280.0F, 56.0F)
    `$composer`.startReplaceGroup(-1446422485)
    val cursorColor: Long = colorScheme.cursorColor
    // The brush passed below is a solid fill of colorScheme.cursorColor, read back through this
    // remembered state.
    val cursorState = StateHelpers.rememberUpdated(ColorBox(cursorColor), `$composer`)
    `$composer`.endGroup(false)
    val border: Long = (cursorState.value as ColorBox).value
    // Bits 1-6 and 10-15 of $dirty are passed on. These are the slots of value, onValueChange and
    // the two fixed slots; bits 7-9 are dropped because sizedModifier replaces modifier. minLines'
    // slot, bits 19-21 of $dirty2, is shifted by 18 into bits 1-3, and colors keeps bits 4-6.
    TextFieldComposer(
      value,
      onValueChange,
      sizedModifier,
      enabled,
      false,
      finalTextColor,
      keyboardType,
      keyboardActionsValue,
      false,
      maxLines,
      minLines,
      colors,
      null,
      interactionSource,
      SolidColorBrush(border),
      LambdaFactory.rememberLambda(
        -591103097,
        DecorationBoxContent(value, enabled, colors, interactionSource, label, shape, colorScheme),
        `$composer`,
      ),
      `$composer`,
      (`$dirty` and 0xfc7e) or 0x36d80000,
      ((`$dirty2` shr 18) and 0xe) or 0x30000 or (`$dirty2` and 0x70),
      4096,
    )
  } else {
    `$composer`.skipToGroupEnd()
    keyboardActionsValue = keyboardActions
  }
  val scopeUpdate: RestartScope? = `$composer`.endRestartGroup()
  if (scopeUpdate != null) {
    // On restart, the resolved locals are passed as arguments, so defaults filled above come back
    // as caller values.
    scopeUpdate.updateBlock = TextFieldRestart(
      value,
      onValueChange,
      modifier,
      enabled,
      textStyle,
      label,
      colors,
      keyboardType,
      keyboardActionsValue,
      maxLines,
      minLines,
      shape,
      colorScheme,
      `$changed`,
      `$changed1`,
      `$default`,
    )
  }
}

/**
 * Emits one layout node measured by FixedPaddingMeasurePolicy. Its children are container, the
 * optional icons, hint, text and label.
 */
public fun FixedPadding(
  modifier: Modifier2,
  content: Function2<ComposerState, Int, Unit>,
  placeholder: ComposableLambda?,
  label: ComposableLambda?,
  leadingIcon: ComposableLambda?,
  trailingIcon: ComposableLambda?,
  singleLine: Boolean,
  visualTransformation: Float,
  interactionSource: Function1<*, *>,
  container: ComposableLambda,
  contentPadding: InsetValues,
  `$composer`: ComposerState,
  `$changed`: Int,
) {
  // The leading and trailing boxes both center their icon.
  val iconAlignment: BoxAlignment = AlignmentDefaults.center
  `$composer`.startRestartGroup(36320288)
  var `$dirty`: Int
  // Each argument is compared only when its slot in $changed is empty; otherwise the caller's mark
  // is kept.
  if ((`$changed` and 6) == 0) {
    `$dirty` = (if (`$composer`.changed(modifier)) 4 else 2) or `$changed`
  } else {
    `$dirty` = `$changed`
  }
  if ((`$changed` and 0x30) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(content)) 32 else 16)
  }
  if ((`$changed` and 0x180) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(placeholder)) 256 else 128)
  }
  if ((`$changed` and 0xc00) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(label)) 2048 else 1024)
  }
  if ((`$changed` and 0x6000) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(leadingIcon)) 16384 else 8192)
  }
  if ((`$changed` and 0x30000) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(trailingIcon)) 131072 else 65536)
  }
  if ((`$changed` and 0x180000) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedBoolean(singleLine)) 1048576 else 524288)
  }
  if ((`$changed` and 0xc00000) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedFloat(visualTransformation)) 8388608 else 4194304)
  }
  if ((`$changed` and 0x6000000) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(interactionSource)) 67108864 else 33554432)
  }
  if ((`$changed` and 0x30000000) == 0) {
    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(container)) 536870912 else 268435456)
  }
  // $dirty is full, with ten slots plus bit 0, so contentPadding gets its own word.
  val `$dirty1`: Int = if (`$composer`.changed(contentPadding)) 4 else 2
  if (`$composer`.shouldExecute(`$dirty` and 1, (`$dirty` and 0x12492493) != 306783378 || (`$dirty1` and 3) != 2)) {
    // The measure policy is rebuilt only when one of its four inputs has 4 (changed) in its slot,
    // or when nothing is remembered yet.
    val invalid: Int = (if ((`$dirty` and 0xe000000) == 67108864) 1 else 0) or
      (if ((`$dirty` and 0x380000) == 1048576) 1 else 0) or
      (if ((`$dirty` and 0x1c00000) == 8388608) 1 else 0) or
      (if ((`$dirty1` and 0xe) == 4) 1 else 0)
    var rememberedValue = `$composer`.rememberedValue()
    if (invalid != 0 || rememberedValue === ComposeSentinels.empty) {
      rememberedValue = FixedPaddingMeasurePolicy(interactionSource, singleLine, visualTransformation, contentPadding)
      `$composer`.updateRememberedValue(rememberedValue)
    }
    val measurePolicy = rememberedValue as FixedPaddingMeasurePolicy
    val layoutDirection = `$composer`.consume(CompositionLocals.layoutDirection) as LayoutDir
    val hashCode: Int = `$composer`.compoundKeyHash.hashCode()
    val localMap = `$composer`.currentLocalMap()
    val materialized = ModifierMaterializer.materialize(`$composer`, modifier)
    `$composer`.startReusableNode()
    val inserting: Boolean = `$composer`.inserting
    val nodeFactory = NodeConstructors.layoutNode
    if (inserting) {
      `$composer`.createNode(nodeFactory)
    } else {
      `$composer`.useNode()
    }
    val setMeasurePolicy = NodeSetter.setMeasurePolicy
    ComposeNodeOps.set(`$composer`, measurePolicy, setMeasurePolicy)
    val setLocalMap = NodeSetter.setLocalMap
    ComposeNodeOps.set(`$composer`, localMap, setLocalMap)
    val setKeyHash = NodeSetter.setKeyHash
    // The key hash is written on insert, or when the stored one differs from the current one.
    if (`$composer`.inserting || `$composer`.rememberedValue() != hashCode) {
      NodeHelpers.applyKeyHash(hashCode, `$composer`, hashCode, setKeyHash)
    }
    val setModifier = NodeSetter.setModifier
    ComposeNodeOps.set(`$composer`, materialized, setModifier)
    // container is emitted before every other child. Its slot, bits 28-30, is shifted by 27 into
    // bits 1-3.
    container.invoke(`$composer`, (`$dirty` shr 27) and 0xe)
    val base = EmptyModifier.INSTANCE
    if (leadingIcon != null) {
      `$composer`.startReplaceGroup(1336978507)
      val leadingId = LayoutIds.layoutId(base, "Leading")
      val iconSize = IconSizeDefaults.minSize
      val leadingModifier = leadingId.then(IconModifiers.defaultSize)
      val leadingPolicy = BoxPolicies.boxPolicy(iconAlignment, false)
      val leadingHash: Int = `$composer`.compoundKeyHash.hashCode()
      val leadingLocals = `$composer`.currentLocalMap()
      val leadingMaterialized = ModifierMaterializer.materialize(`$composer`, leadingModifier)
      `$composer`.startReusableNode()
      if (`$composer`.inserting) {
        `$composer`.createNode(nodeFactory)
      } else {
        `$composer`.useNode()
      }
      ComposeNodeOps.set(`$composer`, leadingPolicy, setMeasurePolicy)
      ComposeNodeOps.set(`$composer`, leadingLocals, setLocalMap)
      if (`$composer`.inserting || `$composer`.rememberedValue() != leadingHash) {
        NodeHelpers.applyKeyHash(leadingHash, `$composer`, leadingHash, setKeyHash)
      }
      ComposeNodeOps.set(`$composer`, leadingMaterialized, setModifier)
      // leadingIcon's slot, bits 13-15, is shifted by 12 into the callee's first slot.
      leadingIcon.invoke(`$composer`, (`$dirty` shr 12) and 0xe)
      `$composer`.endGroup(true)
      `$composer`.endGroup(false)
    } else {
      // An empty group with its own key stands in when the icon is null, so both branches always
      // open one group.
      `$composer`.startReplaceGroup(1337224523)
      `$composer`.endGroup(false)
    }
    if (trailingIcon != null) {
      `$composer`.startReplaceGroup(1337267241)
      val trailingId = LayoutIds.layoutId(base, "Trailing")
      val iconSize = IconSizeDefaults.minSize
      val trailingModifier = trailingId.then(IconModifiers.defaultSize)
      val trailingPolicy = BoxPolicies.boxPolicy(iconAlignment, false)
      val trailingHash: Int = `$composer`.compoundKeyHash.hashCode()
      val trailingLocals = `$composer`.currentLocalMap()
      val trailingMaterialized = ModifierMaterializer.materialize(`$composer`, trailingModifier)
      `$composer`.startReusableNode()
      if (`$composer`.inserting) {
        `$composer`.createNode(nodeFactory)
      } else {
        `$composer`.useNode()
      }
      ComposeNodeOps.set(`$composer`, trailingPolicy, setMeasurePolicy)
      ComposeNodeOps.set(`$composer`, trailingLocals, setLocalMap)
      if (`$composer`.inserting || `$composer`.rememberedValue() != trailingHash) {
        NodeHelpers.applyKeyHash(trailingHash, `$composer`, trailingHash, setKeyHash)
      }
      ComposeNodeOps.set(`$composer`, trailingMaterialized, setModifier)
      // trailingIcon's slot, bits 16-18, is shifted by 15 into bits 1-3.
      trailingIcon.invoke(`$composer`, (`$dirty` shr 15) and 0xe)
      `$composer`.endGroup(true)
      `$composer`.endGroup(false)
    } else {
      `$composer`.startReplaceGroup(1337515179)
      `$composer`.endGroup(false)
    }
    // start and end follow layoutDirection, so in RTL, start is the right edge.
    var startPadding: Float = PaddingHelpers.startPadding(contentPadding, layoutDirection)
    var endPadding: Float = PaddingHelpers.endPadding(contentPadding, layoutDirection)
    // Icons take 12 off the horizontal padding, never below zero.
    if (leadingIcon != null) {
      startPadding -= 12.0F
      if (startPadding < 0.0F) {
        startPadding = 0.0F
      }
    }
    if (trailingIcon != null) {
      endPadding -= 12.0F
      if (endPadding < 0.0F) {
        endPadding = 0.0F
      }
    }
    // Only horizontal padding is applied to the hint and text. For example, a start of 16 with a
    // leading icon gives 4, and a start of 8 gives 0.
    val paddingModifier = PaddingHelpers.paddingWithDefaults(base, startPadding, 0.0F, endPadding, 0.0F, 10)
    if (placeholder != null) {
      `$composer`.startReplaceGroup(1338367152)
      // placeholder's slot, bits 7-9, is shifted by 3 into bits 4-6. That is the callee's second
      // slot, since its first is the modifier.
      placeholder.invoke(LayoutIds.layoutId(base, "Hint").then(paddingModifier), `$composer`, (`$dirty` shr 3) and 0x70)
      `$composer`.endGroup(false)
    } else {
      `$composer`.startReplaceGroup(1338454603)
      `$composer`.endGroup(false)
    }
    val textFieldModifier = LayoutIds.layoutId(base, "TextField").then(paddingModifier)
    val topStart: BoxAlignment = AlignmentDefaults.topStart
    val textFieldPolicy = BoxPolicies.boxPolicy(topStart, true)
    val textFieldHash: Int = `$composer`.compoundKeyHash.hashCode()
    val textFieldLocals = `$composer`.currentLocalMap()
    val textFieldMaterialized = ModifierMaterializer.materialize(`$composer`, textFieldModifier)
    `$composer`.startReusableNode()
    if (`$composer`.inserting) {
      `$composer`.createNode(nodeFactory)
    } else {
      `$composer`.useNode()
    }
    ComposeNodeOps.set(`$composer`, textFieldPolicy, setMeasurePolicy)
    ComposeNodeOps.set(`$composer`, textFieldLocals, setLocalMap)
    if (`$composer`.inserting || `$composer`.rememberedValue() != textFieldHash) {
      NodeHelpers.applyKeyHash(textFieldHash, `$composer`, textFieldHash, setKeyHash)
    }
    ComposeNodeOps.set(`$composer`, textFieldMaterialized, setModifier)
    // content's slot, bits 4-6, is shifted by 3 into bits 1-3.
    content.invoke(`$composer`, (`$dirty` shr 3) and 0xe)
    `$composer`.endGroup(true)
    if (label != null) {
      `$composer`.startReplaceGroup(1338685429)
      val labelModifier = LayoutIds.layoutId(base, "Label")
      val labelPolicy = BoxPolicies.boxPolicy(topStart, false)
      val labelHash: Int = `$composer`.compoundKeyHash.hashCode()
      val labelLocals = `$composer`.currentLocalMap()
      val labelMaterialized = ModifierMaterializer.materialize(`$composer`, labelModifier)
      `$composer`.startReusableNode()
      if (`$composer`.inserting) {
        `$composer`.createNode(nodeFactory)
      } else {
        `$composer`.useNode()
      }
      ComposeNodeOps.set(`$composer`, labelPolicy, setMeasurePolicy)
      ComposeNodeOps.set(`$composer`, labelLocals, setLocalMap)
      if (`$composer`.inserting || `$composer`.rememberedValue() != labelHash) {
        NodeHelpers.applyKeyHash(labelHash, `$composer`, labelHash, setKeyHash)
      }
      ComposeNodeOps.set(`$composer`, labelMaterialized, setModifier)
      // label's slot, bits 10-12, is shifted by 9 into bits 1-3.
      label.invoke(`$composer`, (`$dirty` shr 9) and 0xe)
      `$composer`.endGroup(true)
      `$composer`.endGroup(false)
    } else {
      `$composer`.startReplaceGroup(1338768075)
      `$composer`.endGroup(false)
    }
    `$composer`.endGroup(true)
  } else {
    `$composer`.skipToGroupEnd()
  }
  val endRestartGroup: RestartScope? = `$composer`.endRestartGroup()
  if (endRestartGroup != null) {
    endRestartGroup.updateBlock = FixedPaddingRestart(
      modifier,
      content,
      placeholder,
      label,
      leadingIcon,
      trailingIcon,
      singleLine,
      visualTransformation,
      interactionSource,
      container,
      contentPadding,
      `$changed`,
    )
  }
}

/**
 * The result is clamped by size through SizeBounds.constrainHeight. layoutDirection is used as a
 * lerp fraction here.
 */
public fun constrainedWidth(
  minWidth: Int,
  minHeight: Int,
  textWidth: Int,
  leadingWidth: Int,
  itemsCountForAdapterPosition: Int,
  layoutDirection: Float,
  size: Long,
  density: Float,
  contentPadding: InsetValues,
): Int {
  val leadingWidth_nonspacing: Int = Math.max(textWidth, Math.max(itemsCountForAdapterPosition, MathLerp.lerpInt(leadingWidth, layoutDirection, 0)))
  // At fraction 0 this top padding is kept. At 1 it becomes at least leadingWidth / 2; for
  // example, top 8 at density 2 with leadingWidth 40 gives 20.
  val paddingStart: Float = contentPadding.top * density
  return SizeBounds.constrainHeight(
    Math.max(
      minWidth,
      Math.max(
        minHeight,
        RoundingMath.roundToInt(
          MathLerp.lerpFloat(paddingStart, Math.max(paddingStart, leadingWidth / 2.0F), layoutDirection) +
            leadingWidth_nonspacing + contentPadding.bottom * density,
        ),
      ),
    ),
    size,
  )
}

/**
 * Padding is read for Ltr only. Start plus end is the same in either direction, so the width does
 * not change.
 */
public fun constrainedWidthLtr(
  minWidth: Int,
  minHeight: Int,
  textWidth: Int,
  leadingWidth: Int,
  itemsCountForAdapterPosition: Int,
  layoutDirection: Float,
  size: Long,
  density: Float,
  contentPadding: InsetValues,
): Int {
  val width: Int = Math.max(textWidth, Math.max(MathLerp.lerpInt(leadingWidth, layoutDirection, 0), itemsCountForAdapterPosition)) + minWidth + minHeight
  val ltr: LayoutDir = LayoutDir.Ltr
  val paddingStart: Float = contentPadding.startOf(ltr)
  return SizeBounds.constrainWidth(
    Math.max(width, RoundingMath.roundToInt((leadingWidth + (contentPadding.endOf(ltr) + paddingStart) * density) * layoutDirection)),
    size,
  )
}
