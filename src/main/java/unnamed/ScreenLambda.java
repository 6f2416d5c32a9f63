/*
 * Renders one of two screens when called with a Composer and its changed flags, then returns Unit.
 * The two constructors store the same five inputs but set kind to 0 or 1, and invoke switches on
 * it. Both screens nest a padded column inside an outer column, below a top bar, with an icon,
 * text chosen by isLoggedIn and a control that runs onRetry. Kind 0 adds four numbered rows and a
 * full-width button. Kind 1 names the stored account when logged in and uses a clickable text row
 * as its control.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Captures the callbacks and context once; every invoke reads them again from these fields.
 */
public final class ScreenLambda implements Function2 {
	public final byte kind;
	public final Function0 onPrimaryAction;
	public final boolean isLoggedIn;
	public final Function0 onSecondaryAction;
	public final Context context;
	public final Function0 onRetry;

	/**
	 * Sets kind 0 and differs from the other constructor only in parameter order, so the argument
	 * order picks the screen.
	 */
	public ScreenLambda(final Function0 onPrimaryAction, final Function0 onSecondaryAction, final Context context, final boolean isLoggedIn, final Function0 onRetry) {
		this.kind = 0;
		this.onPrimaryAction = onPrimaryAction;
		this.onSecondaryAction = onSecondaryAction;
		this.context = context;
		this.isLoggedIn = isLoggedIn;
		this.onRetry = onRetry;
	}

	/**
	 * Sets kind 1, which invoke renders in its default branch.
	 */
	public ScreenLambda(final Function0 onPrimaryAction, final boolean isLoggedIn, final Function0 onSecondaryAction, final Context context, final Function0 onRetry) {
		this.kind = 1;
		this.onPrimaryAction = onPrimaryAction;
		this.isLoggedIn = isLoggedIn;
		this.onSecondaryAction = onSecondaryAction;
		this.context = context;
		this.onRetry = onRetry;
	}

