/*
 * Composable content lambda that draws a product's detail screen inside a column scope. A
 * scrolling outer column holds a header card and a details card. The header shows the icon, the
 * price with an optional symbol, a title-and-quantity badge and, while showDetails is false, a row
 * of two actions. The details card lists name, amount, an optional discount, entry and exit prices
 * and a formatted time. Each layout node is emitted the same way: start a reusable node, create or
 * reuse it, then set measure policy, locals, key hash and modifier. Click handlers are
 * InvokeAction objects kept in remembered slots and rebuilt only when their callback changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ProductDetailsContent implements Function3 {
    public final long amountColor;
    public final BigDecimal amount;
    public final String title;
    public final Function0 onSecondaryClick;
    /**
     * Appended after the title in the badge text.
     */
    public final int quantity;
    public final long textColor;
    /**
     * When true, the action row is left out and a group holding only a 10 spacer takes its place.
     */
    public final boolean showDetails;
    public final long backgroundColor;
    public final Function0 onClick;
    /**
     * Shown as the large header figure. It must not be null, since signum is called on it.
     */
    public final BigDecimal price;
    public final PerpsCloseOrder product;
    /**
     * Supplies the icon URL, symbol, name, entry and exit prices, price unit and timestamp.
     */
    public final BigDecimal discount;
    /**
     * Handed only to the discount row, which exists only when discount is non-zero.
     */
    public final Function0 onDiscountClick;
    /**
     * Formats the parsed timestamp for the time row.
     */
    public final TimestampFormatter markdownRenderer;
    public ProductDetailsContent(PerpsCloseOrder product,Function0 onClick,long backgroundColor,boolean showDetails,BigDecimal price,String title,int quantity,long textColor,Function0 onSecondaryClick,BigDecimal amount,long amountColor,BigDecimal discount,Function0 onDiscountClick,TimestampFormatter markdownRenderer){
        this.product = product;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.showDetails = showDetails;
        this.price = price;
        this.title = title;
        this.quantity = quantity;
        this.textColor = textColor;
        this.onSecondaryClick = onSecondaryClick;
        this.amount = amount;
        this.amountColor = amountColor;
        this.discount = discount;
        this.onDiscountClick = onDiscountClick;
        this.markdownRenderer = markdownRenderer;
    }
    @Override
    public final Object invoke(Object p1,Object p2,Object p3){
        TimestampFormatter markdownRenderer = this.markdownRenderer;
        ColumnContentScope scope = (ColumnContentScope)p1;
        Composer composer = (Composer)p2;
        int changed = (Integer)p3;
        // getClass only throws NullPointerException on a null scope. The scope is not used
        // further, because ColumnScopeInstance.INSTANCE does the aligning below.
        scope.getClass();

        // The second argument is changed & 1. The third is false only when, of bits 0x11, just
        // 0x10 is set, for example changed = 16 or 18. ComposerHelper.shouldExecute combines them,
        // and on false the whole group is skipped.
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
            // outer scrollable column
            Modifier scrollModifier = ScrollModifiers.verticalScroll(SizeModifiers.FILL_MAX_SIZE, ScrollModifiers.rememberScroll(composer), true);
            androidx.compose.ui.Alignment.Horizontal startAlignment = Alignments.start;
            androidx.compose.foundation.layout.Arrangement.Vertical topArrangement = ArrangementTop.TOP;
            androidx.compose.ui.layout.MeasurePolicy outerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            // The compound key hash is a long, folded to an int by Long.hashCode, which XORs its
            // high and low 32 bits.
            int outerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ModifierMaterializer.materialize(composer, scrollModifier);
            composer.startReusableNode();
            // On first composition the node is created from UiNodes.FACTORY. On later passes the
            // existing node is reused, so the setters below only update it.
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = UiNodes.FACTORY;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = ComposeKeys.MEASURE_POLICY;
            // The setters run in a fixed order: measure policy, locals, key hash, then modifier.
            // The later nodes use BuilderFinisher.setKeyHash for the key hash step.
            NodeUpdater.set(composer, outerPolicy, measurePolicySetter);
            NodeSetter localMapSetter = ComposeKeys.LOCAL_MAP;
            NodeUpdater.set(composer, outerLocals, localMapSetter);
            Integer boxedKeyHash = outerKeyHash;
            NodeSetter keyHashSetter = ComposeKeys.KEY_HASH;
            NodeUpdater.set(composer, boxedKeyHash, keyHashSetter);
            NodeUpdater.commitKeyHash(composer);
            NodeSetter modifierSetter = ComposeKeys.MODIFIER;
            NodeUpdater.set(composer, outerModifier, modifierSetter);

            // header card
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The header card is full width with symmetric padding of 20 and 0, and it takes the
            // theme's card color and outline from UiDefaults.
            Modifier headerCard = CardModifiers.card(ModifierHelpers.symmetricPadding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 20.0F, 0.0F, 2), UiDefaults.colors(composer).cardColor, UiDefaults.colors(composer).cardOutline, 0.0F, 12);
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ModifierMaterializer.materialize(composer, headerCard);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, headerPolicy, measurePolicySetter);
            NodeUpdater.set(composer, headerLocals, localMapSetter);
            BuilderFinisher.setKeyHash(headerKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(composer, headerModifier, modifierSetter);
            LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, 30.0F));

            // product icon
            PerpsCloseOrder product = this.product;
            String iconUrl = product.getIconUrl();
            Integer placeholder = 2131231619;
            Modifier iconModifier = BackgroundModifiers.clip(SizeModifiers.size(modifier, 70.0F), ClipShapes.CIRCLE);
            Function0 onClick = this.onClick;
            // The icon is clickable only when onClick is not null. composer.changed still records
            // the callback, so the remembered action follows it.
            boolean hasClick = onClick != null;
            boolean clickChanged = composer.changed(onClick);
            Object iconAction = composer.rememberedValue();
            Marker emptyMarker = EmptyMarker.VALUE;
            // The action is rebuilt when the callback changed or when the slot still holds the
            // empty marker, as on first composition. Otherwise the same InvokeAction is reused, so
            // clickable gets a stable lambda.
            if (clickChanged || iconAction == emptyMarker) {
                iconAction = new InvokeAction(onClick, (byte) 11);
                composer.updateRememberedValue(iconAction);
            }
            Modifier clickableIcon = ClickModifiers.clickable(iconModifier, hasClick, null, null, (Function0) iconAction, 14);
            androidx.compose.ui.Alignment.Horizontal centerAlignment = Alignments.centerHorizontally;
            // ColumnScopeInstance centers the clipped, circular, 70-sized icon horizontally in the
            // header card.
            RemoteImages.image(iconUrl, placeholder, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(clickableIcon, centerAlignment), null, composer, 0, 8);
            LoadingIndicator.spacer(composer, SizeModifiers.height(modifier, 20.0F));

            // price row
            HorizontalAlignElement centered = new HorizontalAlignElement(centerAlignment);
            androidx.compose.ui.Alignment.Vertical priceRowAlignment = UiDefaults.priceRowAlignment;
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = ArrangementTop.START;
            // HorizontalAlignElement centers the price row as a whole. Its children are placed
            // from the start and aligned vertically by UiDefaults.priceRowAlignment.
            androidx.compose.ui.layout.MeasurePolicy priceRowPolicy = RowLayoutProvider.rowMeasurePolicy(startArrangement, priceRowAlignment, composer, 48);
            int priceRowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap priceRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier priceRowModifier = ModifierMaterializer.materialize(composer, centered);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, priceRowPolicy, measurePolicySetter);
            NodeUpdater.set(composer, priceRowLocals, localMapSetter);
            BuilderFinisher.setKeyHash(priceRowKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(composer, priceRowModifier, modifierSetter);
            BigDecimal price = this.price;
            // Zero becomes a scale-0 BigDecimal, so 0.000 prints as "0". Other values drop
            // trailing zeros and print without an exponent: 12.500 gives 12.5 and 1.0E+3 gives
            // 1000.
            String priceText = (price.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : price.stripTrailingZeros())
                    .toPlainString();
            long priceSize = SpUnits.sp(34);
            FontWeightSpec emphasis = FontWeightSpec.EMPHASIS;
            FontFamilyRef priceFont = FontFamilies.of(AppFonts.priceFonts());
            Labels.text(priceText, null, UiDefaults.colors(composer).textColor, priceSize, emphasis, priceFont, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962);
            String symbol = product.getSymbol();
            // A blank symbol such as "  " counts as missing, so neither the spacer nor the symbol
            // label is drawn.
            if (symbol == null || StringsKt.isBlank(symbol)) {
                symbol = null;
            }
            if (symbol != null) {
                // beginWithSpacer is paired with endReplaceGroup here, and the else branch opens
                // its own group under another key. Each branch therefore leaves exactly one group,
                // and the composer can tell the two shapes apart.
                GroupSpacers.beginWithSpacer(4.0F, 531539617, composer, composer, modifier);
                long symbolSize = SpUnits.sp(16);
                long symbolColor = UiDefaults.colors(composer).textColor;
                Labels.text(symbol, ModifierHelpers.sidePadding(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), symbolColor, symbolSize, emphasis, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 199728, 0, 131024);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(531953808);
                composer.endReplaceGroup();
            }
            ComposeSteps.closeWithSpacer(composer, true, modifier, 10.0F, composer);

            // title and quantity badge
            Modifier badgeClip = BackgroundModifiers.clip(modifier, ClipShapes.rounded(8.0F));
            long backgroundColor = this.backgroundColor;
            Shape rectangle = ShapeDefaults.RECTANGLE;
            // The badge is clipped to rounded corners of 8, filled with backgroundColor, padded by
            // 8 and 2.5, and centered in the header card.
            Modifier badgeModifier = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.align(ModifierHelpers.padding(BackgroundModifiers.background(badgeClip, backgroundColor, rectangle), 8.0F, 2.5F), centerAlignment);
            androidx.compose.ui.layout.MeasurePolicy badgePolicy = Spacers.measurePolicy(UiDefaults.boxAlignment, false);
            int badgeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, badgePolicy, measurePolicySetter);
            NodeUpdater.set(composer, badgeLocals, localMapSetter);
            BuilderFinisher.setKeyHash(badgeKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(composer, badgeMaterialized, modifierSetter);
            // The text starts with the title and a space. appendAndBuild then adds the quantity
            // and "x" to finish the string.
            StringBuilder builder = new StringBuilder().append(this.title).append(" ");
            String badgeText = StringBuilders.appendAndBuild(this.quantity, "x", builder);
            long badgeSize = SpUnits.sp(14);
            // The badge uses textColor, unlike the other labels, which take the theme text color.
            Labels.text(badgeText, null, this.textColor, badgeSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            ComposeSteps.closeWithSpacer(composer, true, modifier, 20.0F, composer);

            // action buttons, only while the details are hidden
            if (!this.showDetails) {
                composer.startReplaceGroup(-1669885801);
                Modifier actionsModifier = BackgroundModifiers.background(BackgroundModifiers.clip(ModifierHelpers.symmetricPadding(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(modifier, 1.0F), null, 3), 20.0F, 0.0F, 2), ClipShapes.rounded(8.0F)),
                        UiDefaults.colors(composer).actionRowColor, rectangle);
                androidx.compose.ui.layout.MeasurePolicy actionsPolicy = RowLayoutProvider.rowMeasurePolicy(startArrangement, UiDefaults.actionRowAlignment, composer, 48);
                int actionsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                LocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
                Modifier actionsMaterialized = ModifierMaterializer.materialize(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, actionsPolicy, measurePolicySetter);
                NodeUpdater.set(composer, actionsLocals, localMapSetter);
                BuilderFinisher.setKeyHash(actionsKeyHash, composer, keyHashSetter, composer);
                NodeUpdater.set(composer, actionsMaterialized, modifierSetter);
                String primaryLabel = StringResources.get(2132018259, composer);
                long primaryColor = UiDefaults.colors(composer).textColor;
                // Each label gets weight 1 with fill, so the two actions split the row evenly
                // around the 2-by-24 divider box.
                WeightElement primaryWeight = new WeightElement(1.0F, true);
                // The primary action calls the same onClick as the icon but keeps its own
                // remembered InvokeAction, tagged 12.
                boolean primaryChanged = composer.changed(onClick);
                Object primaryAction = composer.rememberedValue();
                if (primaryChanged || primaryAction == emptyMarker) {
                    primaryAction = new InvokeAction(onClick, (byte) 12);
                    composer.updateRememberedValue(primaryAction);
                }
                Labels.text(primaryLabel, ModifierHelpers.symmetricPadding(ClickModifiers.clickable(primaryWeight, false, null, null, (Function0) primaryAction, 15), 0.0F, 10.0F, 1), primaryColor, 0L, emphasis, null, 0L,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130520);
                BoxLayout.box(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.width(modifier, 2.0F), 24.0F), ModifierHelpers.color(218103808), rectangle), composer, 6);
                String secondaryLabel = StringResources.get(2132018126, composer);
                long secondaryColor = UiDefaults.colors(composer).textColor;
                WeightElement secondaryWeight = new WeightElement(1.0F, true);
                Function0 onSecondaryClick = this.onSecondaryClick;
                boolean secondaryChanged = composer.changed(onSecondaryClick);
                Object secondaryAction = composer.rememberedValue();
                // Keyed on onSecondaryClick, so a new secondary callback rebuilds only this
                // action.
                if (secondaryChanged || secondaryAction == emptyMarker) {
                    secondaryAction = new InvokeAction(onSecondaryClick, (byte) 13);
                    composer.updateRememberedValue(secondaryAction);
                }
                Labels.text(secondaryLabel, ModifierHelpers.symmetricPadding(ClickModifiers.clickable(secondaryWeight, false, null, null, (Function0) secondaryAction, 15), 0.0F, 10.0F, 1), secondaryColor, 0L, emphasis, null, 0L,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130520);
                ComposeSteps.closeWithSpacer(composer, true, modifier, 30.0F, composer);
                composer.endReplaceGroup();
            } else {
                ComposeSteps.openWithSpacer(10.0F, -1668073541, composer, composer, modifier);
                composer.endReplaceGroup();
            }
            // Adds 10 of space after the action section, whichever branch ran.
            ComposeSteps.closeWithSpacer(composer, true, modifier, 10.0F, composer);

            // details card
            Modifier detailsCard = ModifierHelpers.padding(CardModifiers.card(SizeModifiers.wrapContentHeight(ModifierHelpers.symmetricPadding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 20.0F, 0.0F, 2), null, 3), UiDefaults.colors(composer).cardColor, UiDefaults.colors(composer).cardOutline,
                    0.0F, 12), 16.0F, 16.0F);
            androidx.compose.ui.layout.MeasurePolicy detailsPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
            int detailsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap detailsLocals = composer.getCurrentCompositionLocalMap();
            Modifier detailsModifier = ModifierMaterializer.materialize(composer, detailsCard);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, detailsPolicy, measurePolicySetter);
            NodeUpdater.set(composer, detailsLocals, localMapSetter);
            BuilderFinisher.setKeyHash(detailsKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(composer, detailsModifier, modifierSetter);
            String nameLabel = StringResources.get(2132017876, composer);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps upper-casing independent of the device language. With a Turkish
            // default, for example, i would become a dotted capital İ.
            String nameTitle = nameLabel.toUpperCase(locale);
            String name = product.getName();
            // Falls back from name to symbol, and to the literal Unknown when both are null.
            if (name == null) {
                name = product.getSymbol();
                if (name == null) {
                    name = "Unknown";
                }
            }
            DetailRows.row(nameTitle, name, product.getIconUrl(), null, 0L, null, composer, 0, 56);
            String amountTitle = ComposeSteps.spacerAndString(20.0F, 2132019662, composer, composer, modifier).toUpperCase(locale);
            // Only the amount row is given a color, amountColor; the other rows pass 0.
            DetailRows.row(amountTitle, AmountFormats.formatAmount(amount), null, null, amountColor, null, composer, 0, 44);
            BigDecimal discount = this.discount;
            // signum is used rather than equals, so both 0.00 and 0 hide the discount row. It is
            // the only row handed a callback, onDiscountClick.
            if (discount.signum() != 0) {
                ComposeSteps.openWithSpacer(20.0F, 159844852, composer, composer, modifier);
                DetailRows.row(UpperStrings.get(2132017553, composer, locale), AmountFormats.formatDiscount(discount), null, null, 0L, onDiscountClick, composer, 0, 28);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(160166787);
                composer.endReplaceGroup();
            }
            String entryTitle = ComposeSteps.spacerAndString(20.0F, 2132017523, composer, composer, modifier).toUpperCase(locale);
            String entryPrice = product.getEntryPrice();
            // Entry and exit prices both go through AmountFormats.formatValue with the product's
            // price unit.
            DetailRows.row(entryTitle, AmountFormats.formatValue(product.getPriceUnit(), entryPrice), null, null, 0L, null, composer, 0, 60);
            String exitTitle = ComposeSteps.spacerAndString(20.0F, 2132017356, composer, composer, modifier).toUpperCase(locale);
            String exitPrice = product.getExitPrice();
            DetailRows.row(exitTitle, AmountFormats.formatValue(product.getPriceUnit(), exitPrice), null, null, 0L, null, composer, 0, 60);
            String headerTitle = ComposeSteps.spacerAndString(20.0F, 2132018378, composer, composer, modifier).toUpperCase(locale);
            // A 16 sp section header separates the price rows from the time row.
            SectionHeaders.header(headerTitle, 0, SpUnits.sp(16), 0.0F, null, null, null, composer, 3456, 114);
            String timeTitle = ComposeSteps.spacerAndString(20.0F, 2132017435, composer, composer, modifier).toUpperCase(locale);
            String time = product.getTimestamp();
            // A null timestamp shows as an empty value. Otherwise the text is parsed as an
            // instant, moved to the system default zone and formatted by markdownRenderer.
            if (time == null) {
                time = "";
            } else {
                try {
                    TimePoint instant = TimePoint.parse(time);
                    TimeZoneRef zone = TimeZoneRef.systemDefault();
                    time = markdownRenderer.format(ZonedTimes.ofInstant(instant, zone));
                } catch (Exception e) {
                    // an unparsable timestamp is shown as it came
                }
            }
            DetailRows.row(timeTitle, time, null, null, 0L, null, composer, 0, 60);
            ComposeSteps.closeWithSpacer(composer, true, modifier, 40.0F, composer);
            // Ends the outer scrolling column.
            composer.endNode();
        } else {
            // Skipping leaves the layout emitted earlier in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
