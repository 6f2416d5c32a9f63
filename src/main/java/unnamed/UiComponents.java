/*
 * Renders account screens in Jetpack Compose by calling the Composer directly: a rounded label
 * button, a retry row, an account carousel and its cards, and a promotional banner. Every function
 * follows the same protocol: open a restart group, combine the caller's changedMask with the
 * composer's own change checks into dirty bits, then either build the body or skip to the group
 * end, and finally register a restart lambda from endRestartGroup so the runtime can call it again
 * with the same arguments. ScreenContent turns a listener into remembered callbacks and hands the
 * account list to ItemCarousel, while RetryPanel, ItemCard and PromoBanner all reuse ActionButton.
 * Each rememberedValue/updateRememberedValue pair reads the composer's slots in call order, so the
 * order of these calls within a body must stay the same from one composition to the next.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.SliderState;
import androidx.compose.ui.text.SpanStyle;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Holds only static composable functions and has no instance state.
 */
public abstract class UiComponents {

    // changedMask carries the caller's change bits; each set bit in defaultMask marks a parameter that takes its default.
    public static final void ActionButton(String text, boolean enabled, Function0 onClick, Modifier modifier, int corner, int horizontalPadding, int verticalPadding, FontWeight fontWeight, Integer num, Composer composer, int changedMask, int defaultMask) {
        composer.startRestartGroup(-290338406);
        // Each parameter owns a 3-bit slot that starts at bit 1 and moves up 3 bits per parameter.
        // In a slot, the value 4 (shifted) means the composer saw a new value and 2 means an equal
        // one, so text uses 4/2, enabled 32/16, onClick 256/128, and so on up to num at
        // 67108864/33554432.
        int dirty = (composer.changed(text) ? 4 : 2) | changedMask;
        int enabledDefault = defaultMask & 2;
        // A defaulted parameter gets both low bits of its slot (0x30 for enabled) without any
        // comparison. Otherwise the composer is asked only when the caller left the slot empty, so
        // bits the caller supplies take precedence.
        if (enabledDefault != 0) {
            dirty |= 0x30;
        } else if ((changedMask & 0x30) == 0) {
            dirty |= composer.changed(enabled) ? 32 : 16;
        }
        // onClick is compared by instance, and it is checked whatever the caller's bits say.
        int dirty2 = dirty | (composer.changedInstance(onClick) ? 256 : 128);
        int modifierDefault = defaultMask & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty2 |= 0xc00;
            modifier2 = modifier;
        } else if ((changedMask & 0xc00) == 0) {
            modifier2 = modifier;
            dirty2 |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int cornerDefault = defaultMask & 0x10;
        if (cornerDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changedMask & 0x6000) == 0) {
            dirty2 |= composer.changed(corner) ? 16384 : 8192;
        }
        int horizontalDefault = defaultMask & 0x20;
        if (horizontalDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((0x30000 & changedMask) == 0) {
            dirty2 |= composer.changed(horizontalPadding) ? 131072 : 65536;
        }
        int verticalDefault = defaultMask & 0x40;
        if (verticalDefault != 0) {
            dirty2 |= 0x180000;
        } else if ((changedMask & 0x180000) == 0) {
            dirty2 |= composer.changed(verticalPadding) ? 1048576 : 524288;
        }
        int weightDefault = defaultMask & 0x80;
        if (weightDefault != 0) {
            dirty2 |= 0xc00000;
        } else if ((changedMask & 0xc00000) == 0) {
            dirty2 |= composer.changed(fontWeight) ? 8388608 : 4194304;
        }
        int lineHeightDefault = defaultMask & 0x100;
        if (lineHeightDefault != 0) {
            dirty2 |= 0x6000000;
        } else if ((changedMask & 0x6000000) == 0) {
            dirty2 |= composer.changed(num) ? 67108864 : 33554432;
        }
        FontWeight fontWeight2;
        Integer num2;
        // Masking with 0x2492493 keeps bit 0 and the lower state bit of each of the nine slots.
        // The result equals 0x2492492 (38347922) only when every slot has that bit set and bit 0
        // is clear. That boolean and bit 0 go to shouldExecute, which chooses between building the
        // body and skipToGroupEnd.
        if (ComposerHelper.shouldExecute(composer, dirty2 & 1, (dirty2 & 0x2492493) != 38347922)) {
            // Defaults are resolved only on the executing path. On the skip path the caller's raw
            // values are kept, and the restart lambda receives the same defaultMask, so the
            // defaults are resolved again when it reruns.
            if (enabledDefault != 0) {
                enabled = false;
            }
            // BrandColors.INSTANCE is the empty starting modifier used throughout this class. Here
            // it is both the default outer modifier and the base of the click modifier, which
            // stays empty when onClick is null.
            Modifier clickModifier = BrandColors.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = clickModifier;
            }
            if (cornerDefault != 0) {
                corner = 24;
            }
            if (horizontalDefault != 0) {
                horizontalPadding = 12;
            }
            if (verticalDefault != 0) {
                verticalPadding = 3;
            }
            fontWeight2 = weightDefault != 0 ? FontWeight.EMPHASIZED : fontWeight;
            if (lineHeightDefault != 0) {
                num2 = null;
            } else {
                num2 = num;
            }
            // The chain runs clip with the corner shape, then the theme background, then the click
            // modifier, then the horizontal and vertical padding. Clipping before the background
            // keeps the fill inside the shape. With defaults this gives a corner of 24 and padding
            // of 12 by 3.
            Modifier modifier3 = PaddingModifier.clip(modifier2, DpSpacing.rounded(corner));
            long background;
            // Each branch opens a replace group with its own key, so the composer can tell which
            // color branch produced the slots that follow. An enabled button takes the theme
            // accent and a disabled one the inactive color.
            if (enabled) {
                composer.startReplaceGroup(157680672);
                background = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent;
            } else {
                composer.startReplaceGroup(157681738);
                background = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).inactive;
            }
            composer.endReplaceGroup();
            Modifier modifier4 = PaddingModifiers.background(modifier3, background, ClipShapes.RECTANGLE);
            // The null branch opens an empty group, so both cases emit exactly one replace group
            // before endReplaceGroup.
            if (onClick == null) {
                composer.startReplaceGroup(157683554);
            } else {
                composer.startReplaceGroup(157684305);
                // Bits 7–9 (mask 0x380) hold onClick's slot, and 256 there means a new instance
                // was reported. In that case the Function0Dispatcher wrapper is rebuilt. Otherwise
                // the remembered wrapper is reused, and the clickable modifier gets the same
                // lambda on each recomposition.
                int changedInstance = (dirty2 & 0x380) == 256 ? 1 : 0;
                Object value = composer.rememberedValue();
                if (changedInstance != 0 || value == ComposerConstants.EMPTY) {
                    value = new Function0Dispatcher(onClick, (byte) 3);
                    composer.updateRememberedValue(value);
                }
                clickModifier = ClickableModifiers.clickable(clickModifier, false, null, null, (Function0) value, 15);
            }
            composer.endReplaceGroup();
            Modifier modifier5 = BackgroundModifiers.paddingInt(modifier4.then(clickModifier), horizontalPadding, verticalPadding);
            // Emits one layout node. startReusableNode is followed by createNode on first
            // insertion or useNode on reuse, and then the measure policy, composition locals, key
            // hash and materialized modifier are written. The endNode after the text closes this
            // node, so the text is emitted inside it.
            androidx.compose.ui.layout.MeasurePolicy align = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.buttonLabelAlignment, false);
            int hash = composer.getCompoundKeyHash();
            LocalValueMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier5);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, align, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, locals, ComposeKeys.SET_LOCALS);
            ComposerHelper.set(composer, hash, ComposeKeys.SET_HASH);
            ComposerHelper.updateHash(composer);
            ComposerHelper.set(composer, materialized, ComposeKeys.SET_MODIFIER);
            long textColor;
            // The colors flip with enabled. An enabled button gets the fixed enabledLabel color on
            // the accent background; a disabled one uses the accent as its text color on the
            // inactive background. The enabled branch opens and closes its group at once, so both
            // branches keep the same group shape.
            if (enabled) {
                composer.startReplaceGroup(-1200500903);
                composer.endReplaceGroup();
                textColor = ColorUtils.enabledLabel;
            } else {
                composer.startReplaceGroup(-1200499878);
                textColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent;
                composer.endReplaceGroup();
            }
            long fontSize = SpUnits.sp(14);
            // The label is 14sp with an 18sp line height unless num supplies another value.
            // PromoBanner passes 18 explicitly.
            long lineHeight = SpUnits.sp(num2 != null ? num2.intValue() : 18);
            // Two sets of change bits are forwarded: the label's slot (dirty2 & 0xe) and the
            // font-weight slot (bits 22–24) shifted right by 6 into 0x70000. This lets the text
            // call reuse these comparisons instead of repeating them.
            TextComposables.text(text, null, textColor, fontSize, fontWeight2, null, 0L, Integer.valueOf(3), lineHeight, 2, false, 1, 0, null, null, composer,
                    dirty2 & 0xe | 0xc00 | dirty2 >> 6 & 0x70000, 3120, 119250);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            fontWeight2 = fontWeight;
            num2 = num;
        }
        // endRestartGroup returns null when nothing read in the body needs a restart. Otherwise
        // the lambda captures the resolved arguments plus the original masks, so a later
        // recomposition can call this function again on its own.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FunctionReference2(text, enabled, onClick, modifier2, corner, horizontalPadding, verticalPadding, fontWeight2, num2, changedMask, defaultMask));
        }
    }

    /**
     * Lays out a padded full-width row with a 42-size image, then a weighted column holding a
     * title string and an ActionButton that calls onRetry.
     */
    public static final void RetryPanel(Function0 onRetry, Composer composer, int changedMask) {
        composer.startRestartGroup(-1749841617);
        // The three integer arguments are constants also passed to the painter and string lookups,
        // so their slots compare equal after the first composition. onRetry sits in the fifth slot
        // (16384/8192), and the third slot (bits 7–9) is left unset here.
        int dirty = changedMask | (composer.changed(2131232213) ? 4 : 2) | (composer.changed(2132020124) ? 32 : 16) | (composer.changed(2132018490) ? 2048 : 1024)
                | (composer.changedInstance(onRetry) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the low state bit of five slots, including the unset third slot.
        // That bit can come only from the caller's changedMask, and the result must reach 0x2492
        // (9362) for the body to be skippable.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x2493) != 9362)) {
            BrandColors empty = BrandColors.INSTANCE;
            Modifier modifier = BackgroundModifiers.paddingSides(DimensionHelper.fillMaxWidth(empty, 1.0F), 0.0F, 16.0F, 22.0F, 16.0F, 1);
            androidx.compose.ui.Alignment.Vertical rowAlignment = Alignment.rowAlignment;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = IntrinsicMeasurePolicy.row(ArrangementTop.START, rowAlignment, composer, 48);
            int hash = composer.getCompoundKeyHash();
            LocalValueMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, rowPolicy, setPolicy);
            NodeUpdater setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(composer, locals, setLocals);
            Integer hashValue = hash;
            NodeUpdater setHash = ComposeKeys.SET_HASH;
            ComposerHelper.set(composer, hashValue, setHash);
            ComposerHelper.updateHash(composer);
            NodeUpdater setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, materialized, setModifier);
            // The painter call receives dirty & 0xe, the slot for the same integer compared above.
            ComposeCache.image(ComposeRenderer.painter(2131232213, dirty & 0xe, composer), null, DimensionHelper.size(empty, 42.0F), null, null, 0.0F, null, composer, 440, 120);
            // The returned weight element of 1 becomes the column's modifier, so the column takes
            // the rest of the row after the image.
            LayoutWeightElement wrapContentHeight = StringFormat.spacerThenWeight(empty, 14.0F, composer, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignment.columnAlignment, composer, 0);
            int hash2 = composer.getCompoundKeyHash();
            LocalValueMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, wrapContentHeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setPolicy);
            ComposerHelper.set(composer, locals2, setLocals);
            PreferenceReader.setHash(hash2, composer, setHash, composer);
            ComposerHelper.set(composer, materialized2, setModifier);
            String str = StringResources.string(2132020124, composer);
            Modifier modifier2 = DimensionHelper.fillMaxWidth(empty, 1.0F);
            long titleColor = ((ColorScheme) composer.consume(ThemeDefaults.LOCAL_COLORS)).textPrimary;
            long fontSize = SpUnits.sp(14);
            long lineHeight = SpUnits.sp(20);
            TextComposables.text(str, modifier2, titleColor, fontSize, FontWeight.REGULAR, null, 0L, null, lineHeight, 2, false, 2, 0, null, null, composer, 199728, 3126, 119760);
            composer.startReplaceGroup(-1187751239);
            composer.endReplaceGroup();
            LoadingIndicator.spacer(composer, DimensionHelper.height(empty, 8.0F));
            // defaultMask 506 (binary 111111010) defaults every parameter except text and onClick.
            // The retry button therefore gets the default corner, padding and emphasized weight,
            // and enabled resolves to false. dirty >> 6 & 0x380 moves onRetry's slot (bits 13–15)
            // into ActionButton's onClick slot (bits 7–9).
            ActionButton(StringResources.string(2132018490, composer), false, onRetry, null, 0, 0, 0, null, null, composer, dirty >> 6 & 0x380, 506);
            // The first endNode closes the column and the second the outer row, in reverse order
            // of their startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RestartAction(onRetry, changedMask, (byte) 3));
        }
    }

    /**
     * Turns the listener into five remembered callback adapters and passes them to ItemCarousel,
     * together with the state's account list and adding flag.
     */
    public static final void ScreenContent(AccountsState state, Listener3 listener, Composer composer, int changedMask) {
        // The getClass calls throw a NullPointerException when state or listener is null, before
        // any group is opened.
        state.getClass();
        listener.getClass();
        composer.startRestartGroup(-315791887);
        int dirty = (composer.changed(state) ? 4 : 2) | changedMask | (composer.changed(listener) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            List accounts = state.accounts;
            boolean isAddingAccount = state.addingAccount;
            // A value of 32 in slot 1 (mask 0x70) means the composer saw a new listener, and then
            // all five adapters are rebuilt; otherwise each remembered adapter is reused. The five
            // remember calls read consecutive slots, so adding or reordering one changes which
            // stored value each call reads.
            int listenerBits = dirty & 0x70;
            int changedInstance = listenerBits != 32 ? 0 : 1;
            Object value = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (changedInstance != 0 || value == empty) {
                value = new AddAccountClickHandler(listener);
                composer.updateRememberedValue(value);
            }
            FunctionAdapter onAddAccountClicked = (FunctionAdapter) value;
            int changedInstance2 = listenerBits != 32 ? 0 : 1;
            Object value2 = composer.rememberedValue();
            if (changedInstance2 != 0 || value2 == empty) {
                value2 = new AddAccountStyleHandler(listener);
                composer.updateRememberedValue(value2);
            }
            FunctionAdapter onAddAccountDefaultStyle = (FunctionAdapter) value2;
            int changedInstance3 = listenerBits != 32 ? 0 : 1;
            Object value3 = composer.rememberedValue();
            if (changedInstance3 != 0 || value3 == empty) {
                value3 = new AccountListenerHandler(listener);
                composer.updateRememberedValue(value3);
            }
            FunctionAdapter accountListener = (FunctionAdapter) value3;
            int changedInstance4 = listenerBits != 32 ? 0 : 1;
            Object value4 = composer.rememberedValue();
            if (changedInstance4 != 0 || value4 == empty) {
                value4 = new CardClickHandler(listener);
                composer.updateRememberedValue(value4);
            }
            FunctionAdapter onCardClick = (FunctionAdapter) value4;
            int changedInstance5 = listenerBits != 32 ? 0 : 1;
            Object value5 = composer.rememberedValue();
            if (changedInstance5 != 0 || value5 == empty) {
                value5 = new ConfirmCardClickHandler(listener);
                composer.updateRememberedValue(value5);
            }
            FunctionAdapter onConfirmCardClick = (FunctionAdapter) value5;
            // changedMask 0 leaves every comparison to ItemCarousel. defaultMask 384 (0x100 |
            // 0x80) lets only autoScroll and horizontalPadding take their defaults, so the false
            // and 0.0F passed here become true and 20.
            ItemCarousel(accounts, (Function1) accountListener, (Function2) onCardClick, (Function1) onConfirmCardClick, isAddingAccount, (Function0) onAddAccountClicked,
                    (Function0) onAddAccountDefaultStyle, false, 0.0F, composer, 0, 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PairRestartLambda(state, listener, changedMask, (byte) 2));
        }
    }

    /**
     * Builds carousel pages from the account list, adds an add-account page when requested, and
     * shows them in a pager. The pager's page content is a composable lambda that captures every
     * callback and the shared progress and pager state.
     */
    public static final void ItemCarousel(final List accounts, final Function1 listener, final Function2 onCardClick, final Function1 onConfirmCardClick, boolean isAddingAccount,
            Function0 onAddAccountClicked, Function0 onAddAccountDefaultStyle, boolean autoScroll, float horizontalPadding, Composer composer, int changedMask, int defaultMask) {
        accounts.getClass();
        listener.getClass();
        onCardClick.getClass();
        onConfirmCardClick.getClass();
        composer.startRestartGroup(850902258);
        int dirty = changedMask | (composer.changed(accounts) ? 4 : 2) | (composer.changedInstance(listener) ? 32 : 16) | (composer.changedInstance(onCardClick) ? 256 : 128)
                | (composer.changedInstance(onConfirmCardClick) ? 2048 : 1024);
        // Unlike in ActionButton, the composer always compares isAddingAccount and the two
        // callbacks, even when the caller supplied bits for them. Only autoScroll and
        // horizontalPadding defer to changedMask.
        int addingDefault = defaultMask & 0x10;
        int dirty2;
        if (addingDefault != 0) {
            dirty2 = dirty | 0x6000;
        } else {
            dirty2 = dirty | (composer.changed(isAddingAccount) ? 16384 : 8192);
        }
        int clickDefault = defaultMask & 0x20;
        int dirty3;
        Function0 addClicked;
        if (clickDefault != 0) {
            dirty3 = dirty2 | 0x30000;
            addClicked = onAddAccountClicked;
        } else {
            addClicked = onAddAccountClicked;
            dirty3 = dirty2 | (composer.changedInstance(onAddAccountClicked) ? 131072 : 65536);
        }
        int styleDefault = defaultMask & 0x40;
        int dirty4;
        Function0 addStyle;
        if (styleDefault != 0) {
            dirty4 = dirty3 | 0x180000;
            addStyle = onAddAccountDefaultStyle;
        } else {
            addStyle = onAddAccountDefaultStyle;
            dirty4 = dirty3 | (composer.changedInstance(onAddAccountDefaultStyle) ? 1048576 : 524288);
        }
        int autoScrollDefault = defaultMask & 0x80;
        if (autoScrollDefault != 0) {
            dirty4 |= 0xc00000;
        } else if ((changedMask & 0xc00000) == 0) {
            dirty4 |= composer.changed(autoScroll) ? 8388608 : 4194304;
        }
        int paddingDefault = defaultMask & 0x100;
        if (paddingDefault != 0) {
            dirty4 |= 0x6000000;
        } else if ((changedMask & 0x6000000) == 0) {
            dirty4 |= composer.changed(horizontalPadding) ? 67108864 : 33554432;
        }
        Function0 finalAddClicked;
        Function0 finalAddStyle;
        boolean finalAutoScroll;
        if (ComposerHelper.shouldExecute(composer, dirty4 & 1, (dirty4 & 0x2492493) != 38347922)) {
            if (addingDefault != 0) {
                isAddingAccount = false;
            }
            Object empty = ComposerConstants.EMPTY;
            // Each defaulted callback is remembered once as a DefaultAction, so the same default
            // object is passed on every recomposition.
            if (clickDefault != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new DefaultAction((byte) 9);
                    composer.updateRememberedValue(value);
                }
                addClicked = (Function0) value;
            }
            if (styleDefault != 0) {
                Object value = composer.rememberedValue();
                if (value == empty) {
                    value = new DefaultAction((byte) 10);
                    composer.updateRememberedValue(value);
                }
                addStyle = (Function0) value;
            }
            if (autoScrollDefault != 0) {
                autoScroll = true;
            }
            if (paddingDefault != 0) {
                horizontalPadding = 20.0F;
            }
            // The item list is rebuilt on first composition, or when a new value is reported for
            // either accounts ((dirty4 & 0xe) == 4) or isAddingAccount ((dirty4 & 0xe000) ==
            // 16384). A change in the callbacks alone does not rebuild it.
            int itemsChanged = ((dirty4 & 0xe000) == 16384 ? 1 : 0) | ((dirty4 & 0xe) != 4 ? 0 : 1);
            Object value = composer.rememberedValue();
            if (itemsChanged != 0 || value == empty) {
                // Each account becomes a CarouselItem.Account in input order. The ArrayList is
                // sized by IterableUtils.sizeOrDefault, with 10 passed as the default.
                java.util.List builder = CollectionsKt.createListBuilder();
                ArrayList accountItems = new ArrayList<>(IterableUtils.sizeOrDefault(accounts, 10));
                for (AccountItem account : (List<AccountItem>) accounts) {
                    accountItems.add(new CarouselItem.Account(account));
                }
                builder.addAll(accountItems);
                // The add button always goes last. For example, two accounts with isAddingAccount
                // true give three pages: Account, Account, AddButton.
                if (isAddingAccount) {
                    builder.add(CarouselItem.AddButton.INSTANCE);
                }
                value = CollectionsKt.build(builder);
                composer.updateRememberedValue(value);
            }
            List items = (List) value;
            // With no accounts and no add button, the function ends its restart group and returns
            // without emitting a pager. It first registers a CarouselRestart, so later input
            // changes can still recompose it.
            if (items.isEmpty()) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new CarouselRestart(accounts, listener, onCardClick, onConfirmCardClick, isAddingAccount, addClicked, addStyle, autoScroll,
                            horizontalPadding, changedMask, defaultMask, (byte) 0));
                    return;
                }
                return;
            }
            // The page count provider is keyed by list instance (changedInstance), while the
            // progress state below uses changed, which compares by equality. A rebuilt list with
            // equal contents therefore gets a new provider but keeps its existing progress state.
            boolean pageCountChanged = composer.changedInstance(items);
            Object pageCount = composer.rememberedValue();
            if (pageCountChanged || pageCount == empty) {
                pageCount = new PageCountProvider(items, (byte) 0);
                composer.updateRememberedValue(pageCount);
            }
            // The pager state receives the remembered provider as a Function0 rather than a fixed
            // count.
            SliderState pagerState = PagerHelper.rememberPagerState(0, 6, 2, composer, (Function0) pageCount);
            androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocals.density);
            boolean stateChanged = composer.changed(items);
            Object stateValue = composer.rememberedValue();
            if (stateChanged || stateValue == empty) {
                stateValue = new IntState(0);
                composer.updateRememberedValue(stateValue);
            }
            // progress is an IntState that starts at 0. A new one replaces it whenever items
            // compares unequal, and the page content lambda captures it.
            IntState progress = (IntState) stateValue;
            // The PagerSyncEffect is recreated when items changes instance or pagerState reports a
            // change. It is then handed to launchedEffect with items as the key argument.
            boolean effectChanged = composer.changedInstance(items) | composer.changed(pagerState);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new PagerSyncEffect(items, pagerState, null);
                composer.updateRememberedValue(effect);
            }
            DividerHelper.launchedEffect(composer, items, (Function2) effect);
            Modifier modifier = DimensionHelper.fillMaxWidth(BrandColors.INSTANCE, 1.0F);
            ContentPadding contentPadding = BackgroundModifiers.contentPadding(2, horizontalPadding, 0.0F);
            // The second argument is min(2, items.size() - 1). It is never negative because empty
            // lists returned earlier: one page gives 0, two pages give 1, and three or more give
            // 2.
            TabRowHelper.pager(8.0F, Math.min(2, items.size() - 1), 1769520, 16264, null, Alignment.rowAlignment,
                    ComposableLambdas.lambda(2097949585,
                    new CarouselPageContent(items, finalAddClicked = addClicked, listener, density, pagerState, finalAutoScroll = autoScroll, progress,
                    finalAddStyle = addStyle, onConfirmCardClick, onCardClick), composer), null, pagerState, composer, null, modifier, contentPadding, null, null, false);
        } else {
            // On skip, the caller's raw callbacks and autoScroll are kept for the restart lambda,
            // and the defaults are resolved again when it reruns.
            composer.skipToGroupEnd();
            finalAddClicked = addClicked;
            finalAddStyle = addStyle;
            finalAutoScroll = autoScroll;
        }
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.updateScope(new CarouselRestart(accounts, listener, onCardClick, onConfirmCardClick, isAddingAccount, finalAddClicked, finalAddStyle, finalAutoScroll,
                    horizontalPadding, changedMask, defaultMask, (byte) 1));
        }
    }

    /**
     * Shows one account as a padded row: an avatar, then a weighted column. The column holds the
     * title and then either a subtitle or a row of tag buttons that report clicks through
     * onConfirmCardClick with the account and the tag.
     */
    public static final void ItemCard(AccountItem account, Function2 onConfirmCardClick, Composer composer, int changedMask) {
        composer.startRestartGroup(-1362841528);
        int dirty = changedMask | (composer.changed(account) ? 4 : 2) | (composer.changedInstance(onConfirmCardClick) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            List tagsResults = account.getTags();
            String subInclusion = account.getSubtitle();
            // A blank subtitle counts as absent, so a subtitle of only spaces behaves like no
            // subtitle at all.
            boolean subtitleBlank = StringsKt.isBlank(subInclusion);
            String avatarImageUrl = null;
            if (subtitleBlank) {
                subInclusion = null;
            }
            // The subtitle is shown only when there are no tags to list.
            boolean subTitleMode = tagsResults.isEmpty() && subInclusion != null;
            BrandColors empty = BrandColors.INSTANCE;
            Modifier modifier = BackgroundModifiers.paddingSides(DimensionHelper.fillMaxWidth(empty, 1.0F), 0.0F, 16.0F, 22.0F, 16.0F, 1);
            androidx.compose.ui.Alignment.Vertical rowAlignment = Alignment.rowAlignment;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = IntrinsicMeasurePolicy.row(ArrangementTop.START, rowAlignment, composer, 48);
            int hash = composer.getCompoundKeyHash();
            LocalValueMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, rowPolicy, setPolicy);
            NodeUpdater setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(composer, locals, setLocals);
            Integer hashValue = hash;
            NodeUpdater setHash = ComposeKeys.SET_HASH;
            ComposerHelper.set(composer, hashValue, setHash);
            ComposerHelper.updateHash(composer);
            NodeUpdater setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, materialized, setModifier);
            // Avatar URLs follow the same blank rule. A blank URL leaves avatarImageUrl null, and
            // the local painter is drawn instead.
            String avatar = account.getAvatarUrl();
            if (!StringsKt.isBlank(avatar)) {
                avatarImageUrl = avatar;
            }
            if (avatarImageUrl != null) {
                composer.startReplaceGroup(1337641395);
                // The integer given to the local painter in the other branch is also passed to the
                // remote image, and both branches draw at size 42.
                RemoteImage.image(avatarImageUrl, 2131231619, DimensionHelper.size(empty, 42.0F), ContentScales.avatarScale, composer, 3456, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1337882203);
                ComposeCache.image(ComposeRenderer.painter(2131231619, 0, composer), null, DimensionHelper.size(empty, 42.0F), null, null, 0.0F, null, composer, 440, 120);
                composer.endReplaceGroup();
            }
            LayoutWeightElement wrapContentHeight = StringFormat.spacerThenWeight(empty, 14.0F, composer, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignment.columnAlignment, composer, 0);
            int hash2 = composer.getCompoundKeyHash();
            LocalValueMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, wrapContentHeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setPolicy);
            ComposerHelper.set(composer, locals2, setLocals);
            PreferenceReader.setHash(hash2, composer, setHash, composer);
            ComposerHelper.set(composer, materialized2, setModifier);
            String title = account.getTitle();
            // A null title is shown as an empty string rather than skipping the text.
            String subTitle = title == null ? "" : title;
            Modifier modifier2 = DimensionHelper.fillMaxWidth(empty, 1.0F);
            LocalKey localColors = ThemeDefaults.LOCAL_COLORS;
            long titleColor = ((ColorScheme) composer.consume(localColors)).textPrimary;
            // In subtitle mode the title is 16sp and emphasized above a 14sp subtitle. With tags,
            // or with nothing below it, the title is 14sp regular.
            long fontSize = !subTitleMode ? SpUnits.sp(14) : SpUnits.sp(16);
            long lineHeight = SpUnits.sp(20);
            TextComposables.text(subTitle, modifier2, titleColor, fontSize, !subTitleMode ? FontWeight.REGULAR : FontWeight.EMPHASIZED, null, 0L, null, lineHeight, 2, false, 2, 0,
                    null, null, composer, 48, 3126, 119760);
            if (subTitleMode) {
                // subInclusion cannot be null here, because subTitleMode requires it. The group
                // opened alongside the 4 spacing is balanced by the endReplaceGroup after the
                // subtitle text.
                BuilderAppender.startGroupWithSpacer(4.0F, -2147152376, composer, composer, empty);
                long subtitleColor = ((ColorScheme) composer.consume(localColors)).textSecondary;
                long subtitleSize = SpUnits.sp(14);
                long subtitleLineHeight = SpUnits.sp(20);
                TextComposables.text(subInclusion, null, subtitleColor, subtitleSize, FontWeight.REGULAR, null, 0L, null, subtitleLineHeight, 2, false, 2, 0, null, null, composer,
                        199680, 3126, 119762);
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            } else if (!tagsResults.isEmpty()) {
                // When tags exist, an 8-high spacer separates the title from a row whose children
                // are spaced 8 apart.
                composer.startReplaceGroup(-2146586595);
                LoadingIndicator.spacer(composer, DimensionHelper.height(empty, 8.0F));
                androidx.compose.ui.layout.MeasurePolicy tagRowPolicy = IntrinsicMeasurePolicy.row(new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 10)), Alignment.tagRowAlignment,
                        composer, 54);
                int hash3 = composer.getCompoundKeyHash();
                LocalValueMap locals3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, empty);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, tagRowPolicy, setPolicy);
                ComposerHelper.set(composer, locals3, setLocals);
                PreferenceReader.setHash(hash3, composer, setHash, composer);
                Iterator it = StringFormat.iterateInGroup(composer, materialized3, setModifier, 1733256705, tagsResults);
                while (it.hasNext()) {
                    AccountTag subscriptionTag = (AccountTag) it.next();
                    String tagName = subscriptionTag.getLabel();
                    if (tagName == null) {
                        tagName = "";
                    }
                    // A tag's click action is rebuilt when onConfirmCardClick (slot 1 == 32) or
                    // account (slot 0 == 4) reports a change, or when this tag is a different
                    // instance. Each loop pass reads the next remembered slot, so if the tags are
                    // reordered, the instance check rebuilds the affected actions.
                    boolean tagChanged = (dirty & 0x70) == 32 | (dirty & 0xe) == 4 | composer.changedInstance(subscriptionTag);
                    Object value = composer.rememberedValue();
                    if (tagChanged || value == ComposerConstants.EMPTY) {
                        value = new TagClickAction(onConfirmCardClick, account, subscriptionTag, (byte) 6);
                        composer.updateRememberedValue(value);
                    }
                    // Each tag button gets weight 1, so tags share the row width equally.
                    // defaultMask 498 defaults everything except text, onClick and modifier, which
                    // resolves enabled to false. Tags therefore show the inactive background with
                    // an accent label, yet they stay clickable.
                    ActionButton(tagName, false, (Function0) value, new LayoutWeightElement(1.0F, false), 0, 0, 0, null, null, composer, 0, 498);
                }
                GroupEnds.endAll(composer, false, true, false);
            } else {
                composer.startReplaceGroup(-2145999424);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CardRestart(account, onConfirmCardClick, changedMask, (byte) 16));
        }
    }

    /**
     * Draws a full-width box 244 high containing a 130-high background image, a clickable close
     * icon, and a column. The column holds an image, a title, a description with "60%"
     * highlighted, and a fixed-size ActionButton.
     */
    public static final void PromoBanner(Listener3 listener, Composer composer, int changedMask) {
        listener.getClass();
        composer.startRestartGroup(-239183808);
        int dirty = changedMask | (composer.changed(listener) ? 4 : 2);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 3) != 2)) {
            BrandColors empty = BrandColors.INSTANCE;
            Modifier modifier = DimensionHelper.height(DimensionHelper.wrapHeight(DimensionHelper.fillMaxWidth(empty, 1.0F)), 244.0F);
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.boxAlignment, false);
            int hash = composer.getCompoundKeyHash();
            LocalValueMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, boxMeasurePolicy, setPolicy);
            NodeUpdater setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(composer, locals, setLocals);
            Integer hashValue = hash;
            NodeUpdater setHash = ComposeKeys.SET_HASH;
            ComposerHelper.set(composer, hashValue, setHash);
            ComposerHelper.updateHash(composer);
            NodeUpdater setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, materialized, setModifier);
            PainterResource backgroundPainter = ComposeRenderer.painter(2131231138, 0, composer);
            BoxAlignment bannerAlignment = Alignment.bannerAlignment;
            Modifier modifier2 = DimensionHelper.height(DimensionHelper.fillMaxWidth(empty, 1.0F), 130.0F);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The background image is aligned to bannerAlignment, both through the box scope and
            // as its own alignment argument, and it uses bannerScale.
            ComposeCache.image(backgroundPainter, null, boxScope.align(modifier2, bannerAlignment), bannerAlignment, ContentScales.bannerScale, 0.0F, null, composer, 27704, 96);
            PainterResource closePainter = ComposeRenderer.painter(2131232207, 0, composer);
            long closeTint = ColorUtils.closeIconTint;
            // The close icon is size 12 and aligned with closeAlignment. Its click runs a
            // remembered CloseAction, rebuilt only when the listener slot (dirty & 0xe == 4)
            // reports a change.
            Modifier modifier3 = DimensionHelper.size(BackgroundModifiers.paddingSides(boxScope.align(empty, Alignment.closeAlignment), 0.0F, 16.0F, 16.0F, 0.0F, 9), 12.0F);
            int listenerBits = dirty & 0xe;
            int listenerChanged = listenerBits != 4 ? 0 : 1;
            Object value = composer.rememberedValue();
            Object emptyMarker = ComposerConstants.EMPTY;
            if (listenerChanged != 0 || value == emptyMarker) {
                value = new CloseAction(listener, (byte) 1);
                composer.updateRememberedValue(value);
            }
            ImageComposable.icon(closePainter, null, ClickableModifiers.clickable(modifier3, false, null, null, (Function0) value, 15), closeTint, composer, 3128, 0);
            // The column uses the same bannerAlignment as the background image and also fills the
            // width.
            Modifier modifier5 = BackgroundModifiers.paddingSides(BackgroundModifiers.paddingSymmetric(boxScope.align(empty, bannerAlignment).then(DimensionHelper.fillWidth), 20.0F,
                    0.0F, 2), 0.0F, 0.0F, 0.0F, 20.0F, 7);
            androidx.compose.ui.Alignment.Horizontal columnAlignment = Alignment.bannerColumnAlignment;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(AlignmentHorizontal.bannerArrangement, columnAlignment, composer, 54);
            int hash2 = composer.getCompoundKeyHash();
            LocalValueMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier5);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setPolicy);
            ComposerHelper.set(composer, locals2, setLocals);
            PreferenceReader.setHash(hash2, composer, setHash, composer);
            ComposerHelper.set(composer, materialized2, setModifier);
            ComposeCache.image(ComposeRenderer.painter(2131232219, 0, composer), null, DimensionHelper.size(empty, 70.0F), null, null, 0.0F, null, composer, 440, 120);
            // spacedString takes a spacing value and a string integer and returns the text. The
            // values are 12 for the title, 8 for the description and 16 for the button label.
            String titleText = BuilderAppender.spacedString(12.0F, 2132020144, composer, composer, empty);
            LocalKey localColors = ThemeDefaults.LOCAL_COLORS;
            long titleColor = ((ColorScheme) composer.consume(localColors)).textHeadline;
            long titleSize = SpUnits.sp(16);
            long titleLineHeight = SpUnits.sp(20);
            FontWeight emphasized = FontWeight.EMPHASIZED;
            TextComposables.text(titleText, null, titleColor, titleSize, emphasized, null, 0L, Integer.valueOf(3), titleLineHeight, 0, false, 0, 0, null, null, composer, 199680,
                    6, 129490);
            String descriptionText = BuilderAppender.spacedString(8.0F, 2132020143, composer, composer, empty);
            SpannableBuilder2 builder = new SpannableBuilder2();
            // Only the first case-sensitive match of "60%" is styled, with the fixed color value
            // and emphasized weight; text without a match is appended unchanged. Because the
            // description comes from a string lookup, text lacking the exact "60%" gets no
            // highlight. For "Save 60% now", index 5 gives "Save ", then the styled "60%", then "
            // now" from index 8.
            int highlightIndex = StringsKt.indexOf(descriptionText, "60%", 0, false);
            if (highlightIndex >= 0) {
                builder.append(descriptionText.substring(0, highlightIndex));
                int styleIndex = builder.pushStyle(new SpanStyle(BackgroundModifiers.color(4289360378L), 0L, emphasized, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65530));
                // The finally block always pops with the index returned by pushStyle, so the style
                // stack stays balanced even if append throws.
                try {
                    builder.append("60%");
                    Unit unit = Unit.INSTANCE;
                } finally {
                    builder.pop(styleIndex);
                }
                highlightIndex += 3;
                builder.append(descriptionText.substring(highlightIndex));
            } else {
                builder.append(descriptionText);
            }
            TextInput descriptionAnnotated = builder.toAnnotatedString();
            long descriptionColor = ((ColorScheme) composer.consume(localColors)).textSecondary;
            long descriptionSize = SpUnits.sp(14);
            long descriptionLineHeight = SpUnits.sp(18);
            TextComposables.annotatedText(descriptionAnnotated, null, descriptionColor, descriptionSize, 0L, Integer.valueOf(3), descriptionLineHeight, 0, false, 0, 0, null,
                    null, null, composer, 3072, 6, 260594);
            String str = BuilderAppender.spacedString(16.0F, 2132017657, composer, composer, empty);
            // The button handler is remembered the same way as the close action, keyed on the same
            // listener slot.
            int listenerChanged2 = listenerBits != 4 ? 0 : 1;
            Object value2 = composer.rememberedValue();
            if (listenerChanged2 != 0 || value2 == emptyMarker) {
                value2 = new PromoButtonHandler(listener);
                composer.updateRememberedValue(value2);
            }
            // defaultMask 0 means every argument is used as passed, so this button has zero
            // padding, a 42 corner, regular weight and an 18sp line height. changedMask 115043376
            // (0x6DB6C30) sets both low bits in the slots of enabled, modifier, corner, both
            // paddings, font weight and line height. ActionButton therefore compares only the
            // label and the handler.
            ActionButton(str, true, (Function0) (FunctionAdapter) value2, DimensionHelper.height(DimensionHelper.width(empty, 123.0F), 32.0F), 42, 0, 0, FontWeight.REGULAR, 18,
                    composer, 115043376, 0);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda keeps the listener and the caller's changedMask, so a rerun repeats
        // the same change checks.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BannerRestart(listener, changedMask, (byte) 1));
        }
    }
}
