/*
 * Renders a card from inside a composable lambda: invoke gets the Composer and change flags and
 * sizes an outer column to a fixed or derived width with tap and long-press handling. It then
 * emits an optional icon image and a padded inner column holding an optional title, body text and
 * footer image. Callbacks held in the fields are wrapped in listener objects that are remembered
 * in the composition and rebuilt only when the callback or a captured value changes. Each branch
 * opens its own replaceable group, even when it emits nothing, so the group structure stays stable
 * from one recomposition to the next.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ComposableCardContent implements Function2 {

	public final boolean isCompact;
	public final boolean isRounded;
	public final Function0 onDismissRequest;
	public final Function0 onPrimary;
	public final Function0 onSecondary;
	public final Function1 onBind;
	public final View anchorView;
	public final Function0 onSecondaryAction;
	public final PlaceholderContent content;
	public final Function1 onUrlClick;
	public final Context context;
	public final long labelSize;
	public final long timestamp;
	public final Function1 onItemClick;
	public final Function1 onIconClick;
	public final Function1 onLongPress;
	public final Map extras;
	public final String imageUrl;
	public final String imageDescription;
	public final boolean isCircular;
	public final boolean isBordered;
	public final boolean isFramed;
	public final Integer dimension;
	public final float maxWidth;

	/**
	 * Only stores the captured values; nothing is composed until invoke runs.
	 */
	public ComposableCardContent(
		Integer dimension,
		float maxWidth,
		Function0 onPrimary,
		Function0 onSecondary,
		boolean isCompact,
		boolean isRounded,
		Function0 onDismissRequest,
		Function1 onBind,
		View anchorView,
		Function0 onSecondaryAction,
		PlaceholderContent content,
		Function1 onUrlClick,
		Context context,
		long labelSize,
		long timestamp,
		Function1 onItemClick,
		Function1 onIconClick,
		Function1 onLongPress,
		Map extras,
		String imageUrl,
		String imageDescription,
		boolean isCircular,
		boolean isBordered,
		boolean isFramed
	) {
		this.dimension = dimension;
		this.maxWidth = maxWidth;
		this.onPrimary = onPrimary;
		this.onSecondary = onSecondary;
		this.isCompact = isCompact;
		this.isRounded = isRounded;
		this.onDismissRequest = onDismissRequest;
		this.onBind = onBind;
		this.anchorView = anchorView;
		this.onSecondaryAction = onSecondaryAction;
		this.content = content;
		this.onUrlClick = onUrlClick;
		this.context = context;
		this.labelSize = labelSize;
		this.timestamp = timestamp;
		this.onItemClick = onItemClick;
		this.onIconClick = onIconClick;
		this.onLongPress = onLongPress;
		this.extras = extras;
		this.imageUrl = imageUrl;
		this.imageDescription = imageDescription;
		this.isCircular = isCircular;
		this.isBordered = isBordered;
		this.isFramed = isFramed;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		Composer composer = (Composer) p0;
		int flags = (int) p1;
		// The low two bits of flags carry the caller's change state; when shouldExecute says the
		// call may be skipped, skipToGroupEnd keeps the previously emitted content and none of the
		// body runs.
		if (!ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
			composer.skipToGroupEnd();
		} else {
			// With a dimension, the integer is converted through the ambient LOCAL_DENSITY and
			// wrapped in a Dp; with none, dp stays null and the width falls back to the clamped
			// formula.
			Dp dp;
			Number dpVal = this.dimension;
			if (dpVal != null) {
				composer.startReplaceableGroup(-1038909113);
				int dimensionValue = dpVal.intValue();
				float dens = DensityCalls.toDp((androidx.compose.ui.unit.Density) composer.consume(CompositionLocals.LOCAL_DENSITY), dimensionValue);
				composer.endReplaceGroup();
				dp = new Dp(dens);
			} else {
				composer.startReplaceableGroup(-1038909114);
				composer.endReplaceGroup();
				dp = null;
			}
			// Without a fixed dimension the width is three quarters of the available width, kept between 240 and 340.
			float cardWidth = dp != null ? dp.value : Math.min(340f, Math.max(240f, (this.maxWidth * 3f + 0f) / 4f + 0f));
			ModifierDefaults emptyModifier = ModifierDefaults.EMPTY;
			// For example a maxWidth of 400 gives 300, 200 gives 150 raised to 240, and 600 gives
			// 450 lowered to 340.
			Modifier sizeModifier = SizeModifiers.width(emptyModifier, cardWidth);
			// Reads the slot remembered at this position; on first composition it holds the Empty
			// sentinel, so ComposeHelper.createPlaceholder makes a fresh value that then serves as
			// the interaction object for the card's clicks.
			Object cardShape = composer.rememberedValue();
			Placeholder shapeTextStyle = (Placeholder) (cardShape == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposeHelper.createPlaceholder(composer) : cardShape);
			Function0 onClick = this.onPrimary;
			Function0 onLongClick = this.onSecondary;
			// onPrimary handles taps and onSecondary long presses on the whole card; the same two
			// callbacks are passed on to the body text further down.
			Modifier cardModifier = Card.combinedClickable(sizeModifier, shapeTextStyle, false, null, onClick, onLongClick, 444);
			Anchor startAnchor = Theme.MINUS_ONE_ANCHOR;
			VerticalGravity crossAxisAlignment = androidx.compose.ui.Alignment.Companion.getTop();
			// The outer column's measure policy is built from the top alignment and startAnchor;
			// the inner column below builds its policy from the same two values.
			androidx.compose.ui.layout.MeasurePolicy verticalArrangement = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(crossAxisAlignment, startAnchor, composer, 0);
			int compositeKeyHashCode = Long.hashCode(composer.compositionId);
			NodeHolder localMap = composer.currentCompositionLocalScope();
			Modifier modifier = ComposedModifier.materialize(composer, cardModifier);
			ComposeLocals.COMPANION.getClass();
			// On first composition (inserting) a new UI node is created with the ComposeUiNode
			// constructor, and on recomposition useNode reuses the existing one; the set calls
			// that follow push the measure policy, composition locals, key hash and modifier onto
			// whichever node is current.
			composer.startReusableNode();
			boolean inserting = composer.getInserting();
			Function0 constructor = ComposeUiNode.Companion.getConstructor();
			if (inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeSetter setMeasurePolicy = ComposeLayoutConstants.SET_MEASURE_POLICY;
			ComposeUpdater.set(composer, verticalArrangement, setMeasurePolicy);
			ComposeSetter setLocals = ComposeLayoutConstants.SET_LOCALS;
			ComposeUpdater.set(composer, localMap, setLocals);
			Integer num = compositeKeyHashCode;
			ComposeSetter setKeyHash = ComposeLayoutConstants.SET_KEY_HASH;
			ComposeUpdater.set(composer, num, setKeyHash);
			ComposeUpdater.reconcile(composer);
			ComposeSetter setModifier = ComposeLayoutConstants.SET_MODIFIER;
			ComposeUpdater.set(composer, modifier, setModifier);
			Modifier fillModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1f);
			boolean isCompact = this.isCompact;
			// Compact cards get 0 for the first padding value and 6 (rounded) or 7 for the third,
			// while other cards get 7 and 0; this padded, full-width modifier is the base of the
			// icon image.
			Modifier paddedModifier = PaddingModifiers.padding(fillModifier, isCompact ? 0f : 7f, 0f, isCompact ? this.isRounded ? 6f : 7f : 0f, 0f, 10);
			// Wraps the content and clips it with corner values 6, 6, 0 and 0.
			Modifier shapeModifier = Background.clip(SizeModifiers.wrapContent(emptyModifier, null, 3), Palette.roundedCorners(6f, 6f, 0f, 0f, 12));
			Function0 function02 = this.onDismissRequest;
			// The dismiss listener is rebuilt only when onDismissRequest changed or nothing is
			// remembered yet, so recompositions with the same callback keep one instance.
			boolean changed = composer.changed(function02);
			Object clickListener = composer.rememberedValue();
			if (changed || clickListener == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				clickListener = new ContentClickListener(function02, (byte) 0);
				composer.updateRememberedValue(clickListener);
			}
			Modifier clickModifier = WindowInsetsKt.withListener(shapeModifier, (Function1) clickListener);
			Function1 onBind = this.onBind;
			boolean changedBind = composer.changed(onBind);
			View view = this.anchorView;
			// Uses | rather than || so both changed checks always run; each check takes its own
			// slot in the composition, and skipping one would shift the slots read after it.
			boolean changedAny = changedBind | composer.changedInstance(view);
			Object bindListener = composer.rememberedValue();
			if (changedAny || bindListener == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				bindListener = new ContentBindListener(onBind, view, (byte) 12);
				composer.updateRememberedValue(bindListener);
			}
			Modifier boundModifier = ClickableKt.withHandler(clickModifier, (Function1) bindListener);
			Function0 onDateLongClick = this.onSecondaryAction;
			Modifier actionModifier;
			// The image gets an extra click handler only when onSecondaryAction is set; otherwise
			// the empty modifier is used and the empty group keeps the group layout unchanged.
			if (onDateLongClick != null) {
				composer.startReplaceableGroup(1384302084);
				Object remembered = composer.rememberedValue();
				Placeholder actionInteraction = (Placeholder) (remembered == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposeHelper.createPlaceholder(composer) : remembered);
				boolean changedAction = composer.changed(onDateLongClick);
				Object actionListener = composer.rememberedValue();
				if (changedAction || actionListener == androidx.compose.runtime.Composer.Companion.getEmpty()) {
					actionListener = new SecondaryActionListener(onDateLongClick, (byte) 12);
					composer.updateRememberedValue(actionListener);
				}
				actionModifier = Card.clickable(emptyModifier, actionInteraction, null, false, null, (Function0) actionListener, 28);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceableGroup(1384528973);
				composer.endReplaceGroup();
				actionModifier = emptyModifier;
			}
			// The image modifier chains the dismiss listener, the bind handler and the optional
			// action click, in that order.
			Modifier imageModifier = boundModifier.then(actionModifier);
			PlaceholderContent content = this.content;
			String iconUrl = content.getIconUrl();
			Function1 onUrlClick = this.onUrlClick;
			Context context = this.context;
			ImageScale imageScale = ResourcesKt.DEFAULT_SCALE;
			// A non-blank icon URL takes priority and is shown with aspect ratio 1 and a drawable
			// resource painter in both painter positions. Failing that, an icon object supplies an
			// optional bitmap, its own URL and its own aspect ratio, and with neither no image is
			// emitted.
			if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
				composer.startReplaceableGroup(1384691010);
				ResourcePainter painter = PainterResources.painterResource(2131231146, 0, composer);
				String iconModel = content.getIconUrl();
				Modifier iconModifier = AspectRatios.aspectRatio(paddedModifier, 1f).then(imageModifier);
				// Both checks run for the same slot reason as above, since the URL listener
				// depends on both onUrlClick and context.
				boolean changedUrl = composer.changed(onUrlClick) | composer.changedInstance(context);
				Object urlListener = composer.rememberedValue();
				if (changedUrl || urlListener == androidx.compose.runtime.Composer.Companion.getEmpty()) {
					urlListener = new UrlClickListener(onUrlClick, context, (byte) 0);
					composer.updateRememberedValue(urlListener);
				}
				WalletKt.loadImage(
					iconModel,
					iconModifier,
					painter,
					painter,
					(Function1) urlListener,
					imageScale,
					null,
					composer,
					36912,
					6,
					31584
				);
				composer.endReplaceGroup();
			} else if (content.getIcon() != null) {
				composer.startReplaceableGroup(1385437986);
				Bitmap bitmap = content.getIcon().getBitmap();
				BitmapImage image;
				// A null bitmap leaves image null, so loadImage receives null in both image
				// positions and only the URL.
				if (bitmap == null) {
					composer.startReplaceableGroup(1385489383);
					composer.endReplaceGroup();
					image = null;
				} else {
					composer.startReplaceableGroup(1385489384);
					image = ImageKt.fromBitmap(bitmap, composer);
					composer.endReplaceGroup();
				}
				String iconModel = content.getIcon().getUrl();
				Modifier imgModifier = AspectRatios.aspectRatio(paddedModifier, content.getIcon().getAspectRatio()).then(imageModifier);
				boolean changedUrl = composer.changed(onUrlClick) | composer.changedInstance(context);
				Object urlListener = composer.rememberedValue();
				if (changedUrl || urlListener == androidx.compose.runtime.Composer.Companion.getEmpty()) {
					urlListener = new UrlClickListener(onUrlClick, context, (byte) 1);
					composer.updateRememberedValue(urlListener);
				}
				WalletKt.loadImage(
					iconModel,
					imgModifier,
					image,
					image,
					(Function1) urlListener,
					imageScale,
					null,
					composer,
					48,
					6,
					31584
				);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceableGroup(1386155853);
				composer.endReplaceGroup();
			}
			Modifier spacerGroup = SpacerKt.spacerThenFill(emptyModifier, 8f, composer, emptyModifier, 1f);
			// Compact cards pad the text column 10 and 16 on the first and third sides, and other
			// cards 16 and 10, swapping where the wider gap falls.
			Modifier secondaryPadded = isCompact ? PaddingModifiers.padding(spacerGroup, 10f, 0f, 16f, 0f, 10) : PaddingModifiers.padding(spacerGroup, 16f, 0f, 10f, 0f, 10);
			androidx.compose.ui.layout.MeasurePolicy secondaryVerticalArrangement = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(crossAxisAlignment, startAnchor, composer, 0);
			int secondaryCompositeKeyHashCode = Long.hashCode(composer.compositionId);
			NodeHolder secondaryLocalMap = composer.currentCompositionLocalScope();
			Modifier secondaryModifier = ComposedModifier.materialize(composer, secondaryPadded);
			composer.startReusableNode();
			// The inner column node is created or reused the same way as the outer one, but its
			// key hash is applied through updateCompositeKeyHash.
			if (composer.getInserting()) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			ComposeUpdater.set(composer, secondaryVerticalArrangement, setMeasurePolicy);
			ComposeUpdater.set(composer, secondaryLocalMap, setLocals);
			ComposeHelper.updateCompositeKeyHash(secondaryCompositeKeyHashCode, composer, setKeyHash, composer);
			ComposeUpdater.set(composer, secondaryModifier, setModifier);
			String name = content.getTitle();
			// The title is shown only when it is non-blank, so whitespace-only text is skipped; it
			// is drawn with labelSize and the theme's text color.
			if (name != null && !StringsKt.isBlank(name)) {
				composer.startReplaceableGroup(-2124298618);
				String title = content.getTitle();
				String subTextStyle = title == null ? "" : title;
				long textColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textColor;
				TextWeight weight = TextWeight.TITLE;
				Localization.text(
					subTextStyle,
					null,
					textColor,
					labelSize,
					weight,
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
				Spacer.addThenEndGroup(emptyModifier, 4f, composer, false);
			} else {
				composer.startReplaceableGroup(-2123963229);
				composer.endReplaceGroup();
			}
			String description = content.getBody();
			// Unlike the title, the body is shown whenever it is non-empty, so whitespace-only
			// text still renders; the card's tap and long-press callbacks, the item, icon and
			// long-press callbacks, the timestamp and the extras map are forwarded with it.
			if (description != null && description.length() != 0) {
				composer.startReplaceableGroup(-2123850234);
				String body = content.getBody();
				String bodyText = body == null ? "" : body;
				DescriptionKt.description(
					bodyText,
					this.timestamp,
					onLongClick,
					onClick,
					onItemClick,
					this.onIconClick,
					this.onLongPress,
					this.extras,
					composer,
					0
				);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceableGroup(-2123453341);
				composer.endReplaceGroup();
			}
			String footerImageUrl = this.imageUrl;
			// The footer is added whenever imageUrl is non-null; it is aligned by SECONDARY_ANCHOR
			// and gets the compact, circular, bordered and framed flags.
			if (footerImageUrl != null) {
				SpacerKt.startGroupWithSpacer(4f, -2123406779, composer, composer, emptyModifier);
				Anchor secondaryAnchor = Theme.SECONDARY_ANCHOR;
				FooterKt.footer(new AlignedModifier(secondaryAnchor), footerImageUrl, isCompact, imageDescription, isCircular, isBordered, isFramed, composer, 0);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceableGroup(-2123193437);
				composer.endReplaceGroup();
			}
			// The first endNode closes the inner text column and the second closes the outer card
			// column, matching the two startReusableNode calls.
			composer.endNode();
			composer.endNode();
		}
		// Returns Unit whether or not the body was skipped.
		return Unit.INSTANCE;
	}
}
