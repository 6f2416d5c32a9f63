/*
 * Renders one of many small composable bodies, chosen by the variant byte, when called as a
 * two-argument function with a Composer and an Integer of change flags. Each call first fetches
 * the layout-node factory, the default alignment and the empty modifier, then switches on the
 * variant. Every branch asks ComposerHelper.shouldExecute whether to run its body; if not, it
 * calls skipToGroupEnd, and either way it returns Unit. The bodies draw text, icons, a progress
 * indicator, a back handler, a surface, or an icon-plus-label row emitted as its own layout node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state besides the variant, so every value it draws is read from resources, the theme or
 * constants at run time.
 */
public final class ScreenContentLambda implements Function2 {
    // Selects which composable body this instance renders.
    public final byte variant;

    /**
     * Any byte is accepted, and the chosen body stays fixed for the life of the instance.
     */
    public ScreenContentLambda(byte variant) {
        this.variant = variant;
    }

    /**
     * Both arguments are cast without checks, so composer must be a Composer and intValue a
     * boxed Integer. Anything else throws ClassCastException, and a null Integer throws
     * NullPointerException. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object intValue) {
        byte b = this.variant;
        // Looked up on every call, though only the row cases 14, 16, 22 and 24 use it, and only
        // when the composer is inserting a new node.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Used only by the row cases, where it is combined with ZERO_FACTOR to build their measure
        // policy.
        LayoutAlignment alignment = Alignments.defaultAlignment;
        // Base for the size, padding and width modifiers in many cases, and the modifier that the
        // row cases materialize onto their node.
        ModifierDefaults modifierDefaults = ModifierDefaults.empty;
        // There is no shared tail after the switch. Each case returns Unit on its own, so a case
        // without its own return would fall through into the next case's body.
        switch (b) {
            case 0:
                // The casts happen inside each case, so a wrong argument type fails only after the
                // shared lookups above have run.
                Composer composerState = (Composer) composer;
                // Only the low two bits of the flags are inspected anywhere in this lambda.
                int intValue2 = ((Integer)intValue).intValue();
                // The same test is repeated in every case. shouldExecute gets the low bit and
                // whether the low two bits differ from 2. For flags 3 it gets 1 and true; for 2 it
                // gets 0 and false; for 0 it gets 0 and true. When it returns false the body is
                // not drawn.
                if (ComposerHelper.shouldExecute(composerState, intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The indicator is sized 24 and then padded. Its color is read from
                    // ThemeDefaults.defaultTheme on each run, so a theme change reaches it on the next
                    // run.
                    ProgressIndicators.circular(PaddingModifiers.padding(SizeModifiers.size(modifierDefaults, 24.0f), 4.0f, 0.0f, 2), ((ThemeColors)composerState.consume(ThemeDefaults.defaultTheme)).indicatorColor, 2.0f, 0L, 0, composerState, 390, 24);
                } else {
                    // skipToGroupEnd leaves the content from the previous run in place instead of
                    // re-emitting it. Every case except 4 pairs its false branch with this call.
                    composerState.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composerState2 = (Composer) composer;
                int intValue3 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState2, intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Cases 1, 6 and 9 share this shape: one string resource drawn as text with
                    // every styling argument left at null, 0 or false. Only the resource id
                    // differs between them.
                    String r3 = StringResources.string(2132019988, composerState2);
                    // The trailing values 0, 0 and 131070 are passed as they stand. Cases that
                    // supply a color, size or weight pass different values in these positions.
                    TextComposables.text(r3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState2, 0, 0, 131070);
                } else {
                    composerState2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composerState3 = (Composer) composer;
                int intValue4 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState3, intValue4 & 1, (intValue4 & 3) != 2)) {
                    // An icon with a content description from resources, sized 24 by the size
                    // modifier. Case 26 has the same shape at size 26 with other resources.
                    IconPainter painter = PainterResources.painterResource(2131231953, 0, composerState3);
                    String desc = StringResources.string(2132017745, composerState3);
                    // The tint is built from four zero components and the standard type,
                    // recomputed on each run. Cases 14, 16, 22, 24 and 26 build their tint the
                    // same way.
                    long i$iv = ColorValues.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, TextUnitTypes.standard);
                    // Case 26 passes the same flag value 3464 with its own painter, description
                    // and size.
                    Icon2.icon(painter, desc, SizeModifiers.size(modifierDefaults, 24.0f), i$iv, composerState3, 3464, 0);
                } else {
                    composerState3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composerState4 = (Composer) composer;
                int intValue5 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState4, intValue5 & 1, (intValue5 & 3) != 2)) {
                    String r4_2 = StringResources.string(2132017594, composerState4);
                    // Cases 3, 27, 28 and the default all draw a resource string with this fixed
                    // color and size 16. Cases 27, 28 and the default also share one resource id,
                    // so all three render the same text.
                    long color2 = ColorValues.fromArgb(4294967295L);
                    // The size value is computed on every run rather than stored; cases 12, 13, 25
                    // and 27 onward do the same.
                    long fontSize = SpanUnitUtil.sp(16);
                    TextComposables.text(r4_2, null, color2, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState4, 3456, 0, 131058);
                } else {
                    composerState4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composerState5 = (Composer) composer;
                int intValue6 = ((Integer)intValue).intValue();
                // Case 4 emits nothing. When the test passes the branch is empty; otherwise it
                // only skips the group.
                if (!ComposerHelper.shouldExecute(composerState5, intValue6 & 1, (intValue6 & 3) != 2)) {
                    composerState5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composerState6 = (Composer) composer;
                int intValue7 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState6, intValue7 & 1, (intValue7 & 3) != 2)) {
                    // The only text here given as a literal rather than a resource, drawn with
                    // default styling and a first flag value of 6.
                    TextComposables.text("Preview", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState6, 6, 0, 131070);
                } else {
                    composerState6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composerState7 = (Composer) composer;
                int intValue8 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState7, intValue8 & 1, (intValue8 & 3) != 2)) {
                    String r6_2 = StringResources.string(2132017818, composerState7);
                    TextComposables.text(r6_2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState7, 0, 0, 131070);
                } else {
                    composerState7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composerState8 = (Composer) composer;
                int intValue9 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState8, intValue9 & 1, (intValue9 & 3) != 2)) {
                    // The whole body is this one call, passing 0 and the composer.
                    UiHelpers.BackHandler(0, composerState8);
                } else {
                    composerState8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composerState9 = (Composer) composer;
                int intValue10 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState9, intValue10 & 1, (intValue10 & 3) != 2)) {
                    // The two SurfaceSlots values go in the first and third positions, with nulls
                    // and zeros in the rest.
                    UiHelpers.ColoredSurface(SurfaceSlots.primary, null, SurfaceSlots.secondary, null, null, 0L, 0L, composerState9, 390, 122);
                } else {
                    composerState9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composerState10 = (Composer) composer;
                int intValue11 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState10, intValue11 & 1, (intValue11 & 3) != 2)) {
                    String r8_2 = StringResources.string(2132019769, composerState10);
                    TextComposables.text(r8_2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState10, 0, 0, 131070);
                } else {
                    composerState10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composerState11 = (Composer) composer;
                int intValue12 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState11, intValue12 & 1, (intValue12 & 3) != 2)) {
                    // Cases 10 and 11 draw the same icon with no description or modifier, tinted
                    // with the theme's iconColor. Case 10 keeps the theme in a local and case 11
                    // reads it inline, with the same result.
                    IconPainter painter2 = PainterResources.painterResource(2131232141, 0, composerState11);
                    // consume returns the current value of ThemeDefaults.defaultTheme at this
                    // point in composition. It is cast to ThemeColors, so a provided value of
                    // another type throws ClassCastException.
                    ThemeColors themeTokens = (ThemeColors)composerState11.consume(ThemeDefaults.defaultTheme);
                    Icon2.icon(painter2, null, null, themeTokens.iconColor, composerState11, 56, 4);
                } else {
                    composerState11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composerState12 = (Composer) composer;
                int intValue13 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState12, intValue13 & 1, (intValue13 & 3) != 2)) {
                    IconPainter painter3 = PainterResources.painterResource(2131232141, 0, composerState12);
                    Icon2.icon(painter3, null, null, ((ThemeColors)composerState12.consume(ThemeDefaults.defaultTheme)).iconColor, composerState12, 56, 4);
                } else {
                    composerState12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composerState13 = (Composer) composer;
                int intValue14 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState13, intValue14 & 1, (intValue14 & 3) != 2)) {
                    // The sp(16) value goes into the same argument position that case 3 fills with
                    // its font size, while color stays 0. Case 13 repeats this with another
                    // resource id.
                    long color3 = SpanUnitUtil.sp(16);
                    String r11_2 = StringResources.string(2132017681, composerState13);
                    TextComposables.text(r11_2, null, 0L, color3, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState13, 3072, 0, 131062);
                } else {
                    composerState13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composerState14 = (Composer) composer;
                int intValue15 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState14, intValue15 & 1, (intValue15 & 3) != 2)) {
                    // Same shape as case 12; only the string resource id differs.
                    long color4 = SpanUnitUtil.sp(16);
                    String r12_2 = StringResources.string(2132018134, composerState14);
                    TextComposables.text(r12_2, null, 0L, color4, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState14, 3072, 0, 131062);
                } else {
                    composerState14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composerState15 = (Composer) composer;
                int intValue16 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState15, intValue16 & 1, (intValue16 & 3) != 2)) {
                    // Cases 14, 16, 22 and 24 emit an icon, a spacer and a text as children of one
                    // new layout node. The measure policy, key hash, composition-local map and
                    // materialized modifier are gathered before the node opens, because they are
                    // applied to it right after it is created or reused.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = Spacers.measurePolicy(alignment, DummyTypeContext.ZERO_FACTOR, composerState15, 48);
                    // Long.hashCode of the widened int. For 5 the high word is zero, so the result
                    // is 5. For -1 the sign-extended high word is all ones, giving 0, and -2 gives
                    // 1.
                    int i$iv2 = Long.hashCode((long)composerState15.getCompoundKeyHash());
                    NodeHolder holder$iv$iv = composerState15.getCurrentCompositionLocalMap();
                    Config2 element$iv$iv$iv = ModifierMaterializer.materialize(composerState15, modifierDefaults);
                    // ComposeLocals.instance is dereferenced only for its null check. A null
                    // instance throws NullPointerException here, before any node is opened.
                    ComposeLocals.instance.getClass();
                    composerState15.startReusableNode();
                    // On the first run the composer is inserting, so it builds the node with
                    // nodeFactory. On later runs it reuses the existing node, and the values below
                    // are applied to whichever node is current.
                    if (composerState15.getInserting()) {
                        composerState15.createNode(nodeFactory);
                    } else {
                        composerState15.useNode();
                    }
                    // Applies the measure policy, local map and key hash, then calls update, then
                    // applies the modifier. The order is the same in all four row cases.
                    ComposeUpdater.set(composerState15, measurePolicy, DispatchingValue.MESSAGE_INFO_TEN);
                    ComposeUpdater.set(composerState15, holder$iv$iv, DispatchingValue.MESSAGE_INFO_NINE);
                    ComposeUpdater.set(composerState15, i$iv2, DispatchingValue.MESSAGE_INFO_ELEVEN);
                    ComposeUpdater.update(composerState15);
                    ComposeUpdater.set(composerState15, element$iv$iv$iv, DispatchingValue.MESSAGE_INFO_EIGHT);
                    // The 18-size icon and 6-wide spacer put the label 6 units after the icon, as
                    // in cases 16, 22 and 24.
                    IconPainter painter4 = PainterResources.painterResource(2131231688, 0, composerState15);
                    long i$iv3 = ColorValues.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, TextUnitTypes.standard);
                    // The flag value 3512 is used by every row icon, against 3464 for the
                    // described icons in cases 2 and 26.
                    Icon2.icon(painter4, null, SizeModifiers.size(modifierDefaults, 18.0f), i$iv3, composerState15, 3512, 0);
                    LoadingIndicator.spacer(composerState15, SizeModifiers.width(modifierDefaults, 6.0f));
                    String str = "SOL - USD";
                    long fontSize2 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight = TextWeight.strong;
                    // Text color comes from ThemeDefaults.defaultTheme on each run. Size 14 and strong
                    // weight are shared with the literal labels in cases 15 to 23.
                    TextComposables.text(str, null, ((ThemeColors)composerState15.consume(ThemeDefaults.defaultTheme)).textColor, fontSize2, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState15, 199686, 0, 131026);
                    // Must pair with startReusableNode above; the icon, spacer and text emitted in
                    // between become this node's children.
                    composerState15.endNode();
                } else {
                    composerState15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composerState16 = (Composer) composer;
                int intValue17 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState16, intValue17 & 1, (intValue17 & 3) != 2)) {
                    // Unlike the other size-14 strong labels, this one comes from a string
                    // resource.
                    String r15_2 = StringResources.string(2132019689, composerState16);
                    long fontSize3 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight2 = TextWeight.strong;
                    // Its first flag value, 199680, matches cases 19 to 21 rather than the 199686
                    // of the row labels.
                    TextComposables.text(r15_2, null, ((ThemeColors)composerState16.consume(ThemeDefaults.defaultTheme)).textColor, fontSize3, fontWeight2, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState16, 199680, 0, 131026);
                } else {
                    composerState16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composerState17 = (Composer) composer;
                int intValue18 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState17, intValue18 & 1, (intValue18 & 3) != 2)) {
                    // Identical to case 14 line for line, including the painter resource and
                    // label. Case 22 is a third copy.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = Spacers.measurePolicy(alignment, DummyTypeContext.ZERO_FACTOR, composerState17, 48);
                    int intValue19 = Long.hashCode((long)composerState17.getCompoundKeyHash());
                    NodeHolder compositionLocalMap2 = composerState17.getCurrentCompositionLocalMap();
                    Config2 element2 = ModifierMaterializer.materialize(composerState17, modifierDefaults);
                    ComposeLocals.instance.getClass();
                    composerState17.startReusableNode();
                    if (composerState17.getInserting()) {
                        composerState17.createNode(nodeFactory);
                    } else {
                        composerState17.useNode();
                    }
                    ComposeUpdater.set(composerState17, measurePolicy2, DispatchingValue.MESSAGE_INFO_TEN);
                    ComposeUpdater.set(composerState17, compositionLocalMap2, DispatchingValue.MESSAGE_INFO_NINE);
                    ComposeUpdater.set(composerState17, intValue19, DispatchingValue.MESSAGE_INFO_ELEVEN);
                    ComposeUpdater.update(composerState17);
                    ComposeUpdater.set(composerState17, element2, DispatchingValue.MESSAGE_INFO_EIGHT);
                    IconPainter painter5 = PainterResources.painterResource(2131231688, 0, composerState17);
                    long i$iv4 = ColorValues.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, TextUnitTypes.standard);
                    Icon2.icon(painter5, null, SizeModifiers.size(modifierDefaults, 18.0f), i$iv4, composerState17, 3512, 0);
                    LoadingIndicator.spacer(composerState17, SizeModifiers.width(modifierDefaults, 6.0f));
                    String str2 = "SOL - USD";
                    long fontSize4 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight3 = TextWeight.strong;
                    TextComposables.text(str2, null, ((ThemeColors)composerState17.consume(ThemeDefaults.defaultTheme)).textColor, fontSize4, fontWeight3, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState17, 199686, 0, 131026);
                    // Closes case 16's row node, paired with its startReusableNode.
                    composerState17.endNode();
                } else {
                    composerState17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composerState18 = (Composer) composer;
                int intValue20 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState18, intValue20 & 1, (intValue20 & 3) != 2)) {
                    // A fixed literal label. Cases 17 to 21 and 23 differ only in the text and in
                    // passing 199686 or 199680 as the first flag value.
                    String multiplier = "10x";
                    long fontSize5 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight4 = TextWeight.strong;
                    TextComposables.text(multiplier, null, ((ThemeColors)composerState18.consume(ThemeDefaults.defaultTheme)).textColor, fontSize5, fontWeight4, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState18, 199686, 0, 131026);
                } else {
                    composerState18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composerState19 = (Composer) composer;
                int intValue21 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState19, intValue21 & 1, (intValue21 & 3) != 2)) {
                    String symbol = "1,000 USDT";
                    long fontSize6 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight5 = TextWeight.strong;
                    TextComposables.text(symbol, null, ((ThemeColors)composerState19.consume(ThemeDefaults.defaultTheme)).textColor, fontSize6, fontWeight5, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState19, 199686, 0, 131026);
                } else {
                    composerState19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composerState20 = (Composer) composer;
                int intValue22 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState20, intValue22 & 1, (intValue22 & 3) != 2)) {
                    // Cases 19, 20 and 21 all pass 199680; cases 17, 18 and 23 pass 199686.
                    String price = "$100";
                    long fontSize7 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight6 = TextWeight.strong;
                    TextComposables.text(price, null, ((ThemeColors)composerState20.consume(ThemeDefaults.defaultTheme)).textColor, fontSize7, fontWeight6, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState20, 199680, 0, 131026);
                } else {
                    composerState20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composerState21 = (Composer) composer;
                int intValue23 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState21, intValue23 & 1, (intValue23 & 3) != 2)) {
                    String price2 = "$110";
                    long fontSize8 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight7 = TextWeight.strong;
                    TextComposables.text(price2, null, ((ThemeColors)composerState21.consume(ThemeDefaults.defaultTheme)).textColor, fontSize8, fontWeight7, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState21, 199680, 0, 131026);
                } else {
                    composerState21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composerState22 = (Composer) composer;
                int intValue24 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState22, intValue24 & 1, (intValue24 & 3) != 2)) {
                    String price3 = "$95";
                    long fontSize9 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight8 = TextWeight.strong;
                    TextComposables.text(price3, null, ((ThemeColors)composerState22.consume(ThemeDefaults.defaultTheme)).textColor, fontSize9, fontWeight8, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState22, 199680, 0, 131026);
                } else {
                    composerState22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composerState23 = (Composer) composer;
                int intValue25 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState23, intValue25 & 1, (intValue25 & 3) != 2)) {
                    // A third copy of the case 14 row. A change to the row layout has to be made
                    // in cases 14, 16, 22 and 24 alike.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy3 = Spacers.measurePolicy(alignment, DummyTypeContext.ZERO_FACTOR, composerState23, 48);
                    int i$iv5 = Long.hashCode((long)composerState23.getCompoundKeyHash());
                    NodeHolder holder$iv$iv2 = composerState23.getCurrentCompositionLocalMap();
                    Config2 element$iv$iv$iv2 = ModifierMaterializer.materialize(composerState23, modifierDefaults);
                    ComposeLocals.instance.getClass();
                    composerState23.startReusableNode();
                    if (composerState23.getInserting()) {
                        composerState23.createNode(nodeFactory);
                    } else {
                        composerState23.useNode();
                    }
                    ComposeUpdater.set(composerState23, measurePolicy3, DispatchingValue.MESSAGE_INFO_TEN);
                    ComposeUpdater.set(composerState23, holder$iv$iv2, DispatchingValue.MESSAGE_INFO_NINE);
                    ComposeUpdater.set(composerState23, i$iv5, DispatchingValue.MESSAGE_INFO_ELEVEN);
                    ComposeUpdater.update(composerState23);
                    ComposeUpdater.set(composerState23, element$iv$iv$iv2, DispatchingValue.MESSAGE_INFO_EIGHT);
                    IconPainter painter6 = PainterResources.painterResource(2131231688, 0, composerState23);
                    long i$iv6 = ColorValues.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, TextUnitTypes.standard);
                    Icon2.icon(painter6, null, SizeModifiers.size(modifierDefaults, 18.0f), i$iv6, composerState23, 3512, 0);
                    LoadingIndicator.spacer(composerState23, SizeModifiers.width(modifierDefaults, 6.0f));
                    String str3 = "SOL - USD";
                    long fontSize10 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight9 = TextWeight.strong;
                    TextComposables.text(str3, null, ((ThemeColors)composerState23.consume(ThemeDefaults.defaultTheme)).textColor, fontSize10, fontWeight9, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState23, 199686, 0, 131026);
                    // Closes case 22's row node, paired with its startReusableNode.
                    composerState23.endNode();
                } else {
                    composerState23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composerState24 = (Composer) composer;
                int intValue26 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState24, intValue26 & 1, (intValue26 & 3) != 2)) {
                    String price4 = "100 USDT";
                    long fontSize11 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight10 = TextWeight.strong;
                    TextComposables.text(price4, null, ((ThemeColors)composerState24.consume(ThemeDefaults.defaultTheme)).textColor, fontSize11, fontWeight10, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState24, 199686, 0, 131026);
                } else {
                    composerState24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composerState25 = (Composer) composer;
                int intValue27 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState25, intValue27 & 1, (intValue27 & 3) != 2)) {
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy4 = Spacers.measurePolicy(alignment, DummyTypeContext.ZERO_FACTOR, composerState25, 48);
                    int i$iv7 = Long.hashCode((long)composerState25.getCompoundKeyHash());
                    NodeHolder holder$iv$iv3 = composerState25.getCurrentCompositionLocalMap();
                    Config2 element$iv$iv$iv3 = ModifierMaterializer.materialize(composerState25, modifierDefaults);
                    ComposeLocals.instance.getClass();
                    composerState25.startReusableNode();
                    if (composerState25.getInserting()) {
                        composerState25.createNode(nodeFactory);
                    } else {
                        composerState25.useNode();
                    }
                    ComposeUpdater.set(composerState25, measurePolicy4, DispatchingValue.MESSAGE_INFO_TEN);
                    ComposeUpdater.set(composerState25, holder$iv$iv3, DispatchingValue.MESSAGE_INFO_NINE);
                    ComposeUpdater.set(composerState25, i$iv7, DispatchingValue.MESSAGE_INFO_ELEVEN);
                    ComposeUpdater.update(composerState25);
                    ComposeUpdater.set(composerState25, element$iv$iv$iv3, DispatchingValue.MESSAGE_INFO_EIGHT);
                    // This row uses a different painter resource and pair label; the rest of the
                    // node setup matches case 14.
                    IconPainter painter7 = PainterResources.painterResource(2131231681, 0, composerState25);
                    long i$iv8 = ColorValues.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, TextUnitTypes.standard);
                    Icon2.icon(painter7, null, SizeModifiers.size(modifierDefaults, 18.0f), i$iv8, composerState25, 3512, 0);
                    LoadingIndicator.spacer(composerState25, SizeModifiers.width(modifierDefaults, 6.0f));
                    String str4 = "BTC - USD";
                    long fontSize12 = SpanUnitUtil.sp(14);
                    TextWeight fontWeight11 = TextWeight.strong;
                    TextComposables.text(str4, null, ((ThemeColors)composerState25.consume(ThemeDefaults.defaultTheme)).textColor, fontSize12, fontWeight11, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState25, 199686, 0, 131026);
                    // Closes case 24's row node, paired with its startReusableNode.
                    composerState25.endNode();
                } else {
                    composerState25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composerState26 = (Composer) composer;
                int intValue28 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState26, intValue28 & 1, (intValue28 & 3) != 2)) {
                    // Resource text in the theme's text color at size 16 with no weight, passing
                    // 3072 as in cases 12 and 13.
                    String description = StringResources.string(2132017295, composerState26);
                    long fontSize13 = SpanUnitUtil.sp(16);
                    TextComposables.text(description, null, ((ThemeColors)composerState26.consume(ThemeDefaults.defaultTheme)).textColor, fontSize13, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState26, 3072, 0, 131058);
                } else {
                    composerState26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composerState27 = (Composer) composer;
                int intValue29 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState27, intValue29 & 1, (intValue29 & 3) != 2)) {
                    IconPainter painter8 = PainterResources.painterResource(2131231717, 0, composerState27);
                    String desc2 = StringResources.string(2132018729, composerState27);
                    long i$iv9 = ColorValues.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, TextUnitTypes.standard);
                    // Size 26 here against 24 in case 2; both pass flag value 3464.
                    Icon2.icon(painter8, desc2, SizeModifiers.size(modifierDefaults, 26.0f), i$iv9, composerState27, 3464, 0);
                } else {
                    composerState27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composerState28 = (Composer) composer;
                int intValue30 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState28, intValue30 & 1, (intValue30 & 3) != 2)) {
                    String r25_2 = StringResources.string(2132017477, composerState28);
                    long color17 = ColorValues.fromArgb(4294967295L);
                    long fontSize14 = SpanUnitUtil.sp(16);
                    TextComposables.text(r25_2, null, color17, fontSize14, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState28, 3456, 0, 131058);
                } else {
                    composerState28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composerState29 = (Composer) composer;
                int intValue31 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState29, intValue31 & 1, (intValue31 & 3) != 2)) {
                    String r26_2 = StringResources.string(2132017477, composerState29);
                    long color18 = ColorValues.fromArgb(4294967295L);
                    long fontSize15 = SpanUnitUtil.sp(16);
                    TextComposables.text(r26_2, null, color18, fontSize15, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState29, 3456, 0, 131058);
                } else {
                    composerState29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Catches variant 29 and above and every negative byte, drawing the same text as cases
            // 27 and 28.
            default:
                Composer composerState30 = (Composer) composer;
                int intValue32 = ((Integer)intValue).intValue();
                if (ComposerHelper.shouldExecute(composerState30, intValue32 & 1, (intValue32 & 3) != 2)) {
                    String r27_2 = StringResources.string(2132017477, composerState30);
                    long color19 = ColorValues.fromArgb(4294967295L);
                    long fontSize16 = SpanUnitUtil.sp(16);
                    TextComposables.text(r27_2, null, color19, fontSize16, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerState30, 3456, 0, 131058);
                } else {
                    composerState30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
