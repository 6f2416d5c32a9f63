/*
 * Draws one chat card with Compose. On each call it either skips, or it sizes an outer clickable
 * column, then draws an optional header image. The image comes from the title when that is not
 * blank, or else from the icon. An inner column follows, padded by direction, holding the subtitle
 * text, the rich description and an end-aligned footer. The constructor captures every colour,
 * flag and callback, and invoke reads them as fixed inputs. Every optional part opens a
 * replaceable group on both the present and the absent branch, so the composer sees the same group
 * shape in each recomposition.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.graphics.Bitmap;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Composable content: an optional header image, then a column with subtitle, description and footer
public final class ChatItemContent implements Function2 {
    public final boolean showTimestamp;
    public final Function0 onAvatarClick;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onLinkClick;
    public final Function1 onMentionClick;
    public final Function1 onTagClick;
    /**
     * Used only when iconSize is null; three quarters of it, clamped to 240..340, becomes the card
     * width.
     */
    public final float containerWidth;
    public final ConversationArgs args;
    public final boolean isOutgoing;
    /**
     * When not null, converted to pixels through the current Density, and that value replaces the
     * width computed from containerWidth.
     */
    public final Integer iconSize;
    public final Map linkStyles;
    public final long textColor;
    public final long linkColor;
    /**
     * A null tag means no footer is drawn; the other footer fields are read only when it is set.
     */
    public final String footerTag;
    public final String footerTimestamp;
    public final boolean footerIsBold;
    public final boolean footerHasBg;
    public final boolean footerIsLast;

    public ChatItemContent(Integer iconSize, float containerWidth, Function0 onClick, Function0 onLongClick, ConversationArgs args, boolean isOutgoing, boolean showTimestamp, Function0 onAvatarClick, long textColor, long linkColor, Function1 onLinkClick, Function1 onMentionClick, Function1 onTagClick, Map linkStyles, String footerTag, String footerTimestamp, boolean footerIsBold, boolean footerHasBg, boolean footerIsLast) {
        this.iconSize = iconSize;
        this.containerWidth = containerWidth;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.args = args;
        this.isOutgoing = isOutgoing;
        this.showTimestamp = showTimestamp;
        this.onAvatarClick = onAvatarClick;
        this.textColor = textColor;
        this.linkColor = linkColor;
        this.onLinkClick = onLinkClick;
        this.onMentionClick = onMentionClick;
        this.onTagClick = onTagClick;
        this.linkStyles = linkStyles;
        this.footerTag = footerTag;
        this.footerTimestamp = footerTimestamp;
        this.footerIsBold = footerIsBold;
        this.footerHasBg = footerHasBg;
        this.footerIsLast = footerIsLast;
    }

    /**
     * Returns Unit, as a Function2 must. The composer and the packed change flags arrive as
     * untyped arguments.
     */
    @Override
    public final Object invoke(Object composable, Object flagsObject) {
        Composer composer = (Composer) composable;
        int flags = (Integer) flagsObject;

        // When ComposerHelper.shouldExecute says no work is needed, the else branch calls
        // skipToGroupEnd, so the previous output stays in place.
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
            float minWidth;
            SheetData defaultSizeData;
            // Both branches open and close a group, even the empty one, so the slot layout matches
            // whether or not iconSize is set.
            if (iconSize == null) {
                composer.startReplaceableGroup(2130670380);
                composer.endReplaceableGroup();
                defaultSizeData = null;
            } else {
                composer.startReplaceableGroup(2130670381);
                int rowHeight = this.iconSize.intValue();
                float rowPixels = DensityCalls.toPx((androidx.compose.ui.unit.Density) composer.consume(ModifierKeys.DENSITY), rowHeight);
                composer.endReplaceableGroup();
                defaultSizeData = new SheetData(rowPixels);
            }
            if (defaultSizeData != null) {
                minWidth = defaultSizeData.size;
            } else {
                // Example: width 400 gives 300, kept as is; 200 gives 150, raised to 240; 600
                // gives 450, capped at 340.
                minWidth = Math.min(340.0f, Math.max(240.0f, this.containerWidth * 3.0f / 4.0f));
            }

            Modifier base = Modifier.Companion;
            Modifier paddedModifier = LayoutModifiers.paddingHorizontalAll(base, minWidth);
            // A remembered slot that still holds the Composer empty sentinel has never been
            // filled, so a new interaction source is made through BuilderFinisher.rememberState;
            // otherwise the stored one is reused.
            Object mutableState = composer.rememberedValue();
            Object localEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
            MutableInteractionSource eventChan = (MutableInteractionSource) (mutableState == localEmpty ? BuilderFinisher.rememberState(composer) : mutableState);
            // The whole card reacts to onClick and onLongClick; the description below is handed
            // the same two callbacks.
            Modifier clickableModifier = ClickableModifiers.clickable(paddedModifier, eventChan, false, null, this.onClick, this.onLongClick, 444);

            androidx.compose.ui.Alignment.Horizontal horizontalTop = androidx.compose.ui.Alignment.Companion.getStart();
            Arrangement arrangementStart = ArrangementTop.START;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangementStart, horizontalTop, composer, 0);

            // The key hash, the local map and the materialized modifier are read before the node
            // starts, because they are then written into that node.
            int hashInt = composer.getCompoundKeyHash();
            CompositionLocalMap localContext = composer.getCurrentCompositionLocalMap();
            Modifier wrappedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);

            // Emits the layout node. On first composition getInserting is true and a node is
            // created from the ComposeUiNode constructor; later passes reuse the existing node.
            composer.startReusableNode();

            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            // Each property is pushed through ComposerHelper.set with its matching NodeSetter:
            // first the measure policy, then the composition locals and the key hash.
            ComposerHelper.set(composer, measurePolicy, setMeasurePolicy);

            NodeSetter setCompositionContext = ComposeKeys.SET_COMPOSITION_CONTEXT;
            ComposerHelper.set(composer, localContext, setCompositionContext);

            Integer hashInt2 = Integer.valueOf(hashInt);
            NodeSetter setCompositeKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
            ComposerHelper.set(composer, hashInt2, setCompositeKeyHash);
            ComposerHelper.endNode(composer);

            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, wrappedModifier, setModifier);

            ConversationArgs args = this.args;
            String title = args.getTitle();
            boolean outgoing = this.isOutgoing;
            boolean timestamp = this.showTimestamp;
            Function0 avatarClick = this.onAvatarClick;
            ImageScale scale = DefaultInstances2.defaultScale;
            // Chooses the header: a non-blank title goes to remoteImage, otherwise an icon goes to
            // remoteImageWithBitmap, otherwise nothing is drawn apart from an empty group.
            if (title != null && !StringsKt.isBlank(title)) {
                composer.startReplaceableGroup(-1378115086);
                String titleCopy = args.getTitle();
                // Full width, then a padding set by direction: 7 on the first side only for
                // incoming, and on the third side 6 with a timestamp or 7 without, only for
                // outgoing. A square aspect ratio, wrap-content and a shape with 6 on its first
                // two corners follow.
                Modifier boxModifier = BackgroundModifiers.clip(
                    LayoutModifiers.wrapContent(
                        AspectRatioModifiers.aspectRatio(
                            ColorPacking.padding(LayoutModifiers.fillMaxWidthFraction(base, 1.0f), outgoing ? 0.0f : 7.0f, 0.0f,
                                outgoing ? timestamp ? 6.0f : 7.0f : 0.0f, 0.0f, 10),
                            1.0f),
                        null, 3),
                    ClipShapes.rounded(6.0f, 6.0f, 0.0f, 0.0f, 12));

                Modifier clickableModifier2;
                // The header is clickable only when avatarClick is set; with no callback the plain
                // base modifier is used.
                if (avatarClick != null) {
                    composer.startReplaceableGroup(-1377362530);

                    Object rememberedChannel = composer.rememberedValue();
                    MutableInteractionSource channel = (MutableInteractionSource) (rememberedChannel == localEmpty ? BuilderFinisher.rememberState(composer) : rememberedChannel);
                    boolean avatarClickChanged = composer.changed(avatarClick);
                    Object clickAction = composer.rememberedValue();

                    // The ClickAction is rebuilt only when avatarClick changed or nothing was
                    // stored yet, so the same remembered lambda survives recompositions with an
                    // unchanged callback.
                    if (avatarClickChanged || clickAction == localEmpty) {
                        clickAction = new ClickAction(avatarClick, (byte) 12);
                        composer.updateRememberedValue(clickAction);
                    }

                    clickableModifier2 = ClickableModifiers.clickableFrom(base, channel, null, false, null, (Function0) clickAction, 28);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1377119893);
                    composer.endReplaceableGroup();
                    clickableModifier2 = base;
                }

                Modifier finalModifier = boxModifier.then(clickableModifier2);
                // The title string is the first argument to remoteImage, together with a resource
                // id and the combined clip and click modifier.
                ComposeUiHelpers2.remoteImage(titleCopy, 2131231145, finalModifier, scale, composer, 3072, 0);
                composer.endReplaceableGroup();
            } else if (args.getIcon() != null) {
                composer.startReplaceableGroup(-1376901839);
                String iconUrl = args.getIcon().getIconUrl();
                Bitmap iconBitmap = args.getIcon().getIconBitmap();
                // Same chain as the title header, except the aspect ratio comes from the icon's
                // getIconSize instead of 1.
                Modifier boxModifier2 = BackgroundModifiers.clip(
                    LayoutModifiers.wrapContent(
                        AspectRatioModifiers.aspectRatio(
                            ColorPacking.padding(LayoutModifiers.fillMaxWidthFraction(base, 1.0f), outgoing ? 0.0f : 7.0f, 0.0f,
                                outgoing ? timestamp ? 6.0f : 7.0f : 0.0f, 0.0f, 10),
                            args.getIcon().getIconSize()),
                        null, 3),
                    ClipShapes.rounded(6.0f, 6.0f, 0.0f, 0.0f, 12));

                Modifier clickableModifier2;
                if (avatarClick != null) {
                    composer.startReplaceableGroup(-1376117570);
                    Object rememberedChannel = composer.rememberedValue();
                    MutableInteractionSource channel2 = (MutableInteractionSource) (rememberedChannel == localEmpty ? BuilderFinisher.rememberState(composer) : rememberedChannel);
                    boolean avatarChanged = composer.changed(avatarClick);
                    Object clickAction2 = composer.rememberedValue();

                    if (avatarChanged || clickAction2 == localEmpty) {
                        clickAction2 = new ClickAction(avatarClick, (byte) 13);
                        composer.updateRememberedValue(clickAction2);
                    }

                    clickableModifier2 = ClickableModifiers.clickableFrom(base, channel2, null, false, null, (Function0) clickAction2, 28);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1375874933);
                    composer.endReplaceableGroup();
                    clickableModifier2 = base;
                }

                ComposeUiHelpers2.remoteImageWithBitmap(iconUrl, iconBitmap, boxModifier2.then(clickableModifier2), scale, composer, 3072);
                composer.endReplaceableGroup();
            } else {
                // No header: an empty group keeps the slot shape the same as in the other two
                // branches.
                composer.startReplaceableGroup(-1375748205);
                composer.endReplaceableGroup();
            }

            Modifier spacerModifier = Helpers.spacer(base, 8.0f, composer, base, 1.0f);
            Modifier finalSpacer;
            // Text padding mirrors direction: outgoing uses 10 then 16, incoming uses 16 then 10.
            if (outgoing) {
                finalSpacer = ColorPacking.padding(spacerModifier, 10.0f, 0.0f, 16.0f, 0.0f, 10);
            } else {
                finalSpacer = ColorPacking.padding(spacerModifier, 16.0f, 0.0f, 10.0f, 0.0f, 10);
            }

            // The inner text column reuses the start arrangement and start alignment, and the same
            // node factory, as the outer column.
            androidx.compose.ui.layout.MeasurePolicy colMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangementStart, horizontalTop, composer, 0);
            int colHashInt = composer.getCompoundKeyHash();
            CompositionLocalMap colCompositionContext = composer.getCurrentCompositionLocalMap();
            Modifier colWrappedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, finalSpacer);

            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            ComposerHelper.set(composer, colMeasurePolicy, setMeasurePolicy);
            ComposerHelper.set(composer, colCompositionContext, setCompositionContext);
            ComposerHelper.set(composer, colHashInt, setCompositeKeyHash);
            ComposerHelper.set(composer, colWrappedModifier, setModifier);

            String desc = args.getSubtitle();
            // Unlike the description, the subtitle is skipped when it holds only whitespace,
            // because isBlank is used.
            if (desc != null && !StringsKt.isBlank(desc)) {
                composer.startReplaceableGroup(-958669460);
                String alias = args.getSubtitle();
                // Read again from args, so a null falls back to the empty string to keep the text
                // call non-null.
                if (alias == null) {
                    alias = "";
                }

                // Takes the secondary text colour from the theme held in composition locals, and
                // passes it together with the captured textColor.
                long color1 = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryTextColor;
                androidx.compose.ui.text.font.FontWeight boldStyle = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();

                TextComposables.text(
                    alias,
                    null,
                    color1,
                    this.textColor,
                    boldStyle,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    131026
                );

                // Spacer(4dp), then closes the group
                SpacerHelpers.spacerAndEndGroup(base, 4.0f, composer, false);
            } else {
                composer.startReplaceableGroup(-958334071);
                composer.endReplaceableGroup();
            }

            String descCopy = args.getDescription();
            // Only null or zero length hides the description, so a whitespace-only description is
            // still rendered.
            if (descCopy == null || descCopy.length() == 0) {
                composer.startReplaceableGroup(-957824183);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-958221076);
                String descResult = args.getDescription();
                if (descResult == null) {
                    descResult = "";
                }

                // The description renderer gets the link colour, both card click callbacks, the
                // three link, mention and tag handlers and the style map.
                ProviderMarker.render(
                    descResult,
                    this.linkColor,
                    this.onLongClick,
                    this.onClick,
                    this.onLinkClick,
                    this.onMentionClick,
                    this.onTagClick,
                    this.linkStyles,
                    composer,
                    0
                );

                composer.endReplaceableGroup();
            }

            String footer = this.footerTag;
            // The footer block opens with a 4dp spacer and is drawn only when footerTag is not
            // null.
            if (footer != null) {
                // Opens the footer group with a 4dp spacer
                Helpers.startGroupWithSpacer(4.0f, -957777621, composer, composer, base);

                // Despite the variable name, this is the End horizontal alignment, wrapped in an
                // AlignmentHolder for the footer.
                androidx.compose.ui.Alignment.Horizontal vAlignBottom = androidx.compose.ui.Alignment.Companion.getEnd();
                AlignmentHolder alignHolder = new AlignmentHolder(vAlignBottom);

                FooterRenderer.render(
                    alignHolder,
                    footer,
                    outgoing,
                    this.footerTimestamp,
                    this.footerIsBold,
                    this.footerHasBg,
                    this.footerIsLast,
                    composer,
                    0
                );

                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-957564279);
                composer.endReplaceableGroup();
            }

            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        } else {
            // Nothing changed and the composer can skip, so this group's earlier output is kept.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
