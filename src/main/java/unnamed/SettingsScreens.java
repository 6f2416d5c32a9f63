/*
 * Jetpack Compose settings rows written directly against the Composer. There is a generic
 * clickable title/subtitle row, a switch row, a glass bottom-navigation toggle and a scaffold
 * screen. Rows for a currency choice, a theme list dialog and a stored theme id are built on the
 * generic row. Every composable opens a restart group, checks its change bits, skips its body when
 * they allow, and finally attaches an update block to the returned scope so the runtime can re-run
 * it alone. Remembered values are created when the slot holds the EmptyMarker sentinel and rebuilt
 * only when something they capture changes. Three non-Compose helpers for colour seeds, URL paths
 * and reading text follow.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.AbstractMap;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class SettingsScreens implements SettingsComponent {

    public static final ComposableContent sectionHeaderLambda;

    public static final ComposableContent dividerLambda;

    public static final ComposableContent spacerLambda;

    /**
     * Full-width 60dp row on the card background colour, padded 16dp horizontally, with the 14sp
     * primary-colour title and the secondary-colour subtitle laid out in a row with a spacer
     * between. Clicks go to a remembered ClickAction wrapping onClick.
     */
    public static final void SettingsItem(String title, String subtitle, Function0 onClick, Composer composer, int i) {
        composer.startRestartGroup(-1694058171);
        int i2;
        // Each parameter has a 3-bit slot in the flags: title under mask 14, subtitle 112, onClick
        // 896. A slot the caller left at 0 is compared here and becomes 4, 32 or 256 when changed,
        // or 2, 16 or 128 when the same.
        if ((i & 6) == 0) {
            i2 = (composer.changed(title) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // 147 keeps bit 0 plus each slot's "same" bit, so only the all-unchanged pattern 2|16|128
        // = 146 allows a skip. Example: a changed title gives 4|16|128 = 148, and 148 & 147 = 144,
        // so the body runs.
        if (ComposerHelper.shouldExecute(composer, i2 & 1, (i2 & 147) != 146)) {
            Modifier fullWidth = DimensionHelper.fillMaxWidthFraction(BrandColors.root, 1.0f);
            ThemeLocal colorsLocal = ThemeDefaults.defaultTheme;
            Modifier backgroundModifier = DimensionHelper.height(
                    BackgroundModifier.background(fullWidth, ((ColorScheme) composer.consume(colorsLocal)).cardBackground, ClipShapes.RECTANGLE),
                    60.0f);
            // True only when onClick's slot reads changed (256); a static 384 or a same 128 keeps
            // the remembered wrapper, which is still built when the slot is empty.
            boolean z = (i2 & 896) == 256;
            Object clickAction = composer.rememberedValue();
            if (z || clickAction == EmptyMarker.value) {
                clickAction = new ClickAction(onClick, (byte) 14);
                composer.updateRememberedValue(clickAction);
            }
            Modifier rowModifier = DpValue.paddingSymmetric(ClickableModifiers.clickable(backgroundModifier, false, null, null, (Function0) clickAction, 15), 16.0f, 0.0f, 2);
            AlignmentKey alignmentKey = Alignment.HORIZONTAL_CENTER;
            MeasurePolicy measurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, alignmentKey, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            ComposeNode localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberWrapped = ModifierApplier.rememberWrapped(composer, rowModifier);
            composer.startReusableNode();
            // A node is created on first insertion and reused afterwards; the setters then push
            // measure policy, locals, key hash and modifier onto it.
            if (composer.getInserting()) {
                composer.createNode(ComposeRoot.factory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, localMap, ComposeKeys.localMapSetter);
            ComposerHelper.set(composer, keyHash, ComposeKeys.keyHashSetter);
            ComposeNodeOps.sync(composer);
            ComposerHelper.set(composer, modifierRememberWrapped, ComposeKeys.modifierSetter);
            // i2 & 14 hands Text only the title's slot as its first-parameter flags.
            Text.render(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleSpecs.of(((ColorScheme) composer.consume(colorsLocal)).textPrimary, SpUnits.sp(14), null, 0L, 0L, null, 0, 0L, null, 16777212), composer, i2 & 14, 0, 65534);
            LoadingIndicator.spacer(composer, new SpacingValue(1.0f, true));
            // (i2 >> 3) & 14 moves the subtitle's slot into the first-parameter position Text
            // expects.
            Text.render(subtitle, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyleSpecs.of(((ColorScheme) composer.consume(colorsLocal)).textSecondary, 0L, null, 0L, 0L, null, 0, 0L, null, 16777214), composer, (i2 >> 3) & 14, 0, 65534);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, its update block keeps the same arguments and the caller's
        // original flags, not the computed i2.
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new SettingItemUpdate(title, subtitle, onClick, i, (byte) 0);
        }
    }

    /**
     * Scaffold using the theme's screen background colour, whose content lambda captures the
     * SettingLogger read from its composition local.
     */
    public static final void ThemePreviewSection(int i, Composer composer) {
        composer.startRestartGroup(-184295757);
        // With no parameters, i alone carries change information, so a zero i allows a skip; every
        // parameterless composable below uses the same test.
        if (ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            SettingLogger settingLogger = (SettingLogger) composer.consume(SettingLoggerKey.local);
            long j = ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).screenBackground;
            ComposeLambda2 composeLambda2 = new ComposeLambda2((byte) 1, settingLogger);
            ComposableContent content = ComposableLambdas.create(1375921205, composeLambda2, composer);
            StreamUtils.scaffold(null, null, ContextChecks.titleContent, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, j, 0L, content, composer, 384, 98299);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ByteIntBox((byte) 0, i);
        }
    }

    /**
     * Row showing a remembered currency code and its symbol; the state starts from
     * DebugFlags.defaultCurrency() and is handed, with the context, to a ContextClickAction.
     */
    public static final void LanguageSetting(int i, Composer composer) {
        composer.startRestartGroup(-1078997212);
        if (ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            Object currencyState = composer.rememberedValue();
            EmptySentinel empty = EmptyMarker.value;
            if (currencyState == empty) {
                currencyState = StateFactory.create(DebugFlags.defaultCurrency());
                composer.updateRememberedValue(currencyState);
            }
            MutableState flowState = (MutableState) currencyState;
            Context context = (Context) composer.consume(LocalContext.context);
            String title = StringResources.getString(2132017424, composer);
            Object value = flowState.getValue();
            RateTable rateTable = FiatRateCache.table;
            String code = (String) flowState.getValue();
            code.getClass();
            String symbol;
            // A code gets its own symbol only if it is a key of FiatRateCache.rates and maps to a
            // non-null symbolMap entry; otherwise "$" is used. Example: a code absent from rates
            // shows "$" even when symbolMap lists it. A null code fails at the getClass check
            // first.
            if (!((AbstractMap) FiatRateCache.rates).keySet().contains(code) || (symbol = (String) FiatRateCache.symbolMap.get(code)) == null) {
                symbol = "$";
            }
            // The subtitle string is formatted with the code first and the symbol second.
            String subtitle = StringResources.getFormatted(2132020160, new Object[]{value, symbol}, composer);
            boolean contextChanged = composer.changedInstance(context);
            Object clickAction = composer.rememberedValue();
            // Rebuilt only for a different Context instance; the state needs no key because the
            // remembered MutableState object stays the same.
            if (contextChanged || clickAction == empty) {
                clickAction = new ContextClickAction(context, flowState);
                composer.updateRememberedValue(clickAction);
            }
            // Flags 0 leave every slot unknown, so SettingsItem compares all three arguments
            // itself.
            SettingsItem(title, subtitle, (Function0) clickAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ByteIntBox((byte) 1, i);
        }
    }

    /**
     * Toggle row bound to the "pref_glass_bottom_nav" key through PreferenceState.rememberBoolean,
     * with AppUtils3.shouldUseGlassNav(context) also passed in. The trailing widget and the row
     * click share that one state.
     */
    public static final void GlassBottomNavSetting(int i, Composer composer) {
        composer.startRestartGroup(1703708978);
        if (ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            Context context = (Context) composer.consume(LocalContext.context);
            SharedPreferences preferences = PreferenceStore.getPreferences(context);
            preferences.getClass();
            MutableState glassNavState = PreferenceState.rememberBoolean(preferences, "pref_glass_bottom_nav", AppUtils3.shouldUseGlassNav(context), composer, 48);
            String title = StringResources.getString(2132017589, composer);
            ComposeLambda6 composeLambda6 = new ComposeLambda6(glassNavState, (byte) 2);
            ComposableContent widgetContent = ComposableLambdas.create(-509922748, composeLambda6, composer);
            // Keyed on the state so the toggle is rebuilt whenever a different state object
            // arrives, instead of writing to the old one.
            boolean stateChanged = composer.changed(glassNavState);
            Object toggle = composer.rememberedValue();
            if (stateChanged || toggle == EmptyMarker.value) {
                toggle = new ToggleAction(glassNavState, (byte) 9);
                composer.updateRememberedValue(toggle);
            }
            PaddingModifiers.settingRow(null, widgetContent, title, null, null, (Function0) toggle, composer, 48, 25);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ByteIntBox((byte) 2, i);
        }
    }

    /**
     * Row showing the current theme label that opens a dialog of options built from the same
     * labels. The options content receives only a pending index, while the selected index reaches
     * only the confirm action.
     */
    public static final void ThemeChoiceSetting(int i, Composer composer) {
        composer.startRestartGroup(-1740862037);
        if (ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            // Entry 0 is overwritten with another string before use, so index 0 shows that text
            // instead of the array's own first item.
            String[] stringArray = ((Resources) composer.consume(LocalContext.resources)).getStringArray(2130903054);
            stringArray[0] = StringResources.getString(2132017568, composer);
            Object dialogState = composer.rememberedValue();
            EmptySentinel empty = EmptyMarker.value;
            if (dialogState == empty) {
                dialogState = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(dialogState);
            }
            MutableState showDialog = (MutableState) dialogState;
            Object indexState = composer.rememberedValue();
            if (indexState == empty) {
                // Index 0 when ThemeManager reports the default theme, otherwise
                // ThemeIndexProvider.current(); the value must stay a valid index into the label
                // array read just below.
                indexState = StateFactory.create(ThemeManager.getInstance().isDefault() ? 0 : ThemeIndexProvider.current());
                composer.updateRememberedValue(indexState);
            }
            MutableState selectedIndex = (MutableState) indexState;
            String title = StringResources.getString(2132017649, composer);
            String current = stringArray[((Number) selectedIndex.getValue()).intValue()];
            Object openDialog = composer.rememberedValue();
            // Remembered with no key because it captures only showDialog, which is itself
            // remembered and stays the same object.
            if (openDialog == empty) {
                openDialog = new ToggleAction(showDialog, (byte) 10);
                composer.updateRememberedValue(openDialog);
            }
            // 384 sets onClick's slot to static, so SettingsItem neither compares it nor rebuilds
            // its wrapper; the title and subtitle slots stay 0 and are compared there.
            SettingsItem(title, current, (Function0) openDialog, composer, 384);
            // The two branches use replace groups with different keys, so the dialog's remembered
            // values exist only while it is shown and are dropped when it closes.
            if (((Boolean) showDialog.getValue()).booleanValue()) {
                composer.startReplaceGroup(-289963084);
                // Starts from the current selection each time the dialog group is newly composed,
                // since leaving the group discards it.
                Object pendingState = composer.rememberedValue();
                if (pendingState == empty) {
                    pendingState = StateFactory.create(selectedIndex.getValue());
                    composer.updateRememberedValue(pendingState);
                }
                MutableState pendingIndex = (MutableState) pendingState;
                Context context = (Context) composer.consume(LocalContext.context);
                String dialogLabel = StringResources.getString(2132017295, composer);
                String dialogTitle = StringResources.getString(2132017821, composer);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(showDialog, (byte) 11);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                boolean contextChanged = composer.changedInstance(context);
                Object confirm = composer.rememberedValue();
                // Only the Context is a key: the three states are stable remembered objects, so a
                // new context is the only change that calls for a new confirm action.
                if (contextChanged || confirm == empty) {
                    confirm = new SecurityPasswordAction(showDialog, pendingIndex, selectedIndex, context);
                    composer.updateRememberedValue(confirm);
                }
                Function0 onConfirm = (Function0) confirm;
                ComposableContent optionsContent = ComposableLambdas.create(-26854215, new ThemeOptionsContent(stringArray, pendingIndex, (byte) 11), composer);
                DialogHelpers.ThemedSurface(null, onDismiss, onConfirm, null, dialogTitle, dialogLabel, ContextChecks.dialogIcon, optionsContent, composer, 14155824, 9);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-285593417);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ThemeChoiceUpdate((byte) 29, i);
        }
    }

    static {
        // Built once at class load, each with its own key, so every composition reuses the same
        // three ComposableContent instances.
        ByteHashFunction hashFunction = new ByteHashFunction((byte) 12);
        sectionHeaderLambda = new ComposableContent(1031257415, false, hashFunction);
        SettingsScreenRouter router = new SettingsScreenRouter((byte) 5);
        dividerLambda = new ComposableContent(1980973116, false, router);
        SettingsScreenRouter router2 = new SettingsScreenRouter((byte) 6);
        spacerLambda = new ComposableContent(1226775924, false, router2);
    }

    /**
     * Full-width 56dp row made selectable with state z, holding a switch drawn from z in the
     * accent colour followed by str with 16dp start padding. The flag slots follow SettingsItem's
     * scheme, but slot two is z (compared with changedFlag) and slot three is function0.
     */
    public static final void SwitchSetting(int i, Composer composer, String str, Function0 function0, boolean z) {
        composer.startRestartGroup(2958401);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedFlag(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(function0) ? 256 : 128;
        }
        if (ComposerHelper.shouldExecute(composer, i2 & 1, (i2 & 147) != 146)) {
            BrandColors root = BrandColors.root;
            Modifier rowSize = DimensionHelper.height(DimensionHelper.fillMaxWidthFraction(root, 1.0f), 56.0f);
            ModifierInset modifierInset = new ModifierInset(3);
            boolean z2 = (i2 & 896) == 256;
            Object clickAction = composer.rememberedValue();
            if (z2 || clickAction == EmptyMarker.value) {
                clickAction = new ClickAction(function0, (byte) 15);
                composer.updateRememberedValue(clickAction);
            }
            Modifier rowModifier = ToggleModifiers.selectable(rowSize, z, modifierInset, (Function0) clickAction);
            AlignmentKey alignmentKey = Alignment.HORIZONTAL_CENTER;
            MeasurePolicy measurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, alignmentKey, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            ComposeNode localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberWrapped = ModifierApplier.rememberWrapped(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeRoot.factory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, measurePolicy, ComposeKeys.measurePolicySetter);
            ComposerHelper.set(composer, localMap, ComposeKeys.localMapSetter);
            ComposerHelper.set(composer, keyHash, ComposeKeys.keyHashSetter);
            ComposeNodeOps.sync(composer);
            ComposerHelper.set(composer, modifierRememberWrapped, ComposeKeys.modifierSetter);
            ThemeLocal colorsLocal = ThemeDefaults.defaultTheme;
            // (i2 >> 3) & 14 moves z's slot into the switch's first position, and 48 marks its
            // second argument as static.
            SwitchContent.draw(z, null, null, false, AmountItemActions.colors(((ColorScheme) composer.consume(colorsLocal)).accent, 0L, composer, 6), composer, ((i2 >> 3) & 14) | 48, 28);
            Modifier textModifier = DpValue.paddingEdges(root, 16.0f, 0.0f, 0.0f, 0.0f, 14);
            long textSize = SpUnits.sp(14);
            // i2 & 14 forwards str's slot; 3120 is 48 | 3072, marking the modifier (second) and
            // font size (fourth) arguments as static.
            Text.render(str, textModifier, ((ColorScheme) composer.consume(colorsLocal)).textPrimary, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, (i2 & 14) | 3120, 0, 131056);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new SwitchSettingUpdate(str, z, function0, i);
        }
    }

    /**
     * Row showing the label for a stored theme id; its TaggedAction receives the context, title,
     * id state and preferences.
     */
    public static final void ThemeSetting(int i, Composer composer) {
        composer.startRestartGroup(1849196352);
        if (ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            Context context = (Context) composer.consume(LocalContext.context);
            SharedPreferences preferences = PreferenceStore.getPreferences(context);
            preferences.getClass();
            String title = StringResources.getString(2132018239, composer);
            String[] stringArray = ((Resources) composer.consume(LocalContext.resources)).getStringArray(2130903057);
            Object themeState = composer.rememberedValue();
            EmptySentinel empty = EmptyMarker.value;
            if (themeState == empty) {
                // Read from "theme_current_id" only when the slot is first filled, defaulting to 0
                // below API 29 and 2 from API 29 on; the value must index into the label array.
                themeState = StateFactory.create(preferences.getInt("theme_current_id", Build.VERSION.SDK_INT < 29 ? 0 : 2));
                composer.updateRememberedValue(themeState);
            }
            MutableState themeId = (MutableState) themeState;
            String current = stringArray[((Number) themeId.getValue()).intValue()];
            // Uses | rather than || so all three comparisons run; each changed call consumes its
            // own slot, and skipping one would misalign the slots read after it.
            boolean changed = composer.changedInstance(context) | composer.changed(title) | composer.changedInstance(preferences);
            Object clickAction = composer.rememberedValue();
            if (changed || clickAction == empty) {
                TaggedAction taggedAction = new TaggedAction(context, title, themeId, preferences, (byte) 2);
                composer.updateRememberedValue(taggedAction);
                clickAction = taggedAction;
            }
            SettingsItem(title, current, (Function0) clickAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ByteIntBox((byte) 3, i);
        }
    }

    /**
     * Wraps the context's colours with a seed from the system accent on API 31 and above; below
     * that the seed is 0.
     */
    public static final ColorConfig createColorConfig(Context context) {
        ContextColors contextColors = new ContextColors(context, (byte) 1);
        int seed = Build.VERSION.SDK_INT >= 31 ? SystemColors.instance.accentColor(context) : 0;
        SeedColor seedColor = new SeedColor(seed);
        return new ColorConfig(contextColors, seedColor);
    }

    public static final String formatUrl(UrlParts url) {
        url.getClass();
        String encoded = url.encoded;
        return StringsKt.removePrefix(encoded, url.scheme + "://" + url.host);
    }

    /**
     * Copies 8192-char chunks until read returns -1, so an empty reader yields an empty string.
     * The reader is left open, and the caller keeps ownership of it.
     */
    public static final String readFully(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        String text = writer.toString();
        text.getClass();
        return text;
    }
}
