/*
 * Renders an amount-entry card with Jetpack Compose and also holds several standalone helpers.
 * AmountInputCard first resolves defaulted arguments. It then fetches a balance through a
 * Hilt-provided Navigator view model and emits a column with a label row, the amount input, and a
 * balance row that can offer an extra action when that balance is missing or zero.
 * trackPointerChange feeds pointer history into per-axis sample buffers and clears them on a new
 * press or a late release. The check helpers format messages and either report them or throw;
 * fitPolynomial solves a small least-squares fit, and readIntArray decodes a length-prefixed int
 * list.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public abstract class MoneyFieldUtils {
    public static final Dimensions UnitSize = new Dimensions(1.0f, 1.0f);

    /**
     * Follows the Compose calling convention for its flag words. changed and changed1 give each
     * parameter a three-bit slot above bit 0 that says whether its argument is known to be
     * unchanged. Bit i of defaults asks for parameter i's default. optionFlag and every parameter
     * from onValueChange onward fall back to false or null when defaulted; label, setby and
     * readOnly reach the header text and the amount input.
     */
    public static final void AmountInputCard(Modifier modifier, AssetInfo2 assetInfo2, String setby, String label, boolean readOnly, boolean optionFlag, Function0 onAction, Function1 onValueChange, Function1 onMaxClick, Function0 onBalanceClick, String balanceText, ComposableLambda balanceContent, ComposableLambda trailingContent, Integer limit, Function1 onInputEvent, Composer composer, int changed, int changed1, int defaults) {
        // getClass() throws NullPointerException when setby or label is null, so both must be
        // non-null before any group is started.
        setby.getClass();
        label.getClass();
        composer.startRestartGroup(-1778790390);
        // Change-tracking bits for each parameter
        int dirty;
        // When a slot's incoming bits are zero, the composer is asked and the result is written
        // into the slot: 2 shifted in means unchanged, 4 means changed. Example: modifier occupies
        // bits 1-3, so a changed modifier contributes 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses between an equality check and an instance check for
            // assetInfo2.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(assetInfo2) : composer.changedInstance(assetInfo2)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(setby) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(readOnly) ? 16384 : 8192;
        }
        // A defaulted parameter gets the low two bits of its slot set, e.g. 0x30000 for optionFlag
        // in slot 5, so it counts as static and the composer is not asked about it.
        int defOptionFlag = defaults & 0x20;
        if (defOptionFlag != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(optionFlag) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onAction) ? 1048576 : 524288;
        }
        int defValueChange = defaults & 0x80;
        Function1 valueChangeHandler = onValueChange;
        if (defValueChange != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 8388608 : 4194304;
        }
        int defMaxClick = defaults & 0x100;
        if (defMaxClick != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onMaxClick) ? 67108864 : 33554432;
        }
        int defBalanceClick = defaults & 0x200;
        if (defBalanceClick != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onBalanceClick) ? 536870912 : 268435456;
        }
        int defBalanceText = defaults & 0x400;
        int dirty1;
        // balanceText, trailingContent and limit are compared whenever they are not defaulted,
        // even if changed1 already carries bits for them, unlike the other parameters.
        if (defBalanceText != 0) {
            dirty1 = changed1 | 6;
        } else {
            dirty1 = changed1 | (composer.changed(balanceText) ? 4 : 2);
        }
        int defBalanceContent = defaults & 0x800;
        if (defBalanceContent != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(balanceContent) ? 32 : 16;
        }
        int defTrailing = defaults & 0x1000;
        if (defTrailing != 0) {
            dirty1 |= 0x180;
        } else {
            dirty1 |= composer.changedInstance(trailingContent) ? 256 : 128;
        }
        int defLimit = defaults & 0x2000;
        if (defLimit != 0) {
            dirty1 |= 0xc00;
        } else {
            dirty1 |= composer.changed(limit) ? 2048 : 1024;
        }
        int defInputEvent = defaults & 0x4000;
        if (defInputEvent != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onInputEvent) ? 16384 : 8192;
        }
        Function1 maxClickHandler;
        Function0 balanceClickHandler;
        ComposableLambda balanceSlot;
        String balanceOverride;
        ComposableLambda trailingSlot;
        Integer limitValue;
        Function1 inputEventHandler;
        // The masks pick bit 0 and the low bit of every slot in both words. The third argument is
        // false only when each of those low bits is set and bit 0 is clear, meaning every argument
        // was reported unchanged or static; otherwise the card is emitted again.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362)) {
            // Defaults are substituted only in this branch; the skip branch below keeps the passed
            // values, so the restart lambda sees the same inputs it was given.
            optionFlag = defOptionFlag != 0 ? false : optionFlag;
            valueChangeHandler = defValueChange != 0 ? null : valueChangeHandler;
            maxClickHandler = defMaxClick != 0 ? null : onMaxClick;
            balanceClickHandler = defBalanceClick != 0 ? null : onBalanceClick;
            balanceOverride = defBalanceText != 0 ? null : balanceText;
            balanceSlot = defBalanceContent != 0 ? null : balanceContent;
            trailingSlot = defTrailing != 0 ? null : trailingContent;
            limitValue = defLimit != 0 ? null : limit;
            inputEventHandler = defInputEvent != 0 ? null : onInputEvent;
            StoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
            // Without a view-model store owner, the failure goes to Logger3.stateFailure and the
            // method returns before any layout node is emitted.
            if (owner == null) {
                Logger3.stateFailure("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            androidx.lifecycle.ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            ModelExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
            // Navigator is obtained with the Hilt factory and default extras of this owner, and it
            // is the only source of the fetched balance.
            Navigator navigator = (Navigator) ViewModelProviderKt.viewModel(ReflectionRegistry.FACTORY.classOf(Navigator.class), owner, factory, extras, composer);
            String currentBalance;
            // Both branches open and close a replace group with distinct keys, which keeps
            // slot-table positions stable when assetInfo2 switches between null and non-null; the
            // same pattern recurs below.
            if (assetInfo2 == null) {
                composer.startReplaceGroup(-637362044);
                composer.endReplaceGroup();
                currentBalance = null;
            } else {
                composer.startReplaceGroup(-637333896);
                // The fetched balance is the current value of the state that StateCollector builds
                // from navigator.balanceOf and the asset's cached balance. It feeds both the zero
                // test and the default balance text.
                currentBalance = (String) StateCollector.collect(navigator.balanceOf(assetInfo2), assetInfo2.cachedBalance(), composer, 0).getValue();
                composer.endReplaceGroup();
            }
            // A non-null balanceText replaces the fetched balance for display only; the zero test
            // below still uses currentBalance.
            String shownBalance = balanceOverride == null ? currentBalance : balanceOverride;
            // Card chrome is applied in this order: full width, vertical alignment, clip to an
            // 8-radius rounded shape, themed card background, then padding 16. Because padding
            // comes after background, the content sits inside the painted area.
            Modifier cardModifier = PaddingModifiers.padding(Arithmetic.background(BackgroundModifiers.clip(LayoutModifiers.alignVertical(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0f), null, 3), ClipShapes.rounded(8.0f)), BackgroundDefaults.standard, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).cardBackground, 0.0f, 12), 16.0f);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.top, ComposeEnumHelper.columnAlignment, composer, 0);
            int hashCode = composer.getCompoundKeyHash();
            LocalsMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            // Every layout node here follows the same sequence: start a reusable node, create it
            // while inserting or reuse the existing one, then set the measure policy, the
            // composition locals, the key hash and the modifier.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = ComposeKeys.measurePolicySetter;
            j9o.e(composer, columnPolicy, measurePolicySetter);
            NodeSetter localsSetter = ComposeKeys.localsSetter;
            j9o.e(composer, locals, localsSetter);
            Integer keyHash = hashCode;
            NodeSetter keyHashSetter = ComposeKeys.keyHashSetter;
            j9o.e(composer, keyHash, keyHashSetter);
            j9o.d(composer);
            NodeSetter modifierSetter = ComposeKeys.modifierSetter;
            j9o.e(composer, materialized, modifierSetter);
            SizeValue2 rowAlignment = ComposeEnumHelper.rowAlignment;
            Modifier base = Modifier.Companion;
            Modifier headerModifier = LayoutModifiers.fillMaxWidthFraction(base, 1.0f);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = ArrangementTop.start;
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(arrangement, rowAlignment, composer, 48);
            int hashCode1 = composer.getCompoundKeyHash();
            LocalsMap locals1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, headerPolicy, measurePolicySetter);
            j9o.e(composer, locals1, localsSetter);
            ComposerHelper.set(composer, hashCode1, keyHashSetter);
            j9o.e(composer, materialized1, modifierSetter);
            // A nested row inside the header holds the label, a weight spacer, and either the
            // chain name or a placeholder.
            androidx.compose.ui.layout.MeasurePolicy labelPolicy = RowLayoutProvider.rowMeasurePolicy(arrangement, rowAlignment, composer, 48);
            int hashCode2 = composer.getCompoundKeyHash();
            LocalsMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, labelPolicy, measurePolicySetter);
            j9o.e(composer, locals2, localsSetter);
            ComposerHelper.set(composer, hashCode2, keyHashSetter);
            j9o.e(composer, materialized2, modifierSetter);
            long labelSize = SpUnits.sp(14);
            // dirty >> 9 & 0xe moves label's slot (bits 10-12) into bits 1-3, the slot of text's
            // first parameter. 0xc00 marks the fourth argument, labelSize, as static.
            TextComposables.text(label, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).primaryText, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 9 & 0xe | 0xc00, 0, 131058);
            WeightSpacers.weightSpacer(1.0f, true, composer);
            Unit chainShown;
            if (assetInfo2 == null) {
                composer.startReplaceGroup(1866216756);
                composer.endReplaceGroup();
                chainShown = null;
            } else {
                composer.startReplaceGroup(1866216757);
                String chainName = assetInfo2.chain().displayName();
                long chainSize = SpUnits.sp(12);
                TextComposables.text(chainName, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryText, chainSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
                chainShown = Unit.INSTANCE;
            }
            // The placeholder string appears only when no asset is given; chainShown just carries
            // that choice out of the previous group.
            if (chainShown == null) {
                composer.startReplaceGroup(1866349561);
                String placeholder = StringResources.string(2132019854, composer);
                long placeholderSize = SpUnits.sp(14);
                TextComposables.text(placeholder, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).hintText, placeholderSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(614389813);
                composer.endReplaceGroup();
            }
            // finishRows is called while the header rows are open, and its result is the modifier
            // handed to the divider.
            Dividers.divider(BuilderFinisher.finishRows(composer, true, true, base, 10.0f), composer, 6);
            int shifted3 = dirty >> 3;
            int shifted12 = dirty >> 12;
            // Flag bits are remapped into the callee's slots. shifted3 moves assetInfo2 (bits 4-6)
            // and setby (bits 7-9) into slots 0 and 1, and shifted12 moves onAction and
            // onValueChange into slots 2 and 3. readOnly stays in slot 4, trailingSlot moves from
            // changed1 into slot 5, and optionFlag moves from slot 5 to slot 9. limit and
            // onInputEvent land in slots 0 and 1 of the second word. The final 448 (bits 6-8)
            // requests defaults for the three literal arguments in positions 6 to 8.
            AmountInputs.input(assetInfo2, setby, onAction, valueChangeHandler, readOnly, trailingSlot, 0.0f, 0L, null, optionFlag, limitValue, inputEventHandler, composer,
                    8 | shifted3 & 0xe | shifted3 & 0x70 | shifted12 & 0x380 | shifted12 & 0x1c00 | dirty & 0xe000 | dirty1 << 9 & 0x70000
                    | dirty << 12 & 0x70000000, dirty1 >> 9 & 0x7e, 448);
            Modifier balanceRowModifier = LayoutModifiers.fillMaxWidthFraction(base, 1.0f);
            androidx.compose.ui.layout.MeasurePolicy balancePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.spaceBetween, rowAlignment, composer, 54);
            int hashCode3 = composer.getCompoundKeyHash();
            LocalsMap locals3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, balanceRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, balancePolicy, measurePolicySetter);
            j9o.e(composer, locals3, localsSetter);
            ComposerHelper.set(composer, hashCode3, keyHashSetter);
            j9o.e(composer, materialized3, modifierSetter);
            Unit balanceShown;
            if (assetInfo2 == null) {
                composer.startReplaceGroup(-88059117);
                composer.endReplaceGroup();
                balanceShown = null;
            } else {
                composer.startReplaceGroup(-88059116);
                // The extra action is offered only while the fetched balance is missing or zero
                boolean isZero;
                // Example: a fetched "0.000" compares equal to zero, since compareTo ignores
                // scale, so isZero is true; "1.5" gives false. A null or unparsable balance also
                // gives true. readOnly or a null maxClickHandler suppresses the action in every
                // case.
                if (!readOnly && maxClickHandler != null) {
                    BigDecimal parsed;
                    int compareTo;
                    if (currentBalance != null && (parsed = DecimalParser.parse(currentBalance)) != null) {
                        compareTo = parsed.compareTo(BigDecimal.ZERO);
                    } else {
                        compareTo = 0;
                    }
                    isZero = compareTo == 0;
                } else {
                    isZero = false;
                }
                // empty is the composer's marker for "nothing remembered yet", and both remember
                // blocks below test against it.
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // A caller-supplied balanceContent replaces the icon, the indicator and the
                // formatted text; it receives its own slot from changed1, shifted down into bits
                // 1-3.
                if (balanceSlot != null) {
                    composer.startReplaceGroup(-153278349);
                    balanceSlot.invoke(composer, Integer.valueOf(dirty1 >> 3 & 0xe));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-153188418);
                    // The default display draws an icon tinted with the secondary text color, then
                    // LoadingIndicator with horizontal padding 4, then the formatted balance.
                    ImageComposable.image(PainterResources.painter(2131232269, 0, composer), null, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryText, composer, 56, 4);
                    LoadingIndicator.render(composer, LayoutModifiers.paddingHorizontalAll(base, 4.0f));
                    boolean plainFormat = assetInfo2.usesPlainFormat();
                    // Blank or null text becomes "0". For plain-format assets the parsed value
                    // loses its trailing zeros and is printed without an exponent: "12.500"
                    // becomes "12.5", "1000" stays "1000" rather than "1E+3", and zero is rebuilt
                    // with scale 0 so "0.00" prints "0". Text that does not parse is shown
                    // unchanged, and other assets go through HexCodec.format.
                    if (shownBalance != null && !StringsKt.isBlank(shownBalance)) {
                        if (plainFormat) {
                            BigDecimal g = DecimalParser.parse(shownBalance);
                            if (g != null) {
                                BigDecimal stripTrailingZeros = g.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : g.stripTrailingZeros();
                                if (stripTrailingZeros != null) {
                                    String plain = stripTrailingZeros.toPlainString();
                                    if (plain != null) {
                                        shownBalance = plain;
                                    }
                                }
                            }
                        } else {
                            shownBalance = HexCodec.format(shownBalance);
                        }
                    } else {
                        shownBalance = "0";
                    }
                    long balanceSize = SpUnits.sp(12);
                    long balanceColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryText;
                    androidx.compose.ui.text.TextStyle balanceStyle = TextStyleCalls.of(balanceColor, balanceSize, null, 0L, 0L, null, 5, 0L, null, 16744444);
                    // The click lambda is rebuilt only when onBalanceClick's slot holds exactly
                    // the "changed" code (0b010 at bits 28-30) or nothing is remembered yet;
                    // otherwise the stored ActionLambda is reused across recompositions.
                    boolean balanceClickChanged = (dirty & 0x70000000) == 536870912;
                    Object remembered = composer.rememberedValue();
                    if (balanceClickChanged || remembered == empty) {
                        remembered = new ActionLambda(balanceClickHandler, (byte) 12);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier balanceModifier = ClickableModifiers.clickable(base, false, null, null, (Function0) remembered, 15);
                    TextComposables.text(shownBalance, balanceModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, balanceStyle, composer, 0, 0, 65532);
                    composer.endReplaceGroup();
                }
                if (isZero) {
                    SpacingHelpers.spacerGroup(8.0f, -152381178, composer, composer, base);
                    String actionLabel = StringResources.string(2132017458, composer);
                    long actionSize = SpUnits.sp(12);
                    long actionColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent;
                    androidx.compose.ui.text.TextStyle actionStyle = TextStyleCalls.of(actionColor, actionSize, null, 0L, 0L, null, 0, 0L, null, 16777212);
                    // The non-short-circuit | calls changedInstance(assetInfo2) on every pass, so
                    // the composer's change-tracking slots are read in the same order whether or
                    // not onMaxClick changed. The rebuilt lambda captures both the handler and the
                    // asset.
                    boolean maxChanged = (dirty & 0xe000000) == 67108864 | composer.changedInstance(assetInfo2);
                    Object remembered = composer.rememberedValue();
                    if (maxChanged || remembered == empty) {
                        remembered = new AssetActionLambda(maxClickHandler, assetInfo2, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier actionModifier = ClickableModifiers.clickable(base, false, null, null, (Function0) remembered, 15);
                    TextComposables.text(actionLabel, actionModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, actionStyle, composer, 0, 0, 65532);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-151940079);
                    composer.endReplaceGroup();
                }
                // The asset symbol follows only the default balance display; when balanceContent
                // is supplied, no symbol is drawn.
                if (balanceSlot == null) {
                    SpacingHelpers.spacerGroup(8.0f, -151879040, composer, composer, base);
                    String symbol = assetInfo2.symbol();
                    // Weight 1 with fill lets the symbol take the remaining width of the row.
                    LayoutWeightElement spacingValue = new LayoutWeightElement(1.0f, true);
                    long symbolSize = SpUnits.sp(12);
                    long symbolColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryText;
                    TextComposables.text(symbol, spacingValue, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            TextStyleCalls.of(symbolColor, symbolSize, null, 0L, 0L, null, 6, 0L, null, 16744444), composer, 0, 3120, 55292);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-151339919);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                balanceShown = Unit.INSTANCE;
            }
            // With no asset, the balance row shows a plain "0" instead of the icon, balance and
            // symbol.
            if (balanceShown == null) {
                composer.startReplaceGroup(-85964880);
                long zeroSize = SpUnits.sp(12);
                long zeroColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryText;
                TextComposables.text("0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleCalls.of(zeroColor, zeroSize, null, 0L, 0L, null, 5, 0L, null, 16744444), composer, 6, 0, 65534);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1388313838);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping leaves the previous output in place. The locals take the passed arguments
            // unchanged, including ones a default would have replaced, because the defaults word
            // is passed on again.
            composer.skipToGroupEnd();
            maxClickHandler = onMaxClick;
            balanceClickHandler = onBalanceClick;
            balanceSlot = balanceContent;
            trailingSlot = trailingContent;
            limitValue = limit;
            inputEventHandler = onInputEvent;
            balanceOverride = balanceText;
        }
        // The restart scope receives a ContentLambda2 holding the resolved arguments plus the
        // original changed, changed1 and defaults words; the runtime uses it when this scope
        // recomposes.
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ContentLambda2(modifier, assetInfo2, setby, label, readOnly, optionFlag, onAction, valueChangeHandler, maxClickHandler, balanceClickHandler, balanceOverride, balanceSlot, trailingSlot, limitValue, inputEventHandler, changed, changed1, defaults));
        }
    }

    /**
     * Feeds one pointer change into the two per-axis sample buffers of the CacheBuilder held in
     * deferred.target. A down event first empties both buffers and resets the timestamp, so a new
     * press never mixes with samples from the previous gesture.
     */
    public static final void trackPointerChange(DeferredCallback deferred, qse constraints) {
        CacheBuilder tracker = (CacheBuilder) deferred.target;
        AnimatableFloat secondAxis = (AnimatableFloat) tracker.secondAxis;
        AnimatableFloat firstAxis = (AnimatableFloat) tracker.firstAxis;
        boolean down = ArrayUtils.changedToDown(constraints);
        long time = constraints.b;
        if (down) {
            ArrayUtils2.fill(firstAxis.samples, null);
            firstAxis.index = 0;
            ArrayUtils2.fill(secondAxis.samples, null);
            secondAxis.index = 0;
            tracker.lastTimestamp = 0L;
        }
        // Except on release, the historical samples are added before the current position.
        if (!ArrayUtils.changedToUp(constraints)) {
            List history = constraints.b();
            int size = history.size();
            for (int i = 0; i < size; i++) {
                PointerSample sample = (PointerSample) history.get(i);
                tracker.addPosition(sample.uptime, p7d.e(sample.position, 0L));
            }
            tracker.addPosition(time, p7d.e(constraints.n, 0L));
        }
        // A release more than 40 after the last recorded sample drops all samples. For example, a
        // last sample at 100 and a release at 150 gives a gap of 50, which clears them; a release
        // at 130 keeps them.
        if (ArrayUtils.changedToUp(constraints) && time - tracker.lastTimestamp > 40L) {
            ArrayUtils2.fill(firstAxis.samples, null);
            firstAxis.index = 0;
            ArrayUtils2.fill(secondAxis.samples, null);
            secondAxis.index = 0;
            tracker.lastTimestamp = 0L;
        }
        // Stored after every call, so the next event measures its gap from this one.
        tracker.lastTimestamp = time;
    }

    /**
     * Builds the message for an invalid position, with the String parameter as the description
     * placed first in the template. The index is tested first. Example: index 5 and bound 3 give
     * "index (5) must not be greater than size (3)". A negative bound is reported through
     * Logger3.argumentFailure and null is returned.
     */
    public static String badPositionIndex(int index, String size, int bound) {
        if (index < 0) {
            return MessageFormatter.format("%s (%s) must not be negative", size, Integer.valueOf(index));
        } else if (bound < 0) {
            Logger3.argumentFailure(HashCombiner.withValue(bound, "negative size: "));
            return null;
        } else {
            return MessageFormatter.format("%s (%s) must not be greater than size (%s)", size, Integer.valueOf(index), Integer.valueOf(bound));
        }
    }

    /**
     * The template comes third here; length and then start fill it. Nothing happens when valid is
     * true.
     */
    public static void checkArgument(int length, int start, String template, boolean valid) {
        if (!valid) {
            Logger3.argumentFailure(MessageFormatter.format(template, Integer.valueOf(length), Integer.valueOf(start)));
        }
    }

    public static void checkArgument(long start, long completed, String template, boolean valid) {
        if (!valid) {
            Logger3.argumentFailure(MessageFormatter.format(template, Long.valueOf(start), Long.valueOf(completed)));
        }
    }

    public static void checkArgument(long completed, String template, boolean valid) {
        if (!valid) {
            Logger3.argumentFailure(MessageFormatter.format(template, Long.valueOf(completed)));
        }
    }

    /**
     * Throws directly instead of going through Logger3; the message is String.valueOf(completed),
     * so a null argument yields the message "null".
     */
    public static void checkArgument(Object completed, boolean template) {
        if (!template) {
            throw new IllegalArgumentException(String.valueOf(completed));
        }
    }

    /**
     * Here the first String is the template and start is its only argument.
     */
    public static void checkArgument(String length, int start, boolean template) {
        if (!template) {
            Logger3.argumentFailure(MessageFormatter.format(length, Integer.valueOf(start)));
        }
    }

    /**
     * No message is built; the failure is raised through CallbackDispatcher2.throwIllegalArgument.
     */
    public static void checkArgument(boolean result) {
        if (!result) {
            CallbackDispatcher2.throwIllegalArgument();
        }
    }

    /**
     * size is the template and errorMessage is its only argument.
     */
    public static void checkArgument(boolean expression, String size, Object errorMessage) {
        if (!expression) {
            Logger3.argumentFailure(MessageFormatter.format(size, errorMessage));
        }
    }

    /**
     * length is the template, filled with start and then size.
     */
    public static void checkArgument(boolean arg, String length, Object start, Object size) {
        if (!arg) {
            Logger3.argumentFailure(MessageFormatter.format(length, start, size));
        }
    }

    /**
     * An element index must lie in 0 to size-1. Example: size 3 accepts 0 to 2, and index 3 throws
     * IndexOutOfBoundsException with "index (3) must be less than size (3)". A non-negative index
     * against a negative size is reported through Logger3.argumentFailure, and the method returns
     * without throwing.
     */
    public static void checkElementIndex(int index, int removeCallback) {
        String format;
        if (index < 0 || index >= removeCallback) {
            if (index < 0) {
                format = MessageFormatter.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (removeCallback < 0) {
                Logger3.argumentFailure(HashCombiner.withValue(removeCallback, "negative size: "));
                return;
            } else {
                format = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(removeCallback));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Only the null test uses the first argument; the message comes from formatting error with
     * errorMessage.
     */
    public static void checkNotNull(pfa size, String error, Object errorMessage) {
        if (size == null) {
            Errors2.nullValue(MessageFormatter.format(error, errorMessage));
        }
    }

    /**
     * getClass() throws NullPointerException on null and otherwise has no effect.
     */
    public static void checkNotNull(Object arg) {
        arg.getClass();
    }

    public static void checkNotNull(Object id, String status) {
        if (id == null) {
            Errors2.nullValue(status);
        }
    }

    /**
     * Unlike checkElementIndex, the index may equal the size: with size 3, index 3 passes and 4
     * fails. The message comes from badPositionIndex and is handed to IndexErrors.outOfBounds.
     */
    public static void checkPositionIndex(int index, int removeCallback) {
        if (index < 0 || index > removeCallback) {
            IndexErrors.outOfBounds(badPositionIndex(index, "index", removeCallback));
        }
    }

    /**
     * Treats callback as start and execute as end; the check passes when 0 <= start <= end <=
     * bound. A bad start is reported first, then a bad end, then the ordering. Example: (2, 1, 5)
     * gives "end index (1) must not be less than start index (2)", and (0, 6, 5) reports the end
     * index exceeding size 5.
     */
    public static void checkPositionIndexes(int callback, int execute, int bound) {
        String format;
        if (callback < 0 || execute < callback || execute > bound) {
            if (callback < 0 || callback > bound) {
                format = badPositionIndex(callback, "start index", bound);
            } else if (execute < 0 || execute > bound) {
                format = badPositionIndex(execute, "end index", bound);
            } else {
                format = MessageFormatter.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(execute), Integer.valueOf(callback));
            }
            throw new IndexOutOfBoundsException(format);
        }
    }

    /**
     * Mirrors the checkArgument overloads but reports through Logger3.stateFailure; severity is
     * the template, filled with template and then expectedSeq.
     */
    public static void checkState(long template, long expectedSeq, String severity, boolean tag) {
        if (!tag) {
            Logger3.stateFailure(MessageFormatter.format(severity, Long.valueOf(template), Long.valueOf(expectedSeq)));
        }
    }

    /**
     * Throws IllegalStateException with String.valueOf(expression) as its message.
     */
    public static void checkState(Object expression, boolean result) {
        if (!result) {
            throw new IllegalStateException(String.valueOf(expression));
        }
    }

    public static void checkState(String template, int start, boolean valid) {
        if (!valid) {
            Logger3.stateFailure(MessageFormatter.format(template, Integer.valueOf(start)));
        }
    }

    /**
     * Fails through Allocator.fail with no message.
     */
    public static void checkState(boolean arg) {
        if (!arg) {
            Allocator.fail();
        }
    }

    public static void checkState(boolean arg, String length, Object start) {
        if (!arg) {
            Logger3.stateFailure(MessageFormatter.format(length, start));
        }
    }

    /**
     * Loops over the length of a, so b needs at least that many elements or an
     * ArrayIndexOutOfBoundsException is thrown. fitPolynomial uses this for both projections and
     * norms.
     */
    public static final float dotProduct(float[] a, float[] b) {
        float sum = 0.0f;
        for (int i = 0; i < a.length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }

    // Least-squares polynomial fit (degree at most 2) using a Gram-Schmidt QR decomposition
    public static final void fitPolynomial(int x, float[] y, float[] coeffs, float[] result) {
        // x is the sample count and y holds the positions whose powers form the columns. coeffs
        // holds the values being fitted, and result receives coefficients from the constant term
        // upward. y and coeffs need at least x entries, and result needs at least degree + 1.
        if (x == 0) {
            Requirements.fail("At least one point must be provided");
        }
        // One point fits a constant, two fit a line, and three or more fit a quadratic.
        int degree = Math.min(2, x - 1);
        int terms = degree + 1;
        float[][] powers = new float[terms][];
        for (int i = 0; i < terms; i++) {
            powers[i] = new float[x];
        }
        // powers[j][i] equals y[i] raised to j, built by repeated multiplication; column 0 is all
        // ones.
        for (int i2 = 0; i2 < x; i2++) {
            powers[0][i2] = 1.0f;
            for (int i3 = 1; i3 < terms; i3++) {
                powers[i3][i2] = powers[i3 - 1][i2] * y[i2];
            }
        }
        float[][] basis = new float[terms][];
        for (int i4 = 0; i4 < terms; i4++) {
            basis[i4] = new float[x];
        }
        float[][] upper = new float[terms][];
        for (int i5 = 0; i5 < terms; i5++) {
            upper[i5] = new float[terms];
        }
        // Each column is copied into basis, its projections onto earlier basis vectors are removed
        // using the partly reduced vector, and the result is normalized. Row i6 of upper then
        // holds the dot products with every original column from i6 onward, which forms the
        // triangular factor.
        for (int i6 = 0; i6 < terms; i6++) {
            float[] source = powers[i6];
            float[] vector = basis[i6];
            source.getClass();
            vector.getClass();
            System.arraycopy(source, 0, vector, 0, x);
            for (int i7 = 0; i7 < i6; i7++) {
                float dot = dotProduct(vector, basis[i7]);
                for (int i8 = 0; i8 < x; i8++) {
                    vector[i8] = vector[i8] - (basis[i7][i8] * dot);
                }
            }
            float sqrt = (float) Math.sqrt(dotProduct(vector, vector));
            // The norm is floored at 1e-6 so that a column depending on earlier ones, as when
            // every y value is equal, does not cause a division by zero.
            if (sqrt < 1.0E-6f) {
                sqrt = 1.0E-6f;
            }
            float f = 1.0f / sqrt;
            for (int i9 = 0; i9 < x; i9++) {
                vector[i9] = vector[i9] * f;
            }
            for (int i10 = 0; i10 < terms; i10++) {
                upper[i6][i10] = i10 < i6 ? 0.0f : dotProduct(vector, powers[i10]);
            }
        }
        // Back substitution runs from the highest coefficient down, because each row subtracts the
        // higher terms already solved. Example: y = {0, 1} and coeffs = {1, 3} give upper = [[√2,
        // 1/√2], [0, 1/√2]]. Row 1 yields √2 / (1/√2) = 2, and row 0 yields (2√2 − 2/√2) / √2 = 1,
        // so the fit is 1 + 2t.
        for (int row = degree; -1 < row; row--) {
            float dotProduct = dotProduct(basis[row], coeffs);
            float[] upperRow = upper[row];
            int next = row + 1;
            if (next <= degree) {
                int col = degree;
                while (true) {
                    dotProduct -= result[col] * upperRow[col];
                    if (col == next) {
                        break;
                    }
                    col--;
                }
            }
            result[row] = dotProduct / upperRow[row];
        }
    }

    /**
     * Reads a big-endian int count followed by that many ints. A count of zero or less yields an
     * empty vector, and a stream that ends early makes readInt throw EOFException.
     */
    public static IntVector readIntArray(InputStream inputStream) throws IOException {
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        IntRange range = new IntRange(1, dataInputStream.readInt());
        ArrayList<Integer> arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
        Iterator it = range.iterator();
        // The iterator's value is discarded; the range only counts how many reads to make.
        while (((ProgressionIterator) it).hasNext) {
            ((IntIteratorBase) it).nextInt();
            arrayList.add(Integer.valueOf(dataInputStream.readInt()));
        }
        int[] intVector = CollectionsKt.toIntArray(arrayList);
        // IntVector receives a copy of the collected values.
        int[] copy = Arrays.copyOf(intVector, intVector.length);
        return new IntVector(Arrays.copyOf(copy, copy.length));
    }
}
