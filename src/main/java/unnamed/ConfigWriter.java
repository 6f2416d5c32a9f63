/*
 * Renders, through the Compose Composer API, a trade summary card: a header with the symbol quote,
 * then optional rows for direction and leverage, amount, order price, take-profit, stop-loss and
 * liquidation. ProfitLossCard picks which rows appear from isEditing, a blank amount and null
 * texts, works out the liquidation distance text, and hands each row to renderCardRow. It also
 * calls renderProfitLossInfo for the leveraged example line and buildSLTPspannable for coloured
 * take-profit and stop-loss subtitles. Each composable builds a changed bitmask so an unchanged
 * call can be skipped, and every start of a group or node is matched by an end on all paths.
 * formatDollarAmount and storeClampedFraction are plain helpers that run outside composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Every method is static and works only through its arguments and the Composer passed in.
 */
public abstract class ConfigWriter {
    public static final int STABILITY = 0;
    public static String[] labels;
    public static final yj3 placeholderStyle;

    static {
        ml3 content = new ml3((byte) 18);
        placeholderStyle = new yj3(188385103, false, content);
    }

    public ConfigWriter() {
    }

    public static final void ProfitLossCard(String symbol, String symbolName, int leverage, boolean isLong,
            boolean isEditing, String amount, String amountUnit, String entryPrice, String orderPriceText,
            String takeProfitPrice, String takeProfitText, String stopLossPrice, String stopLossText,
            String liquidationPrice, String liquidationText, String previousAmount, BigDecimal newAmount,
            boolean liquidationOptional, Function1 onInfoClick, Function0 onEditAmount, Composer composer, int changed) {
        // Copied into a local because the editing branch of the liquidation row clears the suffix,
        // while the amount row above has already used amountUnit unchanged.
        String unitSuffix = amountUnit;
        // Opens a restart group that endRestartGroup closes at the end on both the run path and
        // the skip path.
        composer.startRestartGroup(916034792);
        // Each parameter owns three bits starting at bit 1 (symbol bits 1-3, symbolName 4-6, and
        // so on); a changed answer sets the middle bit (4, 32, ...) and an unchanged one the
        // lowest (2, 16, ...). The caller's changed value is ORed in, so its bit 0 carries over.
        int dirty = changed | (composer.changed(symbol) ? 4 : 2) | (composer.changed(symbolName) ? 32 : 16);
        dirty = dirty | (composer.changed(leverage) ? 256 : 128);
        dirty = dirty | (composer.changed(isLong) ? 2048 : 1024);
        dirty = dirty | (composer.changed(isEditing) ? 16384 : 8192);
        dirty = dirty | (composer.changed(amount) ? 131072 : 65536);
        dirty = dirty | (composer.changed(amountUnit) ? 1048576 : 524288);
        dirty = dirty | (composer.changed(entryPrice) ? 8388608 : 4194304);
        dirty = dirty | (composer.changed(orderPriceText) ? 67108864 : 33554432);
        dirty = dirty | (composer.changed(takeProfitPrice) ? 536870912 : 268435456);
        // The ten parameters that do not fit in the first int go into a second mask with the same
        // layout, from takeProfitText in bits 1-3 to onEditAmount in bits 28-30; it takes nothing
        // from changed. newAmount's test is written inverted but yields the same bits, and the
        // lambdas are compared with changedInstance.
        int dirty2 = (composer.changed(takeProfitText) ? 4 : 2) | (composer.changed(stopLossPrice) ? 32 : 16)
                | (composer.changed(stopLossText) ? 256 : 128) | (composer.changed(liquidationPrice) ? 2048 : 1024)
                | (composer.changed(liquidationText) ? 16384 : 8192) | (composer.changed(previousAmount) ? 131072 : 65536)
                | (!composer.changed(newAmount) ? 524288 : 1048576)
                | (composer.changed(liquidationOptional) ? 8388608 : 4194304)
                | (composer.changedInstance(onInfoClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onEditAmount) ? 536870912 : 268435456);
        // Masking with 0x12492493 keeps bit 0 plus the lowest bit of each slot; the result equals
        // 0x12492492 only when bit 0 is clear and every slot reported unchanged, so the third
        // argument is true as soon as any of the twenty parameters changed in either mask.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378)) {
            sac modifier = sac.b;
            vac columnModifier = oso.s(wrh.c(modifier, 1.0F), 20.0F, 0.0F, 2);
            uf3 measurePolicy = tf3.a(ok0.c, ina.v1, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            nie localMap = composer.getCurrentCompositionLocalMap();
            vac materializedModifier = wuo.g(composer, columnModifier);
            composer.startReusableNode();
            // The first composition creates a node from fy9.d2, and later ones reuse the existing
            // node, so the same sequence of j9o calls must follow in both cases.
            if (composer.getInserting()) {
                composer.createNode(fy9.d2);
            } else {
                composer.useNode();
            }
            j9o.e(composer, measurePolicy, q8o.x);
            j9o.e(composer, localMap, q8o.w);
            j9o.e(composer, keyHash, q8o.y);
            j9o.d(composer);
            j9o.e(composer, materializedModifier, q8o.v);
            String titleText = sfp.b(2132019649, composer);
            Locale locale = Locale.ROOT;
            String title = titleText.toUpperCase(locale);
            g0j.b(title, null, ((AppColors) composer.consume(AppTheme.LocalColors)).titleText, kph.f(14), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            rdp.c(composer, wrh.e(modifier, 4.0F));
            // dirty & 0x1ffe forwards bits 1-12, the slots of symbol, symbolName, leverage and
            // isLong, which are also MessageQuoteItem's first four parameters.
            ChatUtils.MessageQuoteItem(symbol, symbolName, leverage, isLong, false, composer, dirty & 0x1ffe, 16);
            // Closes the column node opened above, so only the title, the gap and the quote item
            // are its children; every row below is emitted after it.
            composer.endNode();
            k42.a(wrh.e(modifier, 20.0F), composer, 6);
            // The direction row, the example line and the order-price rows appear only when not
            // editing. Empty replace groups in the other branches keep group positions aligned
            // between the two layouts, so the slots of later calls are not mismatched.
            if (!isEditing) {
                composer.startReplaceGroup(-628530047);
                String typeLabel = sfp.b(2132017470, composer).toUpperCase(locale);
                int typeGroupKey;
                int typeResId;
                // Each direction supplies its own group key and string resource to je4.n, so the
                // long and short texts are resolved in separate groups.
                if (isLong) {
                    typeGroupKey = -158818043;
                    typeResId = 2132017681;
                } else {
                    typeGroupKey = -158816922;
                    typeResId = 2132018134;
                }
                // defaults 252 (0xFC) sets bits 4 through 128, so renderCardRow ignores the
                // subtitle, annotated text, showInfo, editable, edit action and info index passed
                // here and uses its own defaults, including info index 4. Only the onInfoClick
                // slot (bits 25-27, the same position in both masks) is forwarded. The leverage
                // suffix is added only for positive leverage; otherwise an empty string is
                // appended.
                renderCardRow(typeLabel,
                        k3d.l(je4.n(composer, typeGroupKey, typeResId, composer, false),
                                leverage > 0 ? k3d.i(leverage, " ", "x") : ""),
                        null, null, false, false, null, 0, onInfoClick, composer, dirty2 & 0xe000000, 252);
                // The example line needs positive leverage and a non-blank amount.
                if (leverage > 0 && !StringsKt.isBlank(amount)) {
                    composer.startReplaceGroup(-628202067);
                    k42.a(wrh.e(modifier, 6.0F), composer, 6);
                    // The changed value is rebuilt slot by slot: amount sits at bits 16-18 here
                    // and moves to bits 1-3 with the 15-bit shift, while leverage (7-9) and isLong
                    // (10-12) move by 3 bits into slots 1 and 2 (0x70 and 0x380).
                    int shiftedDirty = dirty >> 3;
                    renderProfitLossInfo(amount, leverage, isLong, composer,
                            dirty >> 15 & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x380);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-628005062);
                    composer.endReplaceGroup();
                }
                k3d.q(modifier, 20.0F, composer, 6, false);
            } else {
                composer.startReplaceGroup(-627952486);
                composer.endReplaceGroup();
            }
            // The amount row appears in both modes whenever amount is not blank.
            if (!StringsKt.isBlank(amount)) {
                composer.startReplaceGroup(-627904653);
                String amountLabel = sfp.b(2132017230, composer).toUpperCase(locale);
                // When editing with a non-null newAmount, the subtitle reads previous → new and
                // the row becomes editable with onEditAmount; otherwise there is no subtitle and
                // no edit action. defaults 152 (0x98) keeps subtitle, editable and edit action as
                // given and defaults the annotated text, showInfo and info index. The flags move
                // onEditAmount from bits 28-30 to bits 19-21, renderCardRow's seventh slot.
                renderCardRow(amountLabel, up9.l(amount, " ", amountUnit),
                        isEditing && newAmount != null
                        ? fv0.i(" ",
                                PriceFormatter.formatPrice(
                                        previousAmount != null ? BundleFactory.parseNumericInput(previousAmount) : null),
                                " \u2192 ", PriceFormatter.formatPrice(newAmount))
                        : null, null,
                        false, isEditing && newAmount != null, onEditAmount, 0, onInfoClick, composer,
                        dirty2 >> 9 & 0x380000 | dirty2 & 0xe000000, 152);
                k3d.q(modifier, 20.0F, composer, 6, false);
            } else {
                composer.startReplaceGroup(-627375142);
                composer.endReplaceGroup();
            }
            if (!isEditing) {
                composer.startReplaceGroup(-627298448);
                String priceLabel = sfp.b(2132017523, composer).toUpperCase(locale);
                // Shared by the order-price, take-profit and stop-loss rows, which all receive
                // onInfoClick in the same slot.
                int infoClickFlags = dirty2 & 0xe000000;
                // dirty >> 21 & 0x70 moves orderPriceText from bits 25-27 to the value slot, bits
                // 4-6.
                renderCardRow(priceLabel, orderPriceText, null, null, false, false, null, 0, onInfoClick, composer,
                        dirty >> 21 & 0x70 | infoClickFlags, 252);
                k42.a(wrh.e(modifier, 20.0F), composer, 6);
                // A null text hides the row; the price behind the coloured subtitle comes
                // separately from takeProfitPrice.
                if (takeProfitText == null) {
                    composer.startReplaceGroup(-627083154);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-627083153);
                    // Returns null when any of the three numbers fails to parse or a price is not
                    // positive. Because this call defaults the subtitle, the row is then drawn
                    // with no subtitle at all.
                    ta0 takeProfitSpan = buildSLTPspannable(takeProfitPrice, entryPrice, leverage, amount, isLong, true,
                            composer);
                    // defaults 100 (0x64) keeps the annotated text, showInfo true and info index 5
                    // as given. 0xc06000 fills both bits of the showInfo and info index slots, so
                    // renderCardRow neither compares them nor counts them as changed.
                    renderCardRow(k3d.h(2132018233, composer, locale), takeProfitText, null, takeProfitSpan, true,
                            false, null, 5, onInfoClick, composer, infoClickFlags | 0xc06000, 100);
                    k42.a(wrh.e(modifier, 20.0F), composer, 6);
                    composer.endReplaceGroup();
                }
                if (stopLossText == null) {
                    composer.startReplaceGroup(-626345323);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-626345322);
                    // Same path as take-profit, with isTakeProfit false, so the span uses the loss
                    // colour and a negative amount.
                    ta0 stopLossSpan = buildSLTPspannable(stopLossPrice, entryPrice, leverage, amount, isLong, false,
                            composer);
                    renderCardRow(k3d.h(2132018203, composer, locale), stopLossText, null, stopLossSpan, true, false,
                            null, 5, onInfoClick, composer, infoClickFlags | 0xc06000, 100);
                    k42.a(wrh.e(modifier, 20.0F), composer, 6);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-625658982);
                composer.endReplaceGroup();
            }
            // The liquidation row is dropped only when it is optional and no price exists;
            // otherwise it is shown even with a null price.
            if (liquidationOptional && liquidationPrice == null) {
                composer.startReplaceGroup(-624646150);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-625572554);
                String percentText;
                // Editing derives the distance from the prices; otherwise it is 100 / leverage
                // with two decimals, so leverage 20 gives "5.00".
                if (isEditing) {
                    BigDecimal entryValue = BundleFactory.parseNumericInput(entryPrice);
                    BigDecimal distancePercent;
                    if (entryValue != null) {
                        BigDecimal zero = BigDecimal.ZERO;
                        // A non-positive entry is treated as missing, which also keeps the later
                        // divide away from zero.
                        if (entryValue.compareTo(zero) <= 0) {
                            entryValue = null;
                        }
                        if (entryValue != null && liquidationPrice != null) {
                            BigDecimal liquidationValue = BundleFactory.parseNumericInput(liquidationPrice);
                            if (liquidationValue != null) {
                                // The liquidation price must be zero or positive; zero is
                                // accepted.
                                if (liquidationValue.compareTo(zero) < 0) {
                                    liquidationValue = null;
                                }
                                if (liquidationValue != null) {
                                    BigDecimal difference = entryValue.subtract(liquidationValue);
                                    // The up9.o result built from 100 and |entry − liquidation| is
                                    // divided by entry at scale 2 with HALF_UP. Every missing or
                                    // rejected input leads to null percent text and so to no
                                    // subtitle.
                                    distancePercent = up9.o(100, difference.abs()).divide(entryValue, 2,
                                            RoundingMode.HALF_UP);
                                } else {
                                    distancePercent = null;
                                }
                            } else {
                                distancePercent = null;
                            }
                        } else {
                            distancePercent = null;
                        }
                    } else {
                        distancePercent = null;
                    }
                    if (distancePercent != null) {
                        percentText = AmountFormatter.formatPercent(distancePercent);
                    } else {
                        percentText = null;
                    }
                } else {
                    percentText = String.format("%.2f",
                            Arrays.copyOf(new Object[]{Double.valueOf(100.0 / leverage)}, 1));
                }
                String liquidationSubtitle;
                if (percentText == null) {
                    composer.startReplaceGroup(-625322137);
                    composer.endReplaceGroup();
                    liquidationSubtitle = null;
                } else {
                    composer.startReplaceGroup(-625322136);
                    // Long and short use different format resources, each filled with the percent,
                    // the amount and the unit.
                    int formatResId = isLong ? 2132017923 : 2132017925;
                    String amountText;
                    // While editing, the formatted new amount is shown and the unit suffix is
                    // cleared; otherwise the raw amount string is used with amountUnit.
                    if (isEditing) {
                        amountText = PriceFormatter.formatPrice(newAmount);
                        unitSuffix = "";
                    } else {
                        amountText = amount;
                    }
                    // Trimming removes any whitespace the formatted resource leaves at its ends.
                    liquidationSubtitle = StringsKt.trim(
                            sfp.c(formatResId, new Object[]{percentText, amountText, unitSuffix}, composer))
                            .toString();
                    composer.endReplaceGroup();
                }
                // defaults 104 (0x68) keeps the subtitle, showInfo and info index 6 as given;
                // dirty2 >> 9 & 0x70 moves liquidationText from bits 13-15 to the value slot.
                renderCardRow(k3d.h(2132017526, composer, locale), liquidationText, liquidationSubtitle, null, true,
                        false, null, 6, onInfoClick, composer, dirty2 >> 9 & 0x70 | 0xc06000 | dirty2 & 0xe000000,
                        104);
                k3d.q(modifier, 20.0F, composer, 6, false);
            }
        } else {
            // The skip path still reaches endRestartGroup below, which keeps the restart group
            // balanced.
            composer.skipToGroupEnd();
        }
        // A non-null scope receives an m9e holding every argument plus the caller's original
        // changed value, so a restart of this group can rerun the card with the same inputs.
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new m9e(symbol, symbolName, leverage, isLong, isEditing, amount, amountUnit, entryPrice,
                    orderPriceText, takeProfitPrice, takeProfitText, stopLossPrice, stopLossText, liquidationPrice,
                    liquidationText, previousAmount, newAmount, liquidationOptional, onInfoClick, onEditAmount,
                    changed);
        }
    }

    /**
     * Draws one labelled row: the title with an optional info action, the value in larger text,
     * then an annotated subtitle, a plain subtitle, or an edit label beside the subtitle. defaults
     * has one bit per optional parameter (4 subtitle, 8 annotated, 0x10 showInfo, 0x20 editable,
     * 0x40 onEditClick, 0x80 infoIndex). A set bit replaces that argument with null, null, false,
     * false, a remembered pwd instance or 4.
     */
    public static final void renderCardRow(String title, String value, String subtitle, ta0 annotatedSubtitle,
            boolean showInfo, boolean editable, Function0 onEditClick, int infoIndex, Function1 onInfoClick,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1944319991);
        int dirty;
        // When the caller has already filled a parameter's slot in changed, its state is known, so
        // composer.changed is consulted only when the slot is zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(value) ? 32 : 16;
        }
        int subtitleDefault = defaults & 4;
        String subtitleText;
        // A defaulted parameter gets both of its slot bits set (0x180 here), so the skip test
        // treats it as unchanged.
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            subtitleText = subtitle;
        } else if ((changed & 0x180) == 0) {
            subtitleText = subtitle;
            dirty |= composer.changed(subtitle) ? 256 : 128;
        } else {
            subtitleText = subtitle;
        }
        int annotatedDefault = defaults & 8;
        ta0 annotatedText;
        if (annotatedDefault != 0) {
            dirty |= 0xc00;
            annotatedText = annotatedSubtitle;
        } else if ((changed & 0xc00) == 0) {
            annotatedText = annotatedSubtitle;
            dirty |= composer.changed(annotatedSubtitle) ? 2048 : 1024;
        } else {
            annotatedText = annotatedSubtitle;
        }
        int showInfoDefault = defaults & 0x10;
        if (showInfoDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(showInfo) ? 16384 : 8192;
        }
        int editableDefault = defaults & 0x20;
        if (editableDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(editable) ? 131072 : 65536;
        }
        int editActionDefault = defaults & 0x40;
        Function0 editAction;
        if (editActionDefault != 0) {
            dirty |= 0x180000;
            editAction = onEditClick;
        } else {
            editAction = onEditClick;
            if ((changed & 0x180000) == 0) {
                dirty |= composer.changedInstance(onEditClick) ? 1048576 : 524288;
            }
        }
        int infoIndexDefault = defaults & 0x80;
        if (infoIndexDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(infoIndex) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onInfoClick) ? 67108864 : 33554432;
        }
        // 0x2492493 covers bit 0 and the low bit of the nine parameter slots; equality with
        // 0x2492492 means nothing changed.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x2492493) != 38347922)) {
            // Defaults are applied only on the run path; on the skip path the locals keep the raw
            // arguments, and those are what the restart scope captures.
            subtitleText = subtitleDefault != 0 ? null : subtitleText;
            if (annotatedDefault != 0) {
                annotatedText = null;
            }
            if (showInfoDefault != 0) {
                showInfo = false;
            }
            if (editableDefault != 0) {
                editable = false;
            }
            rhp empty = on3.a;
            // The default edit action is created once and kept with remember; the on3.a value
            // marks a slot that holds nothing yet.
            if (editActionDefault != 0) {
                Object cached = composer.rememberedValue();
                if (cached == empty) {
                    cached = new pwd((byte) 3);
                    composer.updateRememberedValue(cached);
                }
                editAction = (Function0) cached;
            }
            if (infoIndexDefault != 0) {
                infoIndex = 4;
            }
            sac modifier = sac.b;
            vac columnModifier = oso.s(wrh.c(modifier, 1.0F), 20.0F, 0.0F, 2);
            uf3 measurePolicy = tf3.a(ok0.c, ina.v1, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            nie localMap = composer.getCurrentCompositionLocalMap();
            vac materializedModifier = wuo.g(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            v39 nodeFactory = fy9.d2;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            jm3 setMeasurePolicy = q8o.x;
            j9o.e(composer, measurePolicy, setMeasurePolicy);
            jm3 setLocalMap = q8o.w;
            j9o.e(composer, localMap, setLocalMap);
            Integer boxedKeyHash = keyHash;
            jm3 setKeyHash = q8o.y;
            j9o.e(composer, boxedKeyHash, setKeyHash);
            j9o.d(composer);
            jm3 setModifier = q8o.v;
            j9o.e(composer, materializedModifier, setModifier);
            pq5 colorsLocal = AppTheme.LocalColors;
            long titleColor = ((AppColors) composer.consume(colorsLocal)).titleText;
            Function0 infoAction;
            if (showInfo) {
                composer.startReplaceGroup(1038623788);
                // The remembered info action is rebuilt when the onInfoClick slot reads changed
                // (bit 26), the info index slot reads changed (bit 23), or nothing is stored yet.
                // Otherwise the stored instance is reused across recompositions.
                int invalid = ((dirty & 0xe000000) == 67108864 ? 1 : 0) | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
                Object cached = composer.rememberedValue();
                if (invalid != 0 || cached == empty) {
                    cached = new v3e(onInfoClick, infoIndex, (byte) 3);
                    composer.updateRememberedValue(cached);
                }
                infoAction = (Function0) cached;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1038651036);
                composer.endReplaceGroup();
                infoAction = null;
            }
            // dirty & 0xe forwards the title slot as InfoLabel's first slot.
            InfoLabel.InfoLabel(title, infoAction, 0L, titleColor, null, 1, false, composer, dirty & 0xe | 0x30000, 84);
            k42.a(wrh.e(modifier, 4.0F), composer, 6);
            // dirty >> 3 & 0xe moves the value slot (bits 4-6) into g0j.b's first slot.
            g0j.b(value, null, ((AppColors) composer.consume(colorsLocal)).primaryText, kph.f(16), b17.e, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, dirty >> 3 & 0xe | 0x30c00, 0, 131026);
            // Annotated text takes priority over the plain subtitle; when both are given, only the
            // annotated one is drawn.
            if (annotatedText != null) {
                composer.startReplaceGroup(1038931711);
                k42.a(wrh.e(modifier, 4.0F), composer, 6);
                // dirty >> 9 & 0xe moves the annotated slot (bits 10-12) into g0j.c's first slot.
                g0j.c(annotatedText, null, ((AppColors) composer.consume(colorsLocal)).secondaryText, kph.f(14), 0L, null,
                        0L, 0, false, 0, 0, null, null, null, composer, dirty >> 9 & 0xe | 0xc00, 0, 262130);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1039208603);
                if (subtitleText == null) {
                    composer.startReplaceGroup(1039208602);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1039208603);
                    k42.a(wrh.e(modifier, 4.0F), composer, 6);
                    // An editable subtitle is laid out in a row node holding the edit label with
                    // editAction, followed by the subtitle text; this node is created or reused
                    // just like the column.
                    if (editable) {
                        composer.startReplaceGroup(-1643216158);
                        tp1 verticalAlignment = ina.b0;
                        l8g rowPolicy = j8g.a(ok0.a, verticalAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                        nie rowLocalMap = composer.getCurrentCompositionLocalMap();
                        vac rowModifier = wuo.g(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        j9o.e(composer, rowPolicy, setMeasurePolicy);
                        j9o.e(composer, rowLocalMap, setLocalMap);
                        mp2.s(rowKeyHash, composer, setKeyHash, composer);
                        j9o.e(composer, rowModifier, setModifier);
                        // dirty >> 15 & 0x70 moves the edit action slot (bits 19-21) into
                        // InfoLabel's second slot.
                        InfoLabel.InfoLabel(sfp.b(2132019692, composer), editAction, kph.f(14),
                                ((AppColors) composer.consume(colorsLocal)).secondaryText, null, 0, false, composer,
                                dirty >> 15 & 0x70 | 0x180, 112);
                        g0j.b(subtitleText, null, ((AppColors) composer.consume(colorsLocal)).secondaryText, kph.f(14), null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1642583882);
                        g0j.b(subtitleText, null, ((AppColors) composer.consume(colorsLocal)).secondaryText, kph.f(14), null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            // Closes the column node; it pairs with the startReusableNode at the top of this
            // branch.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            // Receives the resolved subtitle, annotated text and edit action together with the
            // original defaults, so a restart resolves the defaults again in the same way.
            scope.d = new n9e(title, value, subtitleText, annotatedText, showInfo, editable, editAction, infoIndex,
                    onInfoClick, changed, defaults);
        }
    }

    /**
     * Shows one line describing a leveraged result, built by AmountFormatter.formatProfit from the
     * direction, the literal move "1", leverage as a percent with one decimal, and the amount
     * scaled by leverage / 100.
     */
    public static final void renderProfitLossInfo(String amount, int leverage, boolean isLong, Composer composer,
            int changed) {
        composer.startRestartGroup(-2129577771);
        int dirty = changed | (composer.changed(amount) ? 4 : 2) | (composer.changed(leverage) ? 32 : 16)
                | (composer.changed(isLong) ? 256 : 128);
        // 0x93 covers bit 0 and the low bits of the three parameter slots.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(g00.b);
            BigDecimal amountValue = BundleFactory.parseNumericInput(amount);
            // An unparsable amount counts as zero, so the line still renders with a zero result.
            if (amountValue == null) {
                amountValue = BigDecimal.ZERO;
            }
            Object[] formatArgs = new Object[1];
            double profitPercent = leverage * 1.0;
            // For amount 200 and leverage 10, profitPercent is 10.0 and the product is near 20.
            // new BigDecimal(double) keeps the double's full binary expansion, so formatRaw
            // decides which digits are shown.
            BigDecimal profitAmount = amountValue.multiply(new BigDecimal(profitPercent / 100.0));
            String profitText = AmountFormatter.formatRaw(profitAmount);
            // Logs the raw and derived values each time this branch runs.
            DebugLogger.INSTANCE.d("ProfitLossInfo - amount: " + amount + ", amountValue: " + amountValue
                    + ", leverage: " + leverage + ", isLong: " + isLong + ", profitPercent: " + profitPercent
                    + ", profitAmount: " + profitAmount);
            vac textModifier = oso.s(wrh.c(sac.b, 1.0F), 20.0F, 0.0F, 2);
            formatArgs[0] = profitPercent;
            // "%.1f" turns profitPercent into text such as "10.0" for leverage 10, using the
            // default locale's decimal separator.
            g0j.b(AmountFormatter.formatProfit(context, isLong, "1",
                    String.format("%.1f", Arrays.copyOf(formatArgs, 1)), profitText), textModifier,
                    ((AppColors) composer.consume(AppTheme.LocalColors)).secondaryText, kph.f(14), null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 3120, 0, 131056);
        } else {
            composer.skipToGroupEnd();
        }
        snf scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new s5a(amount, leverage, isLong, changed, (byte) 2);
        }
    }

    /**
     * Builds the coloured subtitle for a take-profit or stop-loss row, or returns null when the
     * target, entry or amount fails to parse or either price is not positive. It uses a replace
     * group rather than a restart group, so it is never skipped or restarted on its own, and both
     * exits close that group before returning.
     */
    public static final ta0 buildSLTPspannable(String targetPrice, String entryPrice, int leverage, String amount,
            boolean isLong, boolean isTakeProfit, Composer composer) {
        composer.startReplaceGroup(924862557);
        BigDecimal targetValue = BundleFactory.parseNumericInput(targetPrice);
        if (targetValue != null) {
            BigDecimal entryValue = BundleFactory.parseNumericInput(entryPrice);
            if (entryValue != null) {
                BigDecimal amountValue = BundleFactory.parseNumericInput(amount);
                if (amountValue != null) {
                    BigDecimal zero = BigDecimal.ZERO;
                    // The amount is not range-checked, so a zero or negative amount still produces
                    // text.
                    if (entryValue.compareTo(zero) > 0 && targetValue.compareTo(zero) > 0) {
                        BigDecimal scaledDifference = up9.o(100, targetValue.subtract(entryValue));
                        RoundingMode mode = RoundingMode.HALF_UP;
                        // The percentage move is rounded to two decimals with HALF_UP and made
                        // unsigned, so the sign comes only from the flags below.
                        BigDecimal pricePercent = scaledDifference.divide(entryValue, 2, mode).abs();
                        BigDecimal leveragedPercent = up9.o(leverage, pricePercent);
                        // resultAmount is the amount times the leveraged percent, divided by 100
                        // at scale 2 with HALF_UP.
                        BigDecimal resultAmount = amountValue.multiply(leveragedPercent).divide(new BigDecimal(100), 2,
                                mode);
                        BigDecimal roundedPercent = pricePercent.setScale(2, mode);
                        BigDecimal displayPercent;
                        // Zero is built directly as a plain 0, so 0.00 shows as "0"; nonzero
                        // values lose trailing zeros, so 12.50 becomes "12.5".
                        if (roundedPercent.signum() == 0) {
                            BigInteger integer = BigInteger.ZERO;
                            displayPercent = new BigDecimal(integer, 0);
                        } else {
                            displayPercent = roundedPercent.stripTrailingZeros();
                        }
                        String percentText = displayPercent.toPlainString();
                        long profitColor;
                        long lossColor;
                        // pref_quote_color, read with default false, decides which theme colour
                        // stands for profit: true gives profit quoteColor and loss quoteColorAlt,
                        // and false gives the reverse. The second group opened in either branch is
                        // closed by the shared endReplaceGroup after the branch.
                        if (mp2.z((Context) composer.consume(g00.b), "pref_quote_color", false)) {
                            composer.startReplaceGroup(-265276442);
                            pq5 colorsLocal = AppTheme.LocalColors;
                            profitColor = ((AppColors) composer.consume(colorsLocal)).quoteColor;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-265272824);
                            lossColor = ((AppColors) composer.consume(colorsLocal)).quoteColorAlt;
                        } else {
                            composer.startReplaceGroup(-265275288);
                            pq5 colorsLocal = AppTheme.LocalColors;
                            profitColor = ((AppColors) composer.consume(colorsLocal)).quoteColorAlt;
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(-265271610);
                            lossColor = ((AppColors) composer.consume(colorsLocal)).quoteColor;
                        }
                        composer.endReplaceGroup();
                        String signedPercent;
                        // The percent gets + for a long take-profit or a short stop-loss and - for
                        // a long stop-loss or a short take-profit; a short position with
                        // isTakeProfit false therefore shows +.
                        if (isLong ? isTakeProfit : !isTakeProfit) {
                            signedPercent = up9.l("+", percentText, "%");
                        } else {
                            signedPercent = up9.l("-", percentText, "%");
                        }
                        ta0 result;
                        if (isTakeProfit) {
                            composer.startReplaceGroup(366758158);
                            // Take-profit highlights "+amount (leveraged%)", while stop-loss
                            // highlights only "-amount". Both fill the same format resource with
                            // the signed percent and that highlight.
                            String signedAmount = "+".concat(AmountFormatter.numberFormatter(resultAmount));
                            BigDecimal roundedLeveraged = leveragedPercent.setScale(2, mode);
                            BigDecimal displayLeveraged;
                            if (roundedLeveraged.signum() == 0) {
                                BigInteger integer = BigInteger.ZERO;
                                displayLeveraged = new BigDecimal(integer, 0);
                            } else {
                                displayLeveraged = roundedLeveraged.stripTrailingZeros();
                            }
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = signedPercent;
                            String highlighted = fv0.i(signedAmount, " (", displayLeveraged.toPlainString(), "%)");
                            formatArgs[1] = highlighted;
                            String fullText = sfp.c(2132019763, formatArgs, composer);
                            StringBuilder builder = new StringBuilder(16);
                            ArrayList spans = new ArrayList<>();
                            builder.append(fullText);
                            // The highlight is found by its first occurrence in the formatted
                            // text; if the resource text does not contain it, the result has no
                            // coloured range.
                            int start = StringsKt.indexOf(fullText, highlighted, 0, false);
                            if (start >= 0) {
                                wxh style = new wxh(profitColor, 0L, null, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65534);
                                int end = highlighted.length() + start;
                                spans.add(new qa0(style, start, end, null, 8));
                            }
                            String text = builder.toString();
                            int spanCount = spans.size();
                            ArrayList ranges = new ArrayList<>(spanCount);
                            int total = spans.size();
                            // qa0.a turns each pending span into a range, given the final text
                            // length; the text and these ranges then form the returned ta0.
                            for (int index = 0; index < total; index++) {
                                ranges.add(((qa0) spans.get(index)).a(builder.length()));
                            }
                            result = new ta0(text, (List) ranges);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(367479931);
                            Object[] formatArgs = new Object[2];
                            formatArgs[0] = signedPercent;
                            String highlighted = "-".concat(AmountFormatter.numberFormatter(resultAmount));
                            formatArgs[1] = highlighted;
                            String fullText = sfp.c(2132019763, formatArgs, composer);
                            StringBuilder builder = new StringBuilder(16);
                            ArrayList spans = new ArrayList<>();
                            builder.append(fullText);
                            int start = StringsKt.indexOf(fullText, highlighted, 0, false);
                            if (start >= 0) {
                                wxh style = new wxh(lossColor, 0L, null, null, null, null, null, 0L, null, null, null,
                                        0L, null, null, 65534);
                                int end = highlighted.length() + start;
                                spans.add(new qa0(style, start, end, null, 8));
                            }
                            String text = builder.toString();
                            int spanCount = spans.size();
                            ArrayList ranges = new ArrayList<>(spanCount);
                            int total = spans.size();
                            for (int index = 0; index < total; index++) {
                                ranges.add(((qa0) spans.get(index)).a(builder.length()));
                            }
                            result = new ta0(text, (List) ranges);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        return result;
                    }
                }
            }
        }
        // Reached on every null path; closes the group opened at the start so the composition
        // stays balanced.
        composer.endReplaceGroup();
        return null;
    }

    /**
     * Returns "$" followed by the plain string of a positive parsed amount, and null for
     * unparsable, zero or negative input.
     */
    public static final String formatDollarAmount(String riskDollarStr) {
        BigDecimal amount = BundleFactory.parseNumericInput(riskDollarStr);
        if (amount != null) {
            if (amount.compareTo(BigDecimal.ZERO) <= 0) {
                amount = null;
            }
            if (amount != null) {
                return fv0.g("$", SplashActivityKt.getPlainString(amount));
            }
        }
        return null;
    }

    // Clamps the value to [0, 1]; stores NaN when clamping moved it noticeably. Returns 1 if a valid value was stored.
    public static final int storeClampedFraction(float value, float[] out, int index) {
        float clamped = 0.0F;
        // The negated test lets NaN pass unchanged: every comparison with NaN is false, so NaN is
        // stored and 0 is returned.
        if (!(value < 0.0F)) {
            clamped = value;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        // The clamped value is kept when it lies within 1.05e-06 of the input, so 1.0000005 stores
        // 1.0 and returns 1. By contrast, -0.5 clamps to 0, differs by 0.5, and stores NaN.
        if (Math.abs(clamped - value) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        out[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }
}
