/*
 * Renders the pieces of a settings area with Jetpack Compose. A single class acts as a
 * three-argument composable lambda, and the byte given to its constructor picks what it draws.
 * invoke switches on that byte. Most branches cast the first argument to a layout scope or padding
 * value, the second to the Composer and the third to the int change flags, then either emit
 * content or let the composer skip it. The larger branches live in private helpers that invoke
 * calls. Remembered values are positional, so each branch must make its remember, changed and
 * group calls in the same order every time it runs.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Each instance is one composable content lambda. The type expected in the first argument depends
 * on variant, so a caller must pair a variant with the matching scope, padding, spec or content
 * object, or the cast at the top of that branch throws ClassCastException.
 */
public final class SettingsScreenRouter implements ComposableContent3 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases. Any other byte value,
     * including every negative one, falls to the default heading text.
     */
    public final byte variant;

    public SettingsScreenRouter(byte variant) {
        this.variant = variant;
    }

    /**
     * Builds the timeout choice list. It shows seven rows labelled from TimeoutOptions.HOURS, a
     * checkmark on the row that matches the stored timeout, and a confirmation sheet composed only
     * for the row whose dialog flag is set. A short hint text follows the rows. The stored timeout
     * comes from the default SharedPreferences, which are looked up once and then remembered.
     */
    private final Object timeoutPicker(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // getClass is used only as a null check: a null scope throws NullPointerException here.
        // The scope itself is not read afterwards.
        scope.getClass();
        // shouldExecute receives the force bit (flags & 1) and whether the bits masked by 0x11
        // differ from 16. For flags 16 the force bit is clear and the second argument is false, so
        // the composer may skip the body. For flags 17 the force bit is set and the second
        // argument is true.
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
            // The base modifier is the root of every modifier chain built below, including the
            // spacer and the hint padding.
            BaseModifier modifier = BaseModifier.INSTANCE;
            BoxLayouts.spacer(DimensionHelper.height(modifier, 32.0F), composer, 6);
            Context context = (Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT);
            // The label loop sits in its own replace group, so the minute and hour subgroups it
            // emits stay nested in one place across recompositions.
            composer.startReplaceGroup(-1584736151);
            // The capacity of 7 matches the fixed number of options read from HOURS.
            ArrayList labels = new ArrayList<>(7);
            int optionIndex = 0;
            float[] hours;
            // Reads exactly the first seven entries of HOURS, so the array must hold at least
            // seven values or the index throws. hours is assigned inside the loop so that the
            // matching loop further down can use it.
            while (true) {
                hours = TimeoutOptions.HOURS;
                if (optionIndex >= 7) {
                    break;
                }
                float option = hours[optionIndex];
                String label;
                // Values under one hour are shown in minutes. For example 0.25F gives (int)(0.25 *
                // 60) = 15, and the quantity string is chosen for 15 with 15 as its format
                // argument. Values of one hour or more are cast to whole hours, so 1.5F would be
                // labelled as 1.
                if (option < 1.0F) {
                    // Each label branch uses its own replace-group key. Moving an option between
                    // the minute and hour forms is then treated as a different group, not as an
                    // update of the same one.
                    composer.startReplaceGroup(-1577943742);
                    Object[] formatArgs = new Object[1];
                    int minutes = (int) (option * 60.0F);
                    formatArgs[0] = minutes;
                    label = StringResources.quantityString(2131886081, minutes, formatArgs, composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1577792431);
                    Object[] formatArgs = new Object[1];
                    int wholeHours = (int) option;
                    formatArgs[0] = wholeHours;
                    // The same truncated hour count serves both as the quantity that picks the
                    // plural form and as the number formatted into the label.
                    label = StringResources.quantityString(2131886080, wholeHours, formatArgs, composer);
                    composer.endReplaceGroup();
                }
                labels.add(label);
                optionIndex++;
            }
            composer.endReplaceGroup();
            // The preferences object is fetched only when the slot is still empty, then reused on
            // later compositions. getClass throws if defaultPreferences returned null, before
            // anything is stored.
            Object prefsSlot = composer.rememberedValue();
            Object empty = RememberSlots.EMPTY;
            if (prefsSlot == empty) {
                prefsSlot = PreferenceStore.defaultPreferences(context);
                prefsSlot.getClass();
                composer.updateRememberedValue(prefsSlot);
            }
            // The timeout state holds a Number that is read as a long of milliseconds, as the
            // comment further down states.
            ObservableState timeoutState = StreamUtils.storedTimeoutState((SharedPreferences) prefsSlot, composer);
            // Passing the current timeout to changed makes the selected index recompute whenever
            // the stored timeout moves. Otherwise the remembered index is reused without another
            // search.
            boolean timeoutChanged = composer.changed(((Number) timeoutState.getValue()).longValue());
            Object selectedSlot = composer.rememberedValue();
            if (timeoutChanged || selectedSlot == empty) {
                // Stored timeout is in milliseconds, the options are in hours
                float currentHours = ((Number) timeoutState.getValue()).longValue() / 3.6E06F;
                // Searches for the option whose hour value equals the converted timeout, using
                // exact float equality. For 1800000 ms, 1800000 / 3.6E06F = 0.5, so the entry
                // holding 0.5F is chosen. A timeout that matches no option leaves matchIndex at
                // -1, which equals no row index.
                int matchIndex = 0;
                while (true) {
                    if (matchIndex >= 7) {
                        matchIndex = -1;
                        break;
                    }
                    if (hours[matchIndex] == currentHours) {
                        break;
                    }
                    matchIndex++;
                }
                // The index is stored boxed in the slot and unboxed through Number when it is read
                // back.
                selectedSlot = matchIndex;
                composer.updateRememberedValue(selectedSlot);
            }
            int selectedIndex = ((Number) selectedSlot).intValue();
            composer.startReplaceGroup(-1584708868);
            // One row per label. The count is fixed at seven, so each row keeps the same remember
            // slots in the same order across recompositions.
            for (int index = 0; index < labels.size(); index++) {
                String label = (String) labels.get(index);
                // Each row remembers its own visibility flag, which starts false and decides
                // whether that row's confirmation sheet is composed.
                Object dialogSlot = composer.rememberedValue();
                if (dialogSlot == empty) {
                    dialogSlot = StateFactory.mutableState(Boolean.FALSE);
                    composer.updateRememberedValue(dialogSlot);
                }
                MutableObservableState dialogVisible = (MutableObservableState) dialogSlot;
                // The checkmark content is remembered under a fixed key and receives both the
                // selected index and this row's index to compare.
                ComposableLambdaHolder checkmark = ComposableLambdas.rememberLambda(358285547,
                        new TimeoutCheckContent(selectedIndex, index), composer);
                // The two changed calls are joined with | rather than ||, so both always run.
                // Every changed call reads a composer slot, and skipping one would shift every
                // slot read after it.
                boolean optionChanged = composer.changed(index) | composer.changed(selectedIndex);
                Object clickSlot = composer.rememberedValue();
                if (optionChanged || clickSlot == empty) {
                    // The click handler is rebuilt when this row's index or the selected index
                    // changes. It holds the row's own dialog flag.
                    clickSlot = new TimeoutOptionClick(index, selectedIndex, dialogVisible);
                    composer.updateRememberedValue(clickSlot);
                }
                Function0 onClick = (Function0) clickSlot;
                ObservableState dialogState = dialogVisible;
                MarketContent.settingsItem(null, checkmark, label, null, null, onClick, composer, 48, 25);
                // While this row's flag is true, a confirm action and the sheet are composed for
                // it. Otherwise an empty replace group with a different key keeps the group
                // structure balanced.
                if ((Boolean) dialogState.getValue()) {
                    composer.startReplaceGroup(-1040551289);
                    // The confirm action is keyed on the row index and the timeout state object.
                    // It receives both, along with the dialog flag.
                    boolean confirmChanged = composer.changed(index) | composer.changed(timeoutState);
                    Object confirmSlot = composer.rememberedValue();
                    if (confirmChanged || confirmSlot == empty) {
                        confirmSlot = new TimeoutConfirmAction(index, timeoutState, dialogState, (byte) 0);
                        composer.updateRememberedValue(confirmSlot);
                    }
                    // The sheet receives the tag string and the remembered confirm action.
                    SecurityDialogs.pinBiometricsSheet(48, 0, composer, "PinBiometricsBottomSheetDialogFragment",
                            (Function0) confirmSlot);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1039473047);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            // The hint text sits below all seven rows, in the theme's secondaryText colour at 12
            // sp.
            Modifier hintModifier = ColorPacking.paddingEdges(modifier, 16.0F, 4.0F, 16.0F, 0.0F, 8);
            TextComposables.text(StringResources.string(2132020154, composer), hintModifier,
                    ((AppColors) composer.consume(ThemeDefaults.COLORS)).secondaryText, SpUnits.sp(12), null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
        } else {
            // When the composer allows skipping, skipToGroupEnd leaves the content composed
            // earlier in place instead of emitting it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one caption text in the theme's secondaryText colour, padded by 24 on every side.
     */
    private final Object renderCaption(Object scopeArg, Object composerArg, Object flagsArg) {
        ItemScope scope = (ItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
            String caption = StringResources.string(2132017762, composer);
            long color = ((AppColors) composer.consume(ThemeDefaults.COLORS)).secondaryText;
            TextComposables.text(caption, ColorPacking.paddingAll(BaseModifier.INSTANCE, 24.0F), color, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a full-width spacer of height BarDimensions.HEIGHT with padding of
     * BarDimensions.VERTICAL_PADDING. It is filled with spec.color in a rectangle shape.
     */
    private final Object renderGradientBox(Object specArg, Object composerArg, Object flagsArg) {
        BackgroundSpec spec = (BackgroundSpec) specArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // When the param bits under mask 6 are unset, the caller has not said whether spec
        // changed, so the composer is asked. 4 marks it as changed and 2 as unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(spec) ? 4 : 2;
        }
        // Mask 0x13 keeps the force bit, the param bits and bit 16. With flags 16 and spec
        // unchanged, 16 | 2 = 18 matches the pattern and skipping is allowed. With spec changed,
        // 16 | 4 = 20 masks to 16, which differs, so the bar is drawn again.
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x13) != 18)) {
            BoxLayouts.spacer(BackgroundModifiers.background(DimensionHelper.height(DimensionHelper.fillMaxWidth(
                    ColorPacking.paddingAxes(BaseModifier.INSTANCE, 0.0F, BarDimensions.VERTICAL_PADDING, 1), 1.0F),
                    BarDimensions.HEIGHT), spec.color, ClipShapes.RECTANGLE), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one text in the fixed UiColor.HIGHLIGHT colour, with no modifier.
     */
    private final Object renderFooterText(Object scopeArg, Object composerArg, Object flagsArg) {
        RowContentScope scope = (RowContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
            TextComposables.text(StringResources.string(2132017477, composer), null, UiColor.HIGHLIGHT, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows one button whose click action wraps the current Context and a message string read from
     * resources.
     */
    private final Object renderDeleteAction(Object scopeArg, Object composerArg, Object flagsArg) {
        RowContentScope scope = (RowContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
            Context context = (Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT);
            String message = StringResources.string(2132018903, composer);
            // The action is rebuilt when either the Context instance or the message text changes.
            // changedInstance compares the Context by reference, while changed compares the string
            // by value.
            boolean inputsChanged = composer.changedInstance(context) | composer.changed(message);
            Object actionSlot = composer.rememberedValue();
            if (inputsChanged || actionSlot == RememberSlots.EMPTY) {
                actionSlot = new ContextAction(context, message, (byte) 10);
                composer.updateRememberedValue(actionSlot);
            }
            // The button takes the remembered action as its click and the fixed label from
            // ButtonLabels.
            PerpsUi.button((Function0) actionSlot, null, false, ButtonLabels.LABEL, composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a centred column on a surface-coloured background. It holds an image, an explanatory
     * text and a single settings row whose form depends on whether the stored session is enabled.
     */
    private final Object renderAccountSection(Object scopeArg, Object composerArg, Object flagsArg) {
        ColumnContentScope scope = (ColumnContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        scope.getClass();
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
            // The colours key is kept in a local because the surface, secondary text and primary
            // colours are all read from it below.
            LocalKey colorsKey = ThemeDefaults.COLORS;
            long surface = ((AppColors) composer.consume(colorsKey)).surface;
            UiShape rectangle = ClipShapes.RECTANGLE;
            BaseModifier modifier = BaseModifier.INSTANCE;
            Modifier backgroundModifier = BackgroundModifiers.background(modifier, surface, rectangle);
            HorizontalAlign centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            // The compound key hash, the current composition locals and the materialized modifier
            // are read before the node starts, then written into the node.
            int keyHash = composer.getCompoundKeyHash();
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            DefaultHolder.INSTANCE.getClass();
            // Emit the column node and apply its policy, locals, key and modifier
            composer.startReusableNode();
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are set before finishUpdate, and the
            // modifier after it. Every node built in this class uses this same order.
            ComposerHelper.set(composer, columnPolicy, ComposeKeys.MEASURE_POLICY);
            ComposerHelper.set(composer, localMap, ComposeKeys.LOCAL_MAP);
            ComposerHelper.set(composer, keyHash, ComposeKeys.KEY_HASH);
            ComposerHelper.finishUpdate(composer);
            ComposerHelper.set(composer, materialized, ComposeKeys.MODIFIER);
            BoxLayouts.spacer(DimensionHelper.height(modifier, 36.0F), composer, 6);
            // The image is sized 92 wide and 83 tall.
            Modifier imageModifier = DimensionHelper.width(DimensionHelper.height(modifier, 83.0F), 92.0F);
            androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131231773, 0, composer), null, imageModifier, null,
                    null, 0.0F, null, composer, 440, 120);
            BoxLayouts.spacer(DimensionHelper.height(modifier, 28.0F), composer, 6);
            Modifier textModifier = ColorPacking.paddingAxes(modifier, 16.0F, 0.0F, 2);
            // The text is padded through paddingAxes with 16 on its first axis, and uses
            // secondaryText at 12 sp.
            TextComposables.text(StringResources.string(2132019903, composer), textModifier,
                    ((AppColors) composer.consume(colorsKey)).secondaryText, SpUnits.sp(12), null, null, 0L,
                    Integer.valueOf(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130544);
            StringHelpers.spacerThenEnd(modifier, 24.0F, composer, 6, true);
            BoxLayouts.spacer(DimensionHelper.height(modifier, 24.0F), composer, 6);
            // The enabled flag is remembered without keys, so the session is read only on first
            // composition. Later changes reach the screen only through the state object that the
            // observer below holds.
            Object enabledSlot = composer.rememberedValue();
            Object empty = RememberSlots.EMPTY;
            if (enabledSlot == empty) {
                // The lookup prefers the in-memory SessionCache.current. If that is null, it falls
                // back to JSON stored in preferences and caches whatever it parses.
                Session session = SessionCache.current;
                if (session == null) {
                    Context appContext = AppContext.appContext;
                    String json = PrefsJson.getString("pref_session", 0, "pref_name_account", "");
                    // A null or blank JSON string yields no session, and a missing session counts
                    // as not enabled.
                    if (json != null && !StringsKt.isBlank(json)) {
                        session = (Session) PrefsJson.fromJson(new SessionTypeToken(), json);
                        SessionCache.current = session;
                    } else {
                        session = null;
                    }
                }
                enabledSlot = StateFactory.mutableState(session != null ? session.isEnabled() : false);
                composer.updateRememberedValue(enabledSlot);
            }
            MutableObservableState enabledState = (MutableObservableState) enabledSlot;
            // The observer action holds the enabled state and is handed to
            // StorageMotionUtils.observe. It is remembered once, so the same instance is passed on
            // every recomposition.
            Object observerSlot = composer.rememberedValue();
            if (observerSlot == empty) {
                observerSlot = new FlagStateAction(enabledState, (byte) 15);
                composer.updateRememberedValue(observerSlot);
            }
            StorageMotionUtils.observe((Function0) observerSlot, composer, 6);
            // When not enabled, one row is shown with its label in the primary colour, and its
            // click holds a separate pressed flag. When enabled, an action holding the enabled
            // state goes to StorageMotionUtils.show instead. Each branch has its own replace-group
            // key.
            if (!(Boolean) enabledState.getValue()) {
                composer.startReplaceGroup(1735951140);
                Object pressedSlot = composer.rememberedValue();
                // The pressed flag starts false and is remembered inside this branch's group, so
                // it is dropped when the enabled branch replaces it.
                if (pressedSlot == empty) {
                    pressedSlot = StateFactory.mutableState(Boolean.FALSE);
                    composer.updateRememberedValue(pressedSlot);
                }
                MutableObservableState pressedState = (MutableObservableState) pressedSlot;
                Context context = (Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT);
                String label = StringResources.string(2132017499, composer);
                long primary = ((AppColors) composer.consume(colorsKey)).primary;
                UiColor labelColor = new UiColor(primary);
                Object clickSlot = composer.rememberedValue();
                if (clickSlot == empty) {
                    clickSlot = new FlagStateAction(pressedState, (byte) 16);
                    composer.updateRememberedValue(clickSlot);
                }
                MarketContent.settingsItem(null, null, label, labelColor, null, (Function0) clickSlot, composer, 196608,
                        19);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1736333308);
                Object showSlot = composer.rememberedValue();
                if (showSlot == empty) {
                    showSlot = new FlagStateAction(enabledState, (byte) 17);
                    composer.updateRememberedValue(showSlot);
                }
                StorageMotionUtils.show((Function0) showSlot, composer, 6);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. The node constructor, the remember empty marker and the base modifier
     * are computed once, before the switch. A branch returns null only after Failures.raise, when
     * no ViewModelStoreOwner is available; every other branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        byte variant = this.variant;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Object empty = RememberSlots.EMPTY;
        BaseModifier modifier = BaseModifier.INSTANCE;
        switch (variant) {
            case 0:
                {
                    // Variant 0 receives the scaffold's inner padding. It shows a box that fills
                    // the available size and holds either the blocked-user list or an empty state.
                    InnerPadding padding = (InnerPadding) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    // Same change-flag handling as renderGradientBox, applied to the padding value
                    // instead of a spec.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x13) != 18)) {
                        // The inner padding is applied first, and the fill-max-size modifier is
                        // chained after it.
                        Modifier paddedModifier = ColorPacking.paddingOf(modifier, padding)
                                .then(DimensionHelper.FILL_MAX_SIZE);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        DefaultHolder.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, boxPolicy, ComposeKeys.MEASURE_POLICY);
                        ComposerHelper.set(composer, localMap, ComposeKeys.LOCAL_MAP);
                        ComposerHelper.set(composer, keyHash, ComposeKeys.KEY_HASH);
                        ComposerHelper.finishUpdate(composer);
                        ComposerHelper.set(composer, materialized, ComposeKeys.MODIFIER);
                        // A ViewModelStoreOwner is required to look up the view model. Without
                        // one, Failures.raise is called and the branch returns null.
                        StoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
                        if (owner == null) {
                            Failures.raise("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        // ViewModelLookup is given the owner, its default factory (remembered
                        // through ViewModelFactories) and its default extras, and returns the
                        // UserDaoImpl view model.
                        ViewModelProvider.Factory factory = ViewModelFactories.remember(ViewTreeOwnerHelper.defaultFactory(owner),
                                composer);
                        ViewModelExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
                        UserDaoImpl viewModel = (UserDaoImpl) ViewModelLookup.get(
                                ReflectionRegistry.FACTORY.kotlinClass(UserDaoImpl.class), owner, factory, extras,
                                composer);
                        // The effect is keyed on the view model. LaunchedEffect restarts
                        // LoadUsersEffect only when a different instance arrives, and the effect
                        // lambda is rebuilt under the same condition.
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object effectSlot = composer.rememberedValue();
                        if (viewModelChanged || effectSlot == empty) {
                            effectSlot = new LoadUsersEffect(viewModel, null);
                            composer.updateRememberedValue(effectSlot);
                        }
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(viewModel, (Function2) effectSlot, composer, 0);
                        // Blocked users are read as a stream from the repository's DAO and
                        // collected into state, starting from the stream's initial value.
                        Container usersSource = ((UserDao) viewModel.repository.dao).observeBlockingUsers();
                        ObservableState usersState = StateCollector.collect(usersSource, usersSource.initialValue(),
                                composer, 0);
                        Collection users = (List) usersState.getValue();
                        // A null or empty list shows the empty state. Any other list goes to
                        // userList. Each case has its own replace-group key.
                        if (users != null && !users.isEmpty()) {
                            composer.startReplaceGroup(1031141065);
                            List currentUsers = (List) usersState.getValue();
                            currentUsers.getClass();
                            UserComposables.userList(currentUsers, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1031085203);
                            UserComposables.emptyState(0, composer);
                            composer.endReplaceGroup();
                        }
                        // endNode closes the box node started above, after its content.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variant 1 shows a vertically scrolling column, padded by the inner padding.
                    // It holds two rows, a divider, a spacer of 16 and a third row.
                    InnerPadding padding = (InnerPadding) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    padding.getClass();
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(padding) ? 4 : 2;
                    }
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x13) != 18)) {
                        // The scroll state is remembered by rememberScroll. Padding is applied
                        // before the scroll modifier is chained on.
                        Modifier scrollModifier = ScrollModifiers.verticalScroll(
                                ColorPacking.paddingOf(modifier, padding), ScrollModifiers.rememberScroll(composer), true);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(),
                                composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        DefaultHolder.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, columnPolicy, ComposeKeys.MEASURE_POLICY);
                        ComposerHelper.set(composer, localMap, ComposeKeys.LOCAL_MAP);
                        ComposerHelper.set(composer, keyHash, ComposeKeys.KEY_HASH);
                        ComposerHelper.finishUpdate(composer);
                        ComposerHelper.set(composer, materialized, ComposeKeys.MODIFIER);
                        // All three rows take their click from the SettingsActions object read
                        // from composition locals. Each click lambda is rebuilt only when that
                        // instance changes by reference.
                        SettingsActions actions = (SettingsActions) composer.consume(SettingsLocals.ACTIONS);
                        String firstLabel = StringResources.string(2132017928, composer);
                        boolean firstChanged = composer.changedInstance(actions);
                        Object firstSlot = composer.rememberedValue();
                        if (firstChanged || firstSlot == empty) {
                            // Each row gets its own SettingActionFunction, built with a different
                            // byte: 3 here, then 4 and 5 below.
                            firstSlot = new SettingActionFunction(actions, (byte) 3);
                            composer.updateRememberedValue(firstSlot);
                        }
                        SettingsRows.row(firstLabel, (Function0) firstSlot, composer, 0);
                        String secondLabel = StringResources.string(2132018073, composer);
                        boolean secondChanged = composer.changedInstance(actions);
                        Object secondSlot = composer.rememberedValue();
                        if (secondChanged || secondSlot == empty) {
                            secondSlot = new SettingActionFunction(actions, (byte) 4);
                            composer.updateRememberedValue(secondSlot);
                        }
                        SettingsRows.row(secondLabel, (Function0) secondSlot, composer, 0);
                        SettingsRows.divider(0, composer);
                        BoxLayouts.spacer(DimensionHelper.height(modifier, 16.0F), composer, 6);
                        String thirdLabel = StringResources.string(2132017454, composer);
                        boolean thirdChanged = composer.changedInstance(actions);
                        Object thirdSlot = composer.rememberedValue();
                        if (thirdChanged || thirdSlot == empty) {
                            thirdSlot = new SettingActionFunction(actions, (byte) 5);
                            composer.updateRememberedValue(thirdSlot);
                        }
                        SettingsRows.row(thirdLabel, (Function0) thirdSlot, composer, 0);
                        // Closes the column node after the third row.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Variant 2 lists a column of settings items. They are a row whose trailing
                    // content is bound to the blocked-user state, several action rows, an
                    // incognito keyboard toggle, and a last row with the default trailing content.
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        StoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
                        if (owner == null) {
                            Failures.raise("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ViewModelProvider.Factory factory = ViewModelFactories.remember(ViewTreeOwnerHelper.defaultFactory(owner),
                                composer);
                        ViewModelExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
                        // The view model is looked up the same way as in variant 0, but cast to
                        // DependencyHolder, whose repository DAO supplies the blocked-user stream.
                        DependencyHolder viewModel = (DependencyHolder) ViewModelLookup.get(
                                ReflectionRegistry.FACTORY.kotlinClass(DependencyHolder.class), owner, factory, extras,
                                composer);
                        SettingsActions actions = (SettingsActions) composer.consume(SettingsLocals.ACTIONS);
                        // The blocked-user stream is collected here too. Its state feeds the
                        // trailing content of the first row.
                        Container usersSource = ((UserDao) viewModel.repository.dao).observeBlockingUsers();
                        MutableObservableState usersState = StateCollector.collect(usersSource,
                                usersSource.initialValue(), composer, 0);
                        String blockedLabel = StringResources.string(2132017278, composer);
                        ComposableLambdaHolder blockedTrailing = ComposableLambdas.rememberLambda(1441084366,
                                new StateSwitchContent(usersState, (byte) 5), composer);
                        boolean blockedChanged = composer.changedInstance(actions);
                        Object blockedSlot = composer.rememberedValue();
                        if (blockedChanged || blockedSlot == empty) {
                            // The action rows use SettingActionFunction with the bytes 6 to 10,
                            // each keyed on the SettingsActions instance.
                            blockedSlot = new SettingActionFunction(actions, (byte) 6);
                            composer.updateRememberedValue(blockedSlot);
                        }
                        MarketContent.settingsItem(null, blockedTrailing, blockedLabel, null, null,
                                (Function0) blockedSlot, composer, 48, 25);
                        String secondLabel = StringResources.string(2132017403, composer);
                        // The second row also shows a summary string under its label.
                        String secondSummary = StringResources.string(2132019916, composer);
                        boolean secondChanged = composer.changedInstance(actions);
                        Object secondSlot = composer.rememberedValue();
                        if (secondChanged || secondSlot == empty) {
                            secondSlot = new SettingActionFunction(actions, (byte) 7);
                            composer.updateRememberedValue(secondSlot);
                        }
                        MarketContent.settingsItem(null, null, secondLabel, null, secondSummary,
                                (Function0) secondSlot, composer, 0, 11);
                        BoxLayouts.spacer(DimensionHelper.height(modifier, 16.0F), composer, 6);
                        String thirdLabel = StringResources.string(2132017888, composer);
                        boolean thirdChanged = composer.changedInstance(actions);
                        Object thirdSlot = composer.rememberedValue();
                        if (thirdChanged || thirdSlot == empty) {
                            thirdSlot = new SettingActionFunction(actions, (byte) 8);
                            composer.updateRememberedValue(thirdSlot);
                        }
                        MarketContent.settingsItem(null, null, thirdLabel, null, null, (Function0) thirdSlot, composer,
                                0, 27);
                        String fourthLabel = StringResources.string(2132017886, composer);
                        boolean fourthChanged = composer.changedInstance(actions);
                        Object fourthSlot = composer.rememberedValue();
                        if (fourthChanged || fourthSlot == empty) {
                            fourthSlot = new SettingActionFunction(actions, (byte) 9);
                            composer.updateRememberedValue(fourthSlot);
                        }
                        MarketContent.settingsItem(null, null, fourthLabel, null, null, (Function0) fourthSlot,
                                composer, 0, 27);
                        // The incognito block sits in its own replace group. It reads the default
                        // SharedPreferences for the current Context on each composition rather
                        // than remembering them, as timeoutPicker and variant 16 do.
                        composer.startReplaceGroup(-2018836027);
                        SharedPreferences preferences = PreferenceStore.defaultPreferences(
                                (Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT));
                        preferences.getClass();
                        // booleanState binds the pref_incognito_keyboard key, with false as its
                        // default, to a mutable state used by both the switch and the click.
                        MutableObservableState incognitoState = StreamUtils.booleanState(preferences,
                                "pref_incognito_keyboard", false, composer, 432);
                        BoxLayouts.spacer(DimensionHelper.height(modifier, 16.0F), composer, 6);
                        String incognitoLabel = StringResources.string(2132017623, composer);
                        String incognitoSummary = StringResources.string(2132019913, composer);
                        ComposableLambdaHolder incognitoTrailing = ComposableLambdas.rememberLambda(-746544980,
                                new StateSwitchContent(incognitoState, (byte) 6), composer);
                        // The click handler is keyed on the incognito state object, so a new state
                        // instance rebuilds it with the byte 14.
                        boolean incognitoChanged = composer.changed(incognitoState);
                        Object incognitoSlot = composer.rememberedValue();
                        if (incognitoChanged || incognitoSlot == empty) {
                            incognitoSlot = new FlagStateAction(incognitoState, (byte) 14);
                            composer.updateRememberedValue(incognitoSlot);
                        }
                        MarketContent.settingsItem(null, incognitoTrailing, incognitoLabel, null, incognitoSummary,
                                (Function0) incognitoSlot, composer, 48, 9);
                        composer.endReplaceGroup();
                        BoxLayouts.spacer(DimensionHelper.height(modifier, 16.0F), composer, 6);
                        String lastLabel = StringResources.string(2132019131, composer);
                        boolean lastChanged = composer.changedInstance(actions);
                        Object lastSlot = composer.rememberedValue();
                        if (lastChanged || lastSlot == empty) {
                            lastSlot = new SettingActionFunction(actions, (byte) 10);
                            composer.updateRememberedValue(lastSlot);
                        }
                        Function0 onLastClick = (Function0) lastSlot;
                        // The last row uses TrailingContents.DEFAULT rather than a lambda
                        // remembered here.
                        MarketContent.settingsItem(null, TrailingContents.DEFAULT, lastLabel, null, null, onLastClick,
                                composer, 48, 25);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Variants 3, 6 and 8 each draw one resource text in UiColor.HIGHLIGHT. They
                    // differ only in the string they load.
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        TextComposables.text(StringResources.string(2132017397, composer), null, UiColor.HIGHLIGHT, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Variants 4, 5, 7 and 17 emit no content in either case. When the composer
                    // may skip, they call skipToGroupEnd.
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (!ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (!ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        TextComposables.text(StringResources.string(2132017614, composer), null, UiColor.HIGHLIGHT, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (!ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        TextComposables.text(StringResources.string(2132017175, composer), null, UiColor.HIGHLIGHT, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Draws a label in the theme's linkText colour, then calls
                    // LoadingIndicator.place with a 24-wide modifier, then an icon tinted with the
                    // same link colour.
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        String label = StringResources.string(2132017451, composer);
                        // The colours key is held in a local because both the label and the icon
                        // read linkText from it.
                        LocalKey colorsKey = ThemeDefaults.COLORS;
                        TextComposables.text(label, null, ((AppColors) composer.consume(colorsKey)).linkText, 0L, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        LoadingIndicator.place(composer, DimensionHelper.width(modifier, 24.0F));
                        ImageComposable.icon(PainterResources.painter(2131231588, 0, composer), null, null,
                                ((AppColors) composer.consume(colorsKey)).linkText, composer, 56, 4);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        TextComposables.text(StringResources.string(2132018037, composer), null,
                                ((AppColors) composer.consume(ThemeDefaults.COLORS)).bodyText, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Variants 11 and 12 run identical code. Each draws an 18-size image, then
                    // text from spacerThenString in the colour that ColorPacking.colorOf builds
                    // from the constant.
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        Modifier iconModifier = DimensionHelper.size(modifier, 18.0F);
                        androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131231590, 0, composer), null,
                                iconModifier, null, null, 0.0F, null, composer, 440, 120);
                        TextComposables.text(StringHelpers.spacerThenString(4.0F, 2132017164, composer, composer,
                                modifier), null, ColorPacking.colorOf(4282217955L), 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 384, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        Modifier iconModifier = DimensionHelper.size(modifier, 18.0F);
                        androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131231590, 0, composer), null,
                                iconModifier, null, null, 0.0F, null, composer, 440, 120);
                        TextComposables.text(StringHelpers.spacerThenString(4.0F, 2132017164, composer, composer,
                                modifier), null, ColorPacking.colorOf(4282217955L), 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 384, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Variants 13 and 14 each call LoadingIndicator.place with a modifier of
                    // height 12.
                    ItemScope scope = (ItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        LoadingIndicator.place(composer, DimensionHelper.height(modifier, 12.0F));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ItemScope scope = (ItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        LoadingIndicator.place(composer, DimensionHelper.height(modifier, 12.0F));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Centres a 24-size circular progress indicator in the primary colour, inside
                    // a full-width box padded through paddingAxes with 16 on its second axis.
                    ItemScope scope = (ItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        Modifier rowModifier = ColorPacking.paddingAxes(DimensionHelper.fillMaxWidth(modifier, 1.0F),
                                0.0F, 16.0F, 1);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                        DefaultHolder.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, boxPolicy, ComposeKeys.MEASURE_POLICY);
                        ComposerHelper.set(composer, localMap, ComposeKeys.LOCAL_MAP);
                        ComposerHelper.set(composer, keyHash, ComposeKeys.KEY_HASH);
                        ComposerHelper.finishUpdate(composer);
                        ComposerHelper.set(composer, materialized, ComposeKeys.MODIFIER);
                        ProgressIndicators.circular(DimensionHelper.size(modifier, 24.0F),
                                ((AppColors) composer.consume(ThemeDefaults.COLORS)).primary, 0.0F, 0L, 0, composer, 6,
                                28);
                        // Closes the box node after the indicator.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    // Variant 16 shows a settings row whose toggle is bound to a stored int code,
                    // an optional message line under it and, when the code is not -1, a header and
                    // an index selector.
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        // The message state holds a Pair or null and starts as null, so no message
                        // line appears on first composition.
                        Object messageSlot = composer.rememberedValue();
                        if (messageSlot == empty) {
                            messageSlot = StateFactory.mutableState(null);
                            composer.updateRememberedValue(messageSlot);
                        }
                        MutableObservableState messageState = (MutableObservableState) messageSlot;
                        Context context = (Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT);
                        String firstText = StringResources.string(2132017383, composer);
                        String secondText = StringResources.string(2132017295, composer);
                        String thirdText = StringResources.string(2132018313, composer);
                        // The preferences are remembered once, as in timeoutPicker, and getClass
                        // throws if none were returned.
                        Object prefsSlot = composer.rememberedValue();
                        if (prefsSlot == empty) {
                            prefsSlot = PreferenceStore.defaultPreferences(context);
                            prefsSlot.getClass();
                            composer.updateRememberedValue(prefsSlot);
                        }
                        MutableObservableState codeState = StreamUtils.storedIntState((SharedPreferences) prefsSlot,
                                composer);
                        // The handler is remembered without keys, so it keeps the codeState
                        // instance from first composition even if storedIntState later returns a
                        // different one.
                        Object handlerSlot = composer.rememberedValue();
                        if (handlerSlot == empty) {
                            handlerSlot = new IntStateHandler(codeState);
                            composer.updateRememberedValue(handlerSlot);
                        }
                        IntStateHandler handler = (IntStateHandler) handlerSlot;
                        String title = StringResources.string(2132019131, composer);
                        String summary = StringResources.string(2132020068, composer);
                        ComposableLambdaHolder toggle = ComposableLambdas.rememberLambda(1872275790,
                                new StateSwitchContent(codeState, (byte) 7), composer);
                        // Six changed checks are joined with |, so each one runs and reads its
                        // slot every time. The click is rebuilt if the Context, the code state,
                        // any of the three strings or the handler changes.
                        boolean inputsChanged = composer.changedInstance(context) | composer.changed(codeState)
                                | composer.changed(firstText) | composer.changed(secondText)
                                | composer.changedInstance(handler) | composer.changed(thirdText);
                        Object clickSlot = composer.rememberedValue();
                        ObservableState message;
                        if (!inputsChanged && clickSlot != empty) {
                            message = messageState;
                        } else {
                            // The click receives the three strings, the handler and both states,
                            // including messageState, whose value drives the message line below.
                            PreferenceActionClick click = new PreferenceActionClick(context, firstText, secondText,
                                    handler, thirdText, messageState, codeState);
                            message = messageState;
                            composer.updateRememberedValue(click);
                            clickSlot = click;
                        }
                        MarketContent.settingsItem(null, toggle, title, null, summary, (Function0) clickSlot, composer,
                                48, 9);
                        // A non-null Pair shows its second element as a padded message text, and a
                        // null second element shows an empty string. For example, a Pair whose
                        // second element is "Done" shows Done.
                        Pair pending = (Pair) message.getValue();
                        if (pending != null) {
                            composer.startReplaceGroup(1219332891);
                            Pair current = (Pair) message.getValue();
                            String text;
                            if (current == null || (text = (String) current.getSecond()) == null) {
                                text = "";
                            }
                            long messageColor = ((AppColors) composer.consume(ThemeDefaults.COLORS)).messageText;
                            TextComposables.text(text, ColorPacking.paddingEdges(modifier, 16.0F, 0.0F, 16.0F, 0.0F, 10),
                                    messageColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    48, 0, 131064);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1219537894);
                            composer.endReplaceGroup();
                        }
                        // A code of -1 hides the header and the selector. Any other code, for
                        // example 2, is passed to IndexSelectors.selector with a setter that holds
                        // codeState.
                        if (((Number) codeState.getValue()).intValue() != -1) {
                            composer.startReplaceGroup(1219610124);
                            String header = StringResources.string(2132017251, composer);
                            long headerSize = SpUnits.sp(16);
                            long primary = ((AppColors) composer.consume(ThemeDefaults.COLORS)).primary;
                            TextComposables.text(header, ColorPacking.paddingEdges(modifier, 16.0F, 0.0F, 16.0F, 8.0F, 2),
                                    primary, headerSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    3120, 0, 131056);
                            int code = ((Number) codeState.getValue()).intValue();
                            // The setter lambda is keyed on the code state object with the byte
                            // 11, so it is rebuilt only when that state instance changes.
                            boolean codeChanged = composer.changed(codeState);
                            Object setterSlot = composer.rememberedValue();
                            if (codeChanged || setterSlot == empty) {
                                setterSlot = new StateSetterLambda(codeState, (byte) 11);
                                composer.updateRememberedValue(setterSlot);
                            }
                            IndexSelectors.selector(code, (Function1) setterSlot, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1220065638);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (!ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    // Variant 18 shows a search field over a SearchViewModel. It shows a loading
                    // view while the result is null, an empty view on failure or an empty list,
                    // and the results otherwise.
                    ColumnContentScope scope = (ColumnContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        StoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
                        if (owner == null) {
                            Failures.raise("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        ViewModelProvider.Factory factory = ViewModelFactories.remember(ViewTreeOwnerHelper.defaultFactory(owner),
                                composer);
                        ViewModelExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
                        SearchViewModel viewModel = (SearchViewModel) ViewModelLookup.get(
                                ReflectionRegistry.FACTORY.kotlinClass(SearchViewModel.class), owner, factory, extras,
                                composer);
                        // The query state comes from ActorBuilder.rememberSaved with an empty key
                        // array and an initializer remembered once.
                        Object[] saveKeys = new Object[0];
                        Object initializerSlot = composer.rememberedValue();
                        if (initializerSlot == empty) {
                            initializerSlot = new ThunkFunction((byte) 16);
                            composer.updateRememberedValue(initializerSlot);
                        }
                        MutableObservableState query = (MutableObservableState) ActorBuilder.rememberSaved(saveKeys,
                                (Function0) initializerSlot, composer, 48);
                        ComposeUiHelpers.searchField(query, StringResources.string(2132019880, composer), 0L, null,
                                composer, 0, 12);
                        // The view model's MutableStateFlow goes through stateIn in the view
                        // model's scope. It starts eagerly with the flow's current value as its
                        // first value, and the result is collected into state.
                        MutableStateFlow stateFlow = viewModel.state;
                        ObservableState resultState = FlowStates.collect(FlowKt.stateIn(stateFlow,
                                ViewModelScopes.scopeOf(viewModel), SharingStarted.Companion.getEagerly(),
                                stateFlow.getValue()), composer);
                        // A null result, including the initial value when the flow starts null,
                        // shows the loading view.
                        if ((AsyncResult) resultState.getValue() == null) {
                            composer.startReplaceGroup(-677552555);
                            SearchStates.loading(0, composer);
                            composer.endReplaceGroup();
                        } else {
                            AsyncResult result = (AsyncResult) resultState.getValue();
                            // A result whose value is a FailureResult goes to the empty view, the
                            // same as a successful empty list.
                            if (result != null && !(result.value instanceof FailureResult)) {
                                composer.startReplaceGroup(-677474714);
                                AsyncResult currentResult = (AsyncResult) resultState.getValue();
                                List items;
                                if (currentResult != null) {
                                    Object resultValue = currentResult.value;
                                    // The FailureResult check is repeated here. A null value also
                                    // falls back to EmptyListValue.INSTANCE, so items is never
                                    // null below.
                                    items = (List) (resultValue instanceof FailureResult ? null : resultValue);
                                    if (items == null) {
                                        items = EmptyListValue.INSTANCE;
                                    }
                                } else {
                                    items = EmptyListValue.INSTANCE;
                                }
                                if (items.isEmpty()) {
                                    composer.startReplaceGroup(-677387511);
                                    SearchStates.empty(0, composer);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(-677335679);
                                    // The query is trimmed before it goes to results, so "  shoes
                                    // " is passed on as "shoes".
                                    SearchStates.results(0, composer,
                                            StringsKt.trim((CharSequence) ((String) query.getValue())).toString(), items);
                                    composer.endReplaceGroup();
                                }
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-677236975);
                                SearchStates.empty(0, composer);
                                composer.endReplaceGroup();
                            }
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    // Variants 19 and 20 wrap a composable content lambda. They check whether the
                    // lambda instance changed, then call it with flags & 0xe, so only the
                    // param-change bits go on. For flags 20, 20 & 14 = 4 is passed.
                    Function2 content = (Function2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    if ((flags & 6) == 0) {
                        flags |= composer.changedInstance(content) ? 4 : 2;
                    }
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x13) != 18)) {
                        content.invoke(composer, flags & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Function2 content = (Function2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    if ((flags & 6) == 0) {
                        flags |= composer.changedInstance(content) ? 4 : 2;
                    }
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x13) != 18)) {
                        content.invoke(composer, flags & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                // Variant 21 delegates to timeoutPicker with the raw arguments, which it casts
                // itself.
                return timeoutPicker(scopeArg, composerArg, flagsArg);
            case 22:
                {
                    // Draws one resource text in secondaryText at 12 sp, padded by 16 on every
                    // side.
                    ItemScope scope = (ItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        Modifier paddedModifier = ColorPacking.paddingAll(modifier, 16.0F);
                        String label = StringResources.string(2132018609, composer);
                        long textSize = SpUnits.sp(12);
                        TextComposables.text(label, paddedModifier,
                                ((AppColors) composer.consume(ThemeDefaults.COLORS)).secondaryText, textSize, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                // Variants 23, 24, 26, 27 and 28 delegate to the private helpers above, passing
                // the raw arguments unchanged.
                return renderCaption(scopeArg, composerArg, flagsArg);
            case 24:
                return renderGradientBox(scopeArg, composerArg, flagsArg);
            case 25:
                {
                    // Variant 25 casts its inputs and unboxes the flags, but emits nothing and
                    // makes no composer call, not even skipToGroupEnd.
                    RowItemScope scope = (RowItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    ((Integer) flagsArg).intValue();
                    return Unit.INSTANCE;
                }
            case 26:
                return renderFooterText(scopeArg, composerArg, flagsArg);
            case 27:
                return renderDeleteAction(scopeArg, composerArg, flagsArg);
            case 28:
                return renderAccountSection(scopeArg, composerArg, flagsArg);
            default:
                {
                    // The default case draws a heading-style text in UiColor.HIGHLIGHT at 16 sp
                    // with FontStyles.HEADING. It loads the same resource string as variant 10,
                    // which uses bodyText at the default size.
                    RowContentScope scope = (RowContentScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
                        TextComposables.text(StringResources.string(2132018037, composer), null, UiColor.HIGHLIGHT,
                                SpUnits.sp(16), FontStyles.HEADING, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 200064, 0, 131026);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
