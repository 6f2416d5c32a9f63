/*
 * Holds Compose builders for an address card and for a card with a popup, plus stateless readers
 * for a JSON element and for bit-level fields. The two panels follow the Compose runtime protocol.
 * They open a restart group, fold each argument's changed state into a dirty mask, then emit
 * layout nodes or skip, and finally register a lambda that recomposes with the same arguments.
 * AddressDialogPanel nests AddressInfoPanel and shares one remembered boolean between its
 * long-click handler and the switch. The bit readers consume a BitReader in strict field order,
 * and skipScalingList takes its entry count from readVarLength.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.io.EOFException;
import java.io.IOException;

import kotlin.jvm.functions.Function0;

public abstract class PanelComposables {

  /**
   * Empty by default; subclasses may override it, while onExit must be implemented.
   */
  public void onEnter() {
  }

  public abstract void onExit();

  // Renders a clickable card with the entry's title, amount, label and time
  public static final void AddressInfoPanel(AddressInfo addressInfo, ItemState itemState, Function0 onClick, Function0 onLongClick, Composer composer, int changed) {
    // The integer is this function's group key; the group must be closed by the endRestartGroup
    // call at the end on both branches.
    composer.startRestartGroup(1761345565);
    // Each checked argument adds 2 bits: changed gives 4, 32 or 256 and unchanged gives 2, 16 or
    // 128, in the addressInfo, itemState and onClick slots.
    int dirty = changed | (composer.changedInstance(addressInfo) ? 4 : 2) | (composer.changed(itemState) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
    // Example: with changed = 3080 from AddressDialogPanel and all three arguments unchanged,
    // dirty & 1171 is 1024+128+16+2 = 1170, so the body may be skipped. Any changed argument sets
    // 4, 32 or 256, breaking the match.
    if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 1171) != 1170)) {
      Modifier modifier = Modifier.Companion;
      // Full width with 8dp padding, then background, clickable handlers and the final call with
      // 16, in that order; reordering changes which area each applies to.
      Modifier build = PaddingModifier.padding(DimensionHelper.fillMaxWidthFraction(modifier, 1.0f), DpSpacing.of(8.0f));
      ThemeColorsKey themeColorsKey = ThemeDefaults.defaultTheme;
      Modifier clip = DpValue.height(PaddingValues.background(build, ((ColorScheme) composer.consume(themeColorsKey)).surface, ((ColorScheme) composer.consume(themeColorsKey)).border, 0.0f, 12)
          .then(new ClickableElement(null, null, onClick, onLongClick, true, true)), 16.0f);
      // Measure policy for the outer container, built from a ScrollConfig with 6.0f spacing.
      androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(new ScrollConfig(6.0f, true, new ConfigurationHelper2((byte) 10)), Alignment.columnAlignment, composer, 6);
      int hashCode = composer.getCompoundKeyHash();
      ComposeNode compositionContext = composer.getCurrentCompositionLocalMap();
      Modifier composed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clip);
      // Node emission: a new node is created while inserting, otherwise the existing one is
      // reused. Policy, locals, key hash and modifier are then set on it, and the node must be
      // closed by a matching endNode.
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      ComposerHelper.set(composer, columnMeasurePolicy, ComposeKeys.setMeasurePolicy);
      ComposerHelper.set(composer, compositionContext, ComposeKeys.setCompositionContext);
      ComposerHelper.set(composer, Integer.valueOf(hashCode), ComposeKeys.setCompoundKeyHash);
      ComposerHelper.initializeNode(composer);
      ComposerHelper.set(composer, composed, ComposeKeys.setModifier);
      // Inner row with vertical centre alignment, holding the title, the indicator and the amount.
      androidx.compose.ui.layout.MeasurePolicy rememberMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
      int hashCode2 = composer.getCompoundKeyHash();
      ComposeNode compositionContext2 = composer.getCurrentCompositionLocalMap();
      Modifier composed2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      ComposerHelper.set(composer, rememberMeasurePolicy, ComposeKeys.setMeasurePolicy);
      ComposerHelper.set(composer, compositionContext2, ComposeKeys.setCompositionContext);
      ComposerHelper.set(composer, hashCode2, ComposeKeys.setCompoundKeyHash);
      ComposerHelper.set(composer, composed2, ComposeKeys.setModifier);
      // The weight element with fill true lets the title take the width left over by the indicator
      // and the amount.
      TextComposables.text(addressInfo.getTitle(), new LayoutWeightElement(1.0f, true), ((ColorScheme) composer.consume(themeColorsKey)).primaryText, SpUnits.sp(16), null, null, 0L, null, SpUnits.sp(20), 2, false, 1, 0, null, null, composer, 3072, 3126, 119792);
      LoadingIndicator.show(composer, DimensionHelper.paddingHorizontalAll(modifier, 8.0f));
      // dirty & 112 forwards just itemState's change bits to AmountDisplay.
      AmountDisplay.show(addressInfo.getAmount(), itemState, 0L, composer, dirty & 112, 4);
      // Closes the inner row, so the next two texts are placed in the outer container below it.
      composer.endNode();
      TextComposables.text(LabelFormatter.format(addressInfo), null, ((ColorScheme) composer.consume(themeColorsKey)).secondaryText, SpUnits.sp(14), null, null, 0L, null, SpUnits.sp(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
      // The formatted timestamp is inserted into a string resource and drawn in the tertiary
      // colour.
      TextComposables.text(StringResources.formatString(2132017655, new Object[]{TimeUtil.formatTime(addressInfo.getTimestamp())}, composer), null, ((ColorScheme) composer.consume(themeColorsKey)).tertiaryText, SpUnits.sp(12), null, null, 0L, null, SpUnits.sp(16), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
      // Closes the outer container opened first.
      composer.endNode();
    } else {
      // Nothing relevant changed, so the previous output is kept as is.
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // Lets the runtime re-run this function with the same arguments; AddressDialogPanel
      // registers the same class with tag 0.
      endRestartGroup.updateScope(new ContentLambda6(addressInfo, itemState, onClick, onLongClick, changed, (byte) 1));
    }
  }

  // Renders the address card with a popup bound to a remembered flag
  public static final void AddressDialogPanel(AddressInfo addressInfo, ItemState itemState, Function0 onClick, Function0 onDismiss, Composer composer, int changed) {
    composer.startRestartGroup(1267449164);
    // onDismiss fills the fourth slot with 2048 or 1024, and its unchanged bit 1024 is part of the
    // 1171 mask below.
    int dirty = changed | (composer.changedInstance(addressInfo) ? 4 : 2) | (composer.changed(itemState) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)
        | (composer.changedInstance(onDismiss) ? 2048 : 1024);
    if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 1171) != 1170)) {
      // Remembered slots are matched by call order, so the three rememberedValue reads here must
      // keep their order. The false state is created only on first composition and reused
      // afterwards.
      Object rememberedValue = composer.rememberedValue();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      if (rememberedValue == empty) {
        rememberedValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(rememberedValue);
      }
      MutableState flowState = (MutableState) rememberedValue;
      // Box layout aligned by Alignment.containerPadding, wrapping the card and the switch.
      androidx.compose.ui.layout.MeasurePolicy alignmentBoxMeasure = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.containerPadding, false);
      int hashCode = composer.getCompoundKeyHash();
      ComposeNode compositionContext = composer.getCurrentCompositionLocalMap();
      Modifier modifierBuilder = Modifier.Companion;
      Modifier composed = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      ComposerHelper.set(composer, alignmentBoxMeasure, ComposeKeys.setMeasurePolicy);
      ComposerHelper.set(composer, compositionContext, ComposeKeys.setCompositionContext);
      ComposerHelper.set(composer, Integer.valueOf(hashCode), ComposeKeys.setCompoundKeyHash);
      ComposerHelper.initializeNode(composer);
      ComposerHelper.set(composer, composed, ComposeKeys.setModifier);
      Object rememberedValue2 = composer.rememberedValue();
      if (rememberedValue2 == empty) {
        // Created once and remembered, so the card always receives the same long-click lambda
        // bound to this state.
        rememberedValue2 = new ToggleAction(flowState, (byte) 2);
        composer.updateRememberedValue(rememberedValue2);
      }
      // The masks forward this call's change bits for addressInfo, itemState and onClick into the
      // same slots; 3080 supplies the rest.
      AddressInfoPanel(addressInfo, itemState, onClick, (Function0) rememberedValue2, composer, 3080 | (dirty & 14) | (dirty & 112) | (dirty & 896));
      // Reading the state here subscribes this scope, so flipping the flag recomposes the panel.
      boolean expanded = (Boolean) flowState.getValue();
      Object rememberedValue3 = composer.rememberedValue();
      if (rememberedValue3 == empty) {
        rememberedValue3 = new ToggleAction(flowState, (byte) 3);
        composer.updateRememberedValue(rememberedValue3);
      }
      // The content lambda captures onDismiss and the same flowState, so the popup content and the
      // card's long click act on one flag.
      SwitchComposables.Switch(expanded, (Function0) rememberedValue3, BackgroundModifier.background(modifierBuilder, ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).surface, DpSpacing.of(12.0f)), null, ComposableLambdas.composableLambda(-842683673, new DialogContent(onDismiss, flowState, (byte) 0), composer), composer, 196656);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // Tag 0 here against tag 1 in AddressInfoPanel; onDismiss is passed in the fourth argument
      // position.
      endRestartGroup.updateScope(new ContentLambda6(addressInfo, itemState, onClick, onDismiss, changed, (byte) 0));
    }
  }

  // Reads and returns a single JSON element; an input that ends before any token gives JsonNull
  public static JsonElement readJsonElement(JsonReader jsonReader) {
    // Stays true until advance returns, so an EOF can be told apart as either before the first
    // token or inside an element.
    boolean isEmpty = true;
    try {
      // Lets the catch clauses below name these exceptions
      if (false) {
        throw (EOFException) null;
      }
      if (false) {
        throw (ParseLimitException) null;
      }
      // If advance hits the end of input, isEmpty is still true and the EOF is mapped to JsonNull.
      jsonReader.advance();
      isEmpty = false;
      return JsonElementReader.read(jsonReader);
    } catch (EOFException e) {
      if (!isEmpty) {
        // EOF after the first token means a cut-off element, which is reported as a parse error.
        throw new JsonParseException(e);
      }
      return JsonNull.INSTANCE;
    } catch (ParseLimitException e) {
      throw new JsonParseException(e);
    } catch (IOException e) {
      // Other I/O failures become ConfigException2, not a parse error.
      throw new ConfigException2(e);
    } catch (NumberFormatException e) {
      throw new JsonParseException(e);
    }
  }

  // Reads a variable-length integer with escaped ranges using the given bit widths
  public static int readVarLength(BitReader bitReader, int firstBits, int secondBits, int thirdBits) {
    // Widths of at most 31 keep 1 << n inside a positive int.
    Preconditions2.checkCondition(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
    int firstEscape = (1 << firstBits) - 1;
    int secondEscape = (1 << secondBits) - 1;
    // The largest possible result is summed only for the checked addition; the value itself is
    // discarded.
    AppUtils3.checkedAdd2(AppUtils3.checkedAdd2(firstEscape, secondEscape), 1 << thirdBits);
    if (bitReader.bitsLeft() < firstBits) {
      // -1 means too few bits are left; skipScalingList then gets a count of 0 and its loop does
      // not run.
      return -1;
    }
    int bits = bitReader.readBits(firstBits);
    // Example with widths 5, 8, 16: a first field of 0 to 30 is returned as is. 31 escapes to 8
    // more bits giving 31+v for v below 255, and v = 255 adds 16 more bits, giving 31+255+w.
    if (bits != firstEscape) {
      return bits;
    }
    if (bitReader.bitsLeft() < secondBits) {
      return -1;
    }
    int secondValue = bitReader.readBits(secondBits);
    bits += secondValue;
    if (secondValue != secondEscape) {
      return bits;
    }
    if (bitReader.bitsLeft() < thirdBits) {
      return -1;
    }
    return bitReader.readBits(thirdBits) + bits;
  }

  // Skips 11 bits, then 5 and 6 more bits when their flags are set
  public static void skipFrameFlags(BitReader bitReader) {
    // Fixed 3-bit and 8-bit fields come first. Both flags are read before either optional field,
    // so the order is flag, flag, 5-bit field, 6-bit field.
    bitReader.skipBits(3);
    bitReader.skipBits(8);
    boolean readBit = bitReader.readBit();
    boolean readBit2 = bitReader.readBit();
    if (readBit) {
      bitReader.skipBits(5);
    }
    if (readBit2) {
      bitReader.skipBits(6);
    }
  }

  // Skips a block whose layout depends on a 2-bit mode
  public static void skipScalingList(BitReader bitReader) {
    // Mode 0 skips 6 bits; modes 1 to 3 first read a count. Mode 1 skips 7 bits per entry, mode 2
    // parses each entry, and mode 3 stops after the count.
    int mode = bitReader.readBits(2);
    int valueBits = 6;
    if (mode == 0) {
      bitReader.skipBits(6);
      return;
    }
    int flagBits = 5;
    int count = readVarLength(bitReader, 5, 8, 16) + 1;
    if (mode == 1) {
      bitReader.skipBits(count * 7);
      return;
    }
    if (mode == 2) {
      int scale;
      // Set: 8-bit values at scale 1 with a 7-bit field; clear: 6-bit values scaled by 5 with a
      // 5-bit field.
      if (bitReader.readBit()) {
        valueBits = 8;
        scale = 1;
        flagBits = 7;
      } else {
        scale = 5;
      }
      for (int index = 0; index < count; index++) {
        int value;
        if (bitReader.readBit()) {
          bitReader.skipBits(7);
          value = 0;
        } else {
          // Short-circuit: the flagBits field is read only when the 2-bit field equals 3.
          if (bitReader.readBits(2) == 3 && bitReader.readBits(flagBits) * scale != 0) {
            bitReader.skipOneBit();
          }
          value = bitReader.readBits(valueBits) * scale;
          // Example at scale 5: a raw value of 36 gives 180, which, like 0, reads neither this
          // extra bit nor the trailing flag.
          if (value != 0 && value != 180) {
            bitReader.skipOneBit();
          }
          bitReader.skipOneBit();
        }
        if (value != 0 && value != 180 && bitReader.readBit()) {
          // Together with the loop's own increment this steps over the next entry, e.g. set at
          // index 0 makes the next pass index 2.
          index++;
        }
      }
    }
  }
}