	@Override
	public final Object invoke(final Object composerArg, final Object changedArg) {
		final byte kind = this.kind;
		final v39 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
		final kk0 verticalArrangement = ArrangementTop.c;
		final Modifier base = Modifier.Companion;
		// empty is compared with rememberedValue() to spot a slot that holds nothing yet.
		final rhp empty = on3.a;
		final Context context = this.context;
		final Function0 onSecondaryAction = this.onSecondaryAction;
		final boolean isLoggedIn = this.isLoggedIn;
		final Function0 onPrimaryAction = this.onPrimaryAction;
		switch (kind) {
			case 0: {
				final Composer composer = (Composer) composerArg;
				final int changed = (Integer) changedArg;
				// The body runs unless shouldExecute, given the low two bits of changed, lets the
				// composer skip. The skip path must call skipToGroupEnd to keep the slot table in
				// step.
				if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
					final sp1 start = androidx.compose.ui.Alignment.Companion.getStart();
					final androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
					final int hash = composer.getCompoundKeyHash();
					final TerminalUpContentRecord terminalUpContentRecord = composer.getCurrentCompositionLocalMap();
					final Modifier wrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
					// Outer column node: it is created on first composition and reused after that,
					// then the apply keys write its measure policy, locals, hash and modifier.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					final jm3 setMeasurePolicy = ComposeKeys.x;
					ComposerHelper.e(composer, columnPolicy, setMeasurePolicy);
					final jm3 setLocals = ComposeKeys.w;
					ComposerHelper.e(composer, terminalUpContentRecord, setLocals);
					final Integer hashValue = hash;
					final jm3 setHash = ComposeKeys.y;
					ComposerHelper.e(composer, hashValue, setHash);
					ComposerHelper.d(composer);
					final jm3 setModifier = ComposeKeys.v;
					ComposerHelper.e(composer, wrapped, setModifier);
					// The navigation slot captures onPrimaryAction, and the actions slot captures
					// onSecondaryAction and context; f3c.b takes them as its third and fourth
					// arguments.
					final yj3 navigationIcon = fuo.e(634576919, new xe(onPrimaryAction, (byte) 0), composer);
					final yj3 actions = fuo.e(-583365362, new ye(onSecondaryAction, context), composer);
					f3c.b(ViewHelpers.primaryHash, null, navigationIcon, actions, null, 0L, 0L, composer, 3462, 114);
					final Modifier padded = ColorPacking.s(base, 20.0f, 0.0f, 2);
					final androidx.compose.ui.layout.MeasurePolicy innerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
					final int innerHash = composer.getCompoundKeyHash();
					final TerminalUpContentRecord innerRecord = composer.getCurrentCompositionLocalMap();
					final Modifier innerWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
					// The inner column goes through the same node steps, with the padded modifier.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					ComposerHelper.e(composer, innerPolicy, setMeasurePolicy);
					ComposerHelper.e(composer, innerRecord, setLocals);
					mp2.s(innerHash, composer, setHash, composer);
					ComposerHelper.e(composer, innerWrapped, setModifier);
					LoadingIndicator.c(composer, LayoutModifiers.paddingVertical(base, 50.0f));
					final sp1 centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
					final fb8 iconAlign = new fb8(centerHorizontally);
					ImageComposable.a(PainterResources.d(2131231943, 0, composer), null, iconAlign, Color2.j, composer, 3128, 0);
					LoadingIndicator.c(composer, LayoutModifiers.paddingVertical(base, 20.0f));
					final String title = StringResources.string(isLoggedIn ? 2132017316 : 2132017166, composer);
					final fb8 titleAlign = new fb8(centerHorizontally);
					final long titleSize = SpUnits.f(18);
					final androidx.compose.ui.text.font.FontWeight weight = FontStyles.s;
					final ProvidableCompositionLocal theme = ThemeDefaults.defaultTheme;
					TextComposables.text(title, titleAlign, ((ColorScheme2) composer.consume(theme)).c, titleSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
							199680, 0, 131024);
					// The body is formatted with BuilderAppender.i's result for resource
					// 2132017734. links holds that resource's plain string, which ClickableText
					// receives along with onLinkClick.
					final String body = StringResources.c(2132017167, new Object[] { BuilderAppender.i(16.0f, 2132017734, composer, composer, base) }, composer);
					final fb8 bodyAlign = new fb8(centerHorizontally);
					final String[] links = { StringResources.string(2132017734, composer) };
					final long bodyColor = ((ColorScheme2) composer.consume(theme)).d;
					final long bodySize = SpUnits.f(14);
					final long lineHeight = SpUnits.f(21);
					// The handler is built once and kept across recompositions. It is rebuilt only
					// when context is a different instance or the slot still holds empty, so
					// ClickableText does not get a fresh lambda each time.
					final boolean contextChanged = composer.changedInstance(context);
					Object onLinkClick = composer.rememberedValue();
					if (contextChanged || onLinkClick == empty) {
						onLinkClick = new ze(context, (byte) 0);
						composer.updateRememberedValue(onLinkClick);
					}
					TextUiHelper.ClickableText(body, bodyAlign, links, bodyColor, 0, bodySize, lineHeight, (Function1) onLinkClick, composer, 1769472, 16);
					// Only the fourth of the rows "1" to "4" passes a theme color (field o)
					// instead of 0L, and 0 instead of 8 as its last flag.
					iua.d(BuilderAppender.f(base, 16.0f, composer, base, 1.0f), "1", StringResources.string(2132018474, composer), 0L, composer, 54, 8);
					iua.d(BuilderAppender.f(base, 16.0f, composer, base, 1.0f), "2", StringResources.string(2132018475, composer), 0L, composer, 54, 8);
					iua.d(BuilderAppender.f(base, 16.0f, composer, base, 1.0f), "3", StringResources.string(2132018476, composer), 0L, composer, 54, 8);
					iua.d(BuilderAppender.f(base, 16.0f, composer, base, 1.0f), "4", StringResources.string(2132018477, composer), ((ColorScheme2) composer.consume(theme)).o, composer, 54, 0);
					// A weight of 1 with fill takes the height the column has left, which pushes
					// the button below toward the bottom.
					LoadingIndicator.c(composer, new LayoutWeightElement(1.0f, true));
					final Modifier buttonModifier = LayoutModifiers.paddingVertical(LayoutModifiers.fillMaxWidthFraction(base, 1.0f), 48.0f);
					final ymd buttonDefaults = r92.a;
					final gz4 buttonColors = r92.c(((ColorScheme2) composer.consume(theme)).b, 0L, composer, 6);
					final o7g shape = ClipShapes.a(32.0f);
					final kz4 elevation = r92.b(224310, 4, composer);
					ofo.a(this.onRetry, buttonModifier, false, null, elevation, shape, null, buttonColors, null, ViewHelpers.quaternaryHash, composer, 805306416, 332);
					LoadingIndicator.c(composer, LayoutModifiers.paddingVertical(base, 30.0f));
					// Each of these closes one node, first the inner column and then the outer
					// one, matching the two startReusableNode calls.
					composer.endNode();
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			// Reached for any kind but 0; only the second constructor sets another value, namely
			// 1.
			default: {
				final Composer composer = (Composer) composerArg;
				final int changed = (Integer) changedArg;
				if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
					final sp1 start = androidx.compose.ui.Alignment.Companion.getStart();
					final androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
					final int hash = composer.getCompoundKeyHash();
					final TerminalUpContentRecord terminalUpContentRecord = composer.getCurrentCompositionLocalMap();
					final Modifier wrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					final jm3 setMeasurePolicy = ComposeKeys.x;
					ComposerHelper.e(composer, columnPolicy, setMeasurePolicy);
					final jm3 setLocals = ComposeKeys.w;
					ComposerHelper.e(composer, terminalUpContentRecord, setLocals);
					final Integer hashValue = hash;
					final jm3 setHash = ComposeKeys.y;
					ComposerHelper.e(composer, hashValue, setHash);
					ComposerHelper.d(composer);
					final jm3 setModifier = ComposeKeys.v;
					ComposerHelper.e(composer, wrapped, setModifier);
					final yj3 navigationIcon = fuo.e(-1380550251, new xe(onPrimaryAction, (byte) 1), composer);
					// Only the navigation slot is captured here; the title and actions come from
					// hsd.a and hsd.c.
					f3c.b(hsd.a, null, navigationIcon, hsd.c, null, 0L, 0L, composer, 3462, 114);
					final Modifier padded = ColorPacking.s(base, 20.0f, 0.0f, 2);
					final androidx.compose.ui.layout.MeasurePolicy innerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
					final int innerHash = composer.getCompoundKeyHash();
					final TerminalUpContentRecord innerRecord = composer.getCurrentCompositionLocalMap();
					final Modifier innerWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}
					ComposerHelper.e(composer, innerPolicy, setMeasurePolicy);
					ComposerHelper.e(composer, innerRecord, setLocals);
					mp2.s(innerHash, composer, setHash, composer);
					ComposerHelper.e(composer, innerWrapped, setModifier);
					LoadingIndicator.c(composer, LayoutModifiers.paddingVertical(base, 50.0f));
					final sp1 centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
					final fb8 iconAlign = new fb8(centerHorizontally);
					ImageComposable.a(PainterResources.d(2131231943, 0, composer), null, iconAlign, Color2.j, composer, 3128, 0);
					LoadingIndicator.c(composer, LayoutModifiers.paddingVertical(base, 36.0f));
					// Each branch has its own replace group key, so a change of isLoggedIn swaps
					// the content instead of reusing slots laid out for the other branch.
					if (isLoggedIn) {
						composer.startReplaceGroup(-1447685814);
						// The account is cached in the static o9p.c. On a miss, pref_name_account
						// is read from pref_session with default "", parsed by up9.h and cached. A
						// null or blank value leaves the cache unset, so the read is tried again
						// on the next composition.
						f8 account = o9p.c;
						if (account == null) {
							final Context appContext = b2c.Z;
							final String stored = up9.k("pref_session", 0, "pref_name_account", "");
							if (stored != null && !StringsKt.isBlank(stored)) {
								account = (f8) up9.h(new xu7(), stored);
								o9p.c = account;
							} else {
								account = null;
							}
						}
						String accountName;
						// Falls back to "" when there is no account or o() is null, so the format
						// always gets a non-null name.
						if (account == null || (accountName = account.o()) == null) {
							accountName = "";
						}
						final String body = StringResources.c(2132017322, new Object[] { accountName, StringResources.string(2132017734, composer) }, composer);
						final fb8 bodyAlign = new fb8(centerHorizontally);
						final String[] links = { StringResources.string(2132017734, composer) };
						final long bodyColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).d;
						final long bodySize = SpUnits.f(14);
						final long lineHeight = SpUnits.f(21);
						// The non-short-circuit | runs both checks every time. Each check reads a
						// composer slot, so skipping one would shift the slots that follow.
						final boolean inputsChanged = composer.changed(onSecondaryAction) | composer.changedInstance(context);
						Object onLinkClick = composer.rememberedValue();
						if (inputsChanged || onLinkClick == empty) {
							// The handler captures both onSecondaryAction and context, so a change
							// in either rebuilds it.
							onLinkClick = new vql(onSecondaryAction, context, (byte) 2);
							composer.updateRememberedValue(onLinkClick);
						}
						TextUiHelper.ClickableText(body, bodyAlign, links, bodyColor, 0, bodySize, lineHeight, (Function1) onLinkClick, composer, 1769472, 16);
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(-1447012215);
						final String body = StringResources.c(2132017167, new Object[] { StringResources.string(2132017734, composer) }, composer);
						final fb8 bodyAlign = new fb8(centerHorizontally);
						final String[] links = { StringResources.string(2132017734, composer) };
						final long bodyColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).d;
						final long bodySize = SpUnits.f(14);
						final long lineHeight = SpUnits.f(21);
						final boolean contextChanged = composer.changedInstance(context);
						Object onLinkClick = composer.rememberedValue();
						if (contextChanged || onLinkClick == empty) {
							onLinkClick = new ze(context, (byte) 1);
							composer.updateRememberedValue(onLinkClick);
						}
						TextUiHelper.ClickableText(body, bodyAlign, links, bodyColor, 0, bodySize, lineHeight, (Function1) onLinkClick, composer, 1769472, 16);
						composer.endReplaceGroup();
					}
					LoadingIndicator.c(composer, LayoutModifiers.paddingVertical(base, 36.0f));
					final Modifier clipped = BackgroundModifiers.c(base, ClipShapes.a(8.0f));
					final Function0 onRetry = this.onRetry;
					// The click handler wrapping onRetry is remembered too and rebuilt only when
					// onRetry changes.
					final boolean retryChanged = composer.changed(onRetry);
					Object onClick = composer.rememberedValue();
					if (retryChanged || onClick == empty) {
						onClick = new d1(onRetry, (byte) 3);
						composer.updateRememberedValue(onClick);
					}
					// Labelled with the same isLoggedIn string choice as kind 0's title, and made
					// clickable with the remembered handler over the shape from ClipShapes.a(8).
					uno.a(384, composer, ClickableModifiers.b(clipped, false, null, null, (Function0) onClick, 15),
							StringResources.string(isLoggedIn ? 2132017316 : 2132017166, composer), "");
					composer.endNode();
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
