/*
 * Builds a tabbed wallet screen in Jetpack Compose, plus standalone helpers that compare a decimal
 * amount with a limit and query a SearchIndex. renderWalletTabs resolves a WalletViewModel and
 * assembles two or three tab items. It seeds a pager with a bounded tab index, launches effects
 * keyed on the wallet id and on a shared Boolean state, and calls renderLabeledItem before handing
 * the tabs to Scaffold. Both composables pack one change field per argument into Int masks and
 * call skipToGroupEnd when ComposerHelper.shouldExecute returns false. Each also registers a
 * restart lambda that carries its original arguments.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.R;

public abstract class ComposeHelpers5 {
    public static final int defaultFlags = 0;
    /**
     * Built once at class load with a fixed key and shared by every user; its body is
     * ComposableLambdaFactory variant 3.
     */
    public static final ComposableLambda placeholderContent = new ComposableLambdaImpl(648186562, false, new ComposableLambdaFactory((byte) 3));

    /**
     * Remembers a KeypadOrAnalyticsAction built from all five values and hands it to SideEffect,
     * which runs it after the composition is applied. The action is rebuilt when any argument's
     * field reads changed. SideEffect is called only in passes where composer.changed reports a
     * new i, str or str3.
     */
    public static final void renderLabeledItem(int i, Integer num, String str, String str2, String str3, ComposerImpl composer, int i2) {
        Object rememberedValue;
        composer.startRestartGroup(1947283971);
        // Argument k gets a three-bit field holding 4<<(3k) when changed and 2<<(3k) when not: i
        // gives 4 or 2, num 32 or 16, and so on up to str3 with 16384 or 8192. Bit 0 can come only
        // from i2.
        int i3 = i2 | (composer.changed(i) ? 4 : 2) | (composer.changed(num) ? 32 : 16) | (composer.changed(str) ? 256 : 128)
                | (composer.changed(str2) ? 2048 : 1024) | (composer.changed(str3) ? 16384 : 8192);
        // 9363 keeps bit 0 and the unchanged bit of each field, so the result equals 9362 only
        // when all five are unchanged and bit 0 is clear. If only num changed, its field is 32
        // instead of 16, the masked value is 9346 and the flag is true.
        if (ComposerHelper.shouldExecute(composer, i3 & 1, (i3 & 9363) != 9362)) {
            Integer boxed = i;
            // Each term tests one field for exactly the changed code, 32 for num, 4 for i, and so
            // on.
            boolean z = ((i3 & 112) == 32) | ((i3 & 14) == 4) | ((i3 & 896) == 256) | ((i3 & 7168) == 2048)
                    | ((i3 & 57344) == 16384);
            rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new KeypadOrAnalyticsAction((byte) 1, i, num, str, str2, str3);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The non-short-circuit | makes all three composer.changed calls in every pass.
            if (composer.changed(boxed) | composer.changed(str) | composer.changed(str3)) {
                androidx.compose.runtime.EffectsKt.SideEffect(function0, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a RecomposeLambda that re-invokes this method with the same
        // arguments and the caller's i2.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeLambda(i, num, str, str2, str3, i2));
        }
    }

    /**
     * str is the wallet id. Null selects the main wallet, the signed-in account id and a third
     * More tab, while a non-null id selects the web3 label and two tabs. i is the requested tab
     * index. Most callbacks are only captured by the tab, pager and scaffold lambdas.
     */
    public static final void renderWalletTabs(String str, TextProvider textProvider, TextProvider textProvider2, TextProvider textProvider3, TextProvider textProvider4, boolean z, boolean z2, boolean z3, String str2, Long l, boolean z4, boolean z5, int i, String str3, String str4, List list, List list2, List list3, List list4, long j, Function3 composeFunction3, ComposeFunction4 composeFunction4, Function3 composeFunction32, Function1 function1, Function3 composeFunction33, Function0 function0, Function0 function02, Function1 function12, Function3 composeFunction34, Function0 function03, Function1 function13, Function1 function14, Function1 function15, Function3 composeFunction35, Function1 function16, Function2 function2, Function1 function17, Function2 function22, Function1 function18, Function1 function19, Function1 function110, Function1 function111, Function1 function112, ComposerImpl composer, int i2) {
        Object rememberedValue;
        Object rememberedValue2;
        Object rememberedValue3;
        Object rememberedValue4;
        Object rememberedValue5;
        Object rememberedValue6;
        composer.startRestartGroup(1991920848);
        // Five masks hold at most ten fields each: i3 covers str through l, i12 covers z4 through
        // j, i21 and i30 cover the next twenty callbacks, and i32 covers the last three. Only i3
        // includes the caller's i2.
        int i3 = i2 | (composer.changed(str) ? 4 : 2) | (composer.changedInstance(textProvider) ? 32 : 16)
                | (composer.changedInstance(textProvider2) ? 256 : 128) | (composer.changedInstance(textProvider3) ? 2048 : 1024)
                | (composer.changedInstance(textProvider4) ? 16384 : 8192);
        i3 |= composer.changed(z) ? 131072 : 65536;
        i3 |= composer.changed(z2) ? 1048576 : 524288;
        i3 |= composer.changed(z3) ? 8388608 : 4194304;
        i3 |= composer.changed(str2) ? 67108864 : 33554432;
        i3 |= composer.changed(l) ? 536870912 : 268435456;
        int i12 = (composer.changed(z4) ? 4 : 2) | (composer.changed(z5) ? 32 : 16) | (composer.changed(i) ? 256 : 128)
                | (composer.changed(str3) ? 2048 : 1024) | (composer.changed(str4) ? 16384 : 8192)
                | (composer.changed(list) ? 131072 : 65536) | (composer.changed(list2) ? 1048576 : 524288)
                | (composer.changed(list3) ? 8388608 : 4194304) | (composer.changed(list4) ? 67108864 : 33554432)
                | (composer.changed(j) ? 536870912 : 268435456);
        int i21 = (composer.changedInstance(composeFunction3) ? 4 : 2) | (composer.changedInstance(composeFunction4) ? 32 : 16)
                | (composer.changedInstance(composeFunction32) ? 256 : 128) | (composer.changedInstance(function1) ? 2048 : 1024)
                | (composer.changedInstance(composeFunction33) ? 16384 : 8192) | (composer.changedInstance(function0) ? 131072 : 65536)
                | (composer.changedInstance(function02) ? 1048576 : 524288) | (composer.changedInstance(function12) ? 8388608 : 4194304)
                | (composer.changedInstance(composeFunction34) ? 67108864 : 33554432)
                | (composer.changedInstance(function03) ? 536870912 : 268435456);
        int i30 = (composer.changedInstance(function13) ? 4 : 2) | (composer.changedInstance(function14) ? 32 : 16)
                | (composer.changedInstance(function15) ? 256 : 128) | (composer.changedInstance(composeFunction35) ? 2048 : 1024)
                | (composer.changedInstance(function16) ? 16384 : 8192) | (composer.changedInstance(function2) ? 131072 : 65536)
                | (composer.changedInstance(function17) ? 1048576 : 524288) | (composer.changedInstance(function22) ? 8388608 : 4194304)
                | (composer.changedInstance(function18) ? 67108864 : 33554432)
                | (composer.changedInstance(function19) ? 536870912 : 268435456);
        int i32 = (composer.changedInstance(function110) ? 4 : 2) | (composer.changedInstance(function111) ? 32 : 16)
                | (composer.changedInstance(function112) ? 256 : 128);
        // 306783379 is the ten-field form of the mask used in renderLabeledItem and 147 the
        // three-field form. The flag is therefore true when any of the 43 arguments reports a
        // change or bit 0 of i2 is set.
        if (ComposerHelper.shouldExecute(composer, i3 & 1, (i3 & 306783379) != 306783378 || (i12 & 306783379) != 306783378 || (i21 & 306783379) != 306783378 || (i30 & 306783379) != 306783378 || (i32 & 147) != 146)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            KeyboardController keyboardController = (KeyboardController) composer.consume(CompositionLocals.LocalKeyboardController);
            FocusManager focusManager = (FocusManager) composer.consume(CompositionLocals.LocalFocusManager);
            ViewModelStoreOwner current = LocalViewModelStoreOwner.current(composer);
            // Without an owner, nothing more is composed in this pass.
            if (current == null) {
                Logger2.warn("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory rememberHiltViewModelFactory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(current, composer, 0);
            CreationExtras creationExtrasOf = ViewTreeOwnerHelper.defaultExtras(current);
            WalletViewModel walletViewModel = (WalletViewModel) ViewModelProviderKt.viewModel(Reflection.FACTORY.kotlinClass(WalletViewModel.class), current, rememberHiltViewModelFactory, creationExtrasOf, composer);
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // flowState starts as null and is shared by LoadWalletLambda, the tab bar and the
                // pager lambda; remembered with no key, it keeps its value across recompositions.
                rememberedValue = AppBarHelper.mutableStateOf$default(null);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState flowState = (MutableState) rememberedValue;
            rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue2 = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedValue2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue2;
            // Without a wallet id the signed-in account's id is used.
            String concat = str == null ? Session.getAccountId() : str;
            // With neither a wallet id nor an account id, concat becomes an empty string.
            if (concat == null) {
                concat = "";
            }
            String str5 = str == null ? "main" : "web3";
            // (i3 & 14) == 4 is true when str's field reads changed; the loader is also rebuilt
            // when a different WalletViewModel instance comes back.
            boolean changed = (i3 & 14) == 4 | composer.changedInstance(walletViewModel);
            rememberedValue3 = composer.rememberedValue();
            if (changed || rememberedValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue3 = new LoadWalletLambda(null, flowState, walletViewModel, str);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Keyed on str, so the loading coroutine is cancelled and relaunched only when the
            // wallet id changes, not when the lambda alone is rebuilt.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(str, (Function2) rememberedValue3, composer, 0);
            rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // flowState2 starts false and is read by the first tab's content. Its value keys
                // the last effect, so each change relaunches PagerEffectLambda.
                rememberedValue4 = AppBarHelper.mutableStateOf$default(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState flowState2 = (MutableState) rememberedValue4;
            ArrayList arrayList = new ArrayList();
            String stringResource = StringResources_androidKt.stringResource(R.string.Assets, composer);
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(2121533121, new TabContentLambda(textProvider, textProvider2, z, str2, l, z4, z5, i, str3, list, list2, list3, list4, j, composeFunction3, composeFunction4, function1, function16, function2, composeFunction34, function0, function12, flowState2), composer);
            arrayList.add(new TabItem(rememberComposableLambda, stringResource));
            String stringResource2 = StringResources_androidKt.stringResource(2132018258, composer);
            ComposableLambda rememberComposableLambda5 = ComposableLambdaKt.rememberComposableLambda(1139967032, new SecondTabContentLambda(textProvider3, textProvider4, z, str2, l, z4, z5, i, composeFunction3, composeFunction32, function1, function13, composeFunction33), composer);
            arrayList.add(new TabItem(rememberComposableLambda5, stringResource2));
            DragState dragState = new DragState(0);
            // The third tab exists only for the main wallet.
            if (str == null) {
                composer.startReplaceGroup(2050743352);
                // Set before More is appended, so tabCount is 2 here.
                dragState.tabCount = arrayList.size();
                String stringResource4 = StringResources_androidKt.stringResource(R.string.More, composer);
                ComposableLambda rememberComposableLambda6 = ComposableLambdaKt.rememberComposableLambda(-1745926820, new TabOverflowLambda(function17, function22, function18, function19, function110, function111, function112, function15, dragState), composer);
                arrayList.add(new TabItem(rememberComposableLambda6, stringResource4));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2051383378);
                composer.endReplaceGroup();
            }
            int size = arrayList.size();
            int lastIndex = size - 1;
            // The requested index is bounded by 0 and the last tab index, with the upper bound
            // floored at 0 for an empty list; with three tabs the bounds are 0 and 2.
            int coerceIn = RangeCoercer.coerceIn(i, 0, lastIndex < 0 ? 0 : lastIndex);
            boolean changed2 = composer.changed(size);
            rememberedValue5 = composer.rememberedValue();
            if (changed2 || rememberedValue5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue5 = new PageCountLambda((byte) 1, size);
                composer.updateRememberedValue(rememberedValue5);
            }
            PagerState pagerState = PagerHelper.rememberPagerState(coerceIn, 0, 2, composer, (Function0) rememberedValue5);
            // str2 is advanced when i is 1 and simple otherwise. The flags move i's field from
            // bits 7-9 of i12 down to bits 1-3 and keep str4's field at bits 13-15, which is the
            // callee's str3 field. A changed i contributes 256, which becomes 4.
            renderLabeledItem(i, (Integer) dragState.tabCount, str5, i == 1 ? "advanced" : "simple", str4, composer, (i12 >> 6) & 14 | (57344 & i12));
            Unit unit = Unit.INSTANCE;
            boolean changed3 = ((i30 & 112) == 32) | composer.changed(pagerState);
            rememberedValue6 = composer.rememberedValue();
            if (changed3 || rememberedValue6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue6 = new PagerScrollLambda(function14, pagerState, null);
                composer.updateRememberedValue(rememberedValue6);
            }
            // Keyed on Unit, this effect starts once while the call stays in the composition; a
            // lambda rebuilt on a later pass does not replace the running one.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) rememberedValue6, composer, 0);
            Object value = flowState2.getValue();
            // The callback is rebuilt for a new scope, size or pager state, but the effect
            // restarts only on a new flowState2 value.
            boolean changed4 = composer.changedInstance(coroutineScope) | composer.changed(size) | composer.changed(pagerState);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed4 || rememberedValue8 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue8 = new PagerEffectLambda(flowState2, coroutineScope, size, pagerState, null);
                composer.updateRememberedValue(rememberedValue8);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(value, (Function2) rememberedValue8, composer, 0);
            String stringResource3 = StringResources_androidKt.stringResource(R.string.Wallet, composer);
            ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1282589949, new TabBarLambda(str, flowState, (byte) 3), composer);
            ComposableLambda rememberComposableLambda3 = ComposableLambdaKt.rememberComposableLambda(-1154529105, new TabPagerLambda(concat, context, str, keyboardController, focusManager, pagerState, dragState, composeFunction35, flowState, function15), composer);
            ComposableLambda rememberComposableLambda4 = ComposableLambdaKt.rememberComposableLambda(-320904934, new TabPageContentLambda(pagerState, arrayList, z2, dragState, z3, keyboardController, focusManager, coroutineScope, function0, function02, function14, function12), composer);
            // (i21 >> 18) & 7168 moves function03's field from bits 28-30 down to bits 10-12, the
            // fourth field, which matches its place as the fourth argument.
            Scaffold.ScaffoldContent(stringResource3, rememberComposableLambda2, false, function03, null, rememberComposableLambda3, 0, ScaffoldDefaults.insets, rememberComposableLambda4, composer, ((i21 >> 18) & 7168) | 0x6c301b0, 80);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenderTabbedScreenLambda(str, textProvider, textProvider2, textProvider3, textProvider4, z, z2, z3, str2, l, z4, z5, i, str3, str4, list, list2, list3, list4, j, composeFunction3, composeFunction4, composeFunction32, function1, composeFunction33, function0, function02, function12, composeFunction34, function03, function13, function14, function15, composeFunction35, function16, function2, function17, function22, function18, function19, function110, function111, function112, i2));
        }
    }

    /** Returns the given value, or reports an inconsistent composition when it is null. */
    public static final CompositionResult checkComposition(CompositionResult compositionResult) {
        if (compositionResult == null) {
            compositionResult = null;
        }
        if (compositionResult != null) {
            return compositionResult;
        }
        // Reached only for null input; null is returned after this only if Injector.fail returns
        // normally.
        SystemKt.log("Inconsistent composition");
        Injector.fail();
        return null;
    }

    /**
     * Returns FALSE when the limit is null or empty. It returns null when the amount fails to
     * parse, is not above zero, or when the limit fails to parse. Otherwise it returns whether
     * amount <= limit. For example, ("5", "10") gives TRUE, ("12", "10") gives FALSE and ("0",
     * "10") gives null.
     */
    public static final Boolean isAmountWithinLimit(String str, String str2) {
        // getClass throws NullPointerException for a null amount.
        str.getClass();
        // This check comes before any parsing, so ("abc", "") still gives FALSE.
        if (str2 == null || str2.length() == 0) {
            return Boolean.FALSE;
        }
        BigDecimal bigDecimal = null;
        try {
            bigDecimal = new BigDecimal(str);
        } catch (Exception unused) {
        }
        if (bigDecimal == null || bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
            return null;
        }
        BigDecimal bigDecimal2 = null;
        try {
            bigDecimal2 = new BigDecimal(str2);
        } catch (Exception unused2) {
        }
        // compareTo ignores scale, so "1.0" against a limit of "1" counts as within the limit.
        return bigDecimal2 == null ? null : Boolean.valueOf(bigDecimal.compareTo(bigDecimal2) <= 0);
    }

    /**
     * Both arguments must be non-null; the answer is whatever searchIndex.matches returns.
     */
    public static final boolean hasMatch(SearchIndex searchIndex, SearchQuery searchQuery) {
        searchIndex.getClass();
        searchQuery.getClass();
        return searchIndex.matches(searchQuery);
    }

    /**
     * A new list is made on each call and filled by collectInto.
     */
    public static final ArrayList collectMatches(SearchIndex searchIndex, SearchQuery searchQuery) {
        searchIndex.getClass();
        searchQuery.getClass();
        ArrayList arrayList = new ArrayList();
        searchIndex.collectInto(searchQuery, arrayList);
        return arrayList;
    }
}
