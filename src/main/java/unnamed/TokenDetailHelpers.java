/*
 * Collects unrelated static helpers. ShowTokenDetail is a Compose function that resolves a
 * TokenViewModel, keeps loading and display state in remembered slots, starts three keyed effects
 * and renders a scaffold whose content lambdas read that state. buildDecodeTable turns a binary
 * field and a polynomial over it into a packed bit matrix with one column per field element.
 * frameSizeBytes and tryAttachOnce are small standalone utilities, and the static block builds
 * three shared composable lambdas once at class load.
 */
package unnamed;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import java.lang.reflect.Array;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public abstract class TokenDetailHelpers {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    public static final void ShowTokenDetail(TokenItem tokenItem, Web3TokenItem web3TokenItem, String subtitle, boolean enabled, boolean expanded, Function0 onBack, Function0 onSend, String title, String description, Function0 onDismiss, Function0 onReceive, Function1 onSwap, Function0 onBuy, Function1 onMarketClick, Function1 onChartClick, Function1 onTransactionClick, Function0 onEnabled, Composer composer, int i) {
        onDismiss.getClass();
        onReceive.getClass();
        onSwap.getClass();
        onBuy.getClass();
        onMarketClick.getClass();
        onChartClick.getClass();
        onTransactionClick.getClass();
        onEnabled.getClass();
        // The restart group opened here is closed by endRestartGroup after either the render
        // branch or the skip branch.
        composer.startRestartGroup(-1352589381);
        // change flags of the parameters, used to decide whether the content can be skipped
        int dirty = i | (composer.changedInstance(tokenItem) ? 4 : 2) | (composer.changedInstance(web3TokenItem) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128) | (composer.changedFlag(enabled) ? 2048 : 1024)
                | (composer.changedFlag(expanded) ? 16384 : 8192) | (composer.changedInstance(onBack) ? 131072 : 65536) | (composer.changedInstance(onSend) ? 1048576 : 524288)
                | (composer.changed(title) ? 8388608 : 4194304) | (composer.changed(description) ? 67108864 : 33554432);
        // Each tracked parameter owns a 3-bit slot starting at bit 1 of its flags word: the lower
        // value means the instance is unchanged and the higher value means it changed. For
        // example, tokenItem contributes 2 when unchanged and 4 when changed.
        int dirty1 = (composer.changedInstance(onReceive) ? 4 : 2) | (composer.changedInstance(onSwap) ? 32 : 16) | (composer.changedInstance(onBuy) ? 256 : 128)
                | (composer.changedInstance(onMarketClick) ? 2048 : 1024) | (composer.changedInstance(onEnabled) ? 1048576 : 524288);
        int matched = 1;
        // The masks keep bit 0 and the low bit of each slot. The comparison values are the
        // all-unchanged patterns, so the content runs when any tracked parameter changed or bit 0
        // of the incoming flags is set. Otherwise the composer may skip to the group end.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x2492493) != 38347922 || (dirty1 & 0x80493) != 525458)) {
            Context context = (Context) composer.consume(AlignmentHolder.localContext);
            DismissCallback dismissCallback = (DismissCallback) composer.consume(ModifierKeys.localDismissCallback);
            ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreOwnerProvider.current(composer);
            // Without an owner no view model can be scoped, so the function logs and returns
            // before rendering anything.
            if (viewModelStoreOwner == null) {
                Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // A Hilt factory and the owner's default creation extras are used to obtain the
            // TokenViewModel scoped to that owner.
            ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
            CreationExtras creationExtras = ViewTreeOwnerHelper.defaultExtras(viewModelStoreOwner);
            TokenViewModel viewModel = (TokenViewModel) ViewModelProviderKt.viewModel(ClassReflection.factory.kotlinClass(TokenViewModel.class), viewModelStoreOwner, factory, creationExtras, composer);
            // Each rememberedValue call reads the next positional slot. The Empty sentinel marks
            // the first composition, when a fresh state is stored. These reads must stay in the
            // same order on every recomposition, or states would be handed back to the wrong
            // variables.
            Object rememberedWeb3Detail = composer.rememberedValue();
            SessionHelper sessionHelper = ComposerConstants.Empty;
            if (rememberedWeb3Detail == sessionHelper) {
                rememberedWeb3Detail = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedWeb3Detail);
            }
            MutableState web3DetailState = (MutableState) rememberedWeb3Detail;
            Object rememberedLoaded = composer.rememberedValue();
            if (rememberedLoaded == sessionHelper) {
                rememberedLoaded = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedLoaded);
            }
            MutableState loadedState = (MutableState) rememberedLoaded;
            Object rememberedTokenData = composer.rememberedValue();
            if (rememberedTokenData == sessionHelper) {
                rememberedTokenData = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedTokenData);
            }
            MutableState tokenDataState = (MutableState) rememberedTokenData;
            Object rememberedPending = composer.rememberedValue();
            if (rememberedPending == sessionHelper) {
                rememberedPending = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPending);
            }
            MutableState pendingState = (MutableState) rememberedPending;
            Object rememberedPercentValue = composer.rememberedValue();
            if (rememberedPercentValue == sessionHelper) {
                rememberedPercentValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedPercentValue);
            }
            MutableState percentValueState = (MutableState) rememberedPercentValue;
            // Bits 22 to 24 hold the title's slot, and 8388608 is its changed value. A new title
            // therefore replaces the remembered title state, while an unchanged title (4194304)
            // keeps the existing state and any edits made to it.
            boolean titleChanged = (dirty & 0x1c00000) == 8388608;
            Object rememberedTitle = composer.rememberedValue();
            if (titleChanged || rememberedTitle == sessionHelper) {
                rememberedTitle = StateFactory.mutableStateOf(title);
                composer.updateRememberedValue(rememberedTitle);
            }
            MutableState titleState = (MutableState) rememberedTitle;
            UiEnvironment environment = (UiEnvironment) composer.consume(ModifierKeys.localEnvironment);
            String formattedValue = SheetContent.formatAmount((String) percentValueState.getValue());
            // The suffix is added only when formatAmount returns a value; a null percent value or
            // null formatted result leaves percent null.
            String percent = formattedValue != null ? formattedValue.concat("%") : null;
            String percentText;
            // The two branches use distinct replace-group keys, so switching between them discards
            // the other branch's slots instead of misreading them.
            if (percent == null) {
                composer.startReplaceGroup(394164957);
                composer.endReplaceGroup();
                percentText = null;
            } else {
                composer.startReplaceGroup(394164958);
                percentText = StringResources.formatString(2132018661, new Object[]{percent}, composer);
                composer.endReplaceGroup();
            }
            String assetKey = web3TokenItem != null ? web3TokenItem.getAssetKey() : null;
            // Bits 4 to 6 are web3TokenItem's slot, where 32 means changed.
            int web3Bits = dirty & 0x70;
            // The loader is rebuilt when the web3 item or view model instance differs. It is then
            // passed to Effects.launched keyed by assetKey, a null key being used when there is no
            // web3 item.
            boolean invalidLoader = (web3Bits == 32 || composer.changedInstance(web3TokenItem)) | composer.changedInstance(viewModel);
            Object rememberedLoader = composer.rememberedValue();
            if (invalidLoader || rememberedLoader == sessionHelper) {
                rememberedLoader = new Web3TokenLoader(web3TokenItem, viewModel, web3DetailState, null);
                composer.updateRememberedValue(rememberedLoader);
            }
            Effects.launched(composer, assetKey, (Function2) rememberedLoader);
            // This loader depends on both items and the view model, so a change to any of them, or
            // the first composition, builds a new one.
            boolean invalidStateLoader = ((dirty & 0xe) == 4 || composer.changedInstance(tokenItem)) | (web3Bits == 32 || composer.changedInstance(web3TokenItem)) | composer.changedInstance(viewModel);
            Object rememberedStateLoader = composer.rememberedValue();
            if (invalidStateLoader || rememberedStateLoader == sessionHelper) {
                rememberedStateLoader = new TokenStateLoader(tokenItem, web3TokenItem, viewModel, loadedState, tokenDataState, pendingState, percentValueState, null);
                composer.updateRememberedValue(rememberedStateLoader);
            }
            Effects.launched(tokenItem, web3TokenItem, (Function2) rememberedStateLoader, composer);
            Boolean enabledKey = Boolean.valueOf(enabled);
            // The flag is 1 when enabled's slot (bits 10 to 12) reads 2048 or onEnabled's slot in
            // dirty1 (bits 19 to 21) reads 1048576, since matched is 1.
            int enabledChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty1 & 0x380000) != 1048576 ? 0 : matched);
            Object rememberedEnabledEffect = composer.rememberedValue();
            if (enabledChanged != 0 || rememberedEnabledEffect == sessionHelper) {
                rememberedEnabledEffect = new RunIfEnabledSuspend(enabled, onEnabled, null);
                composer.updateRememberedValue(rememberedEnabledEffect);
            }
            Effects.launched(composer, enabledKey, (Function2) rememberedEnabledEffect);
            // In the flags argument, shifting dirty right by 6 moves onBack's slot from bits 16 to
            // 18 into bits 10 to 12, the slot of render's fourth parameter. For example, a changed
            // onBack (131072) arrives as 2048.
            Scaffold.render(StringResources.string(2132018089, composer), ComposableLambdas.rememberLambda(2067828718, new TitleContent(subtitle, web3TokenItem, web3DetailState, (byte) 15), composer), false, onBack,
                    null, ComposableLambdas.rememberLambda(1238623642, new ActionsContent(context, (byte) 10), composer), 0, null,
                    ComposableLambdas.rememberLambda(-1024569339,
                    new PerpsTradeContent(tokenItem, web3TokenItem, description, expanded, onMarketClick, titleState, environment, onSend, dismissCallback, onEnabled, onBuy, percentText,
                    onReceive, onSwap, pendingState, loadedState, tokenDataState), composer), composer, dirty >> 6 & 0x1c00 | 0x60301b0, 208);
        } else {
            // Nothing changed, so the previously emitted content is reused.
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // On recomposition the block re-invokes this function with the same arguments and the
            // original incoming flags.
            recomposeScope.block = new TokenBalanceInvoker(tokenItem, web3TokenItem, subtitle, enabled, expanded, onBack, onSend, title, description, onDismiss, onReceive, onSwap,
                    onBuy, onMarketClick, onChartClick, onTransactionClick, onEnabled, i);
        }
    }

    /**
     * Each column j stands for field element j, so the matrix has 2^m columns and m bit rows per
     * polynomial-derived row.
     */
    public static BitMatrix buildDecodeTable(BinaryField field, PolynomialGF2m polynomial) {
        int m = field.degree;
        int fieldPolynomial = field.polynomial;
        int n = 1 << m;
        int[] coefficients = polynomial.coefficients;
        // t, the number of polynomial-derived rows, is one less than the coefficient count; for
        // example 3 coefficients give 2 rows.
        int t = coefficients.length - 1;
        if (coefficients[t] == 0) {
            t = -1;
        }
        Class cls = Integer.TYPE;
        int[][] checkRows = (int[][]) Array.newInstance((Class<?>) cls, t, n);
        int[][] powers = (int[][]) Array.newInstance((Class<?>) cls, t, n);
        // first row: inverse of the polynomial evaluated at every field element
        for (int j = 0; j < n; j++) {
            int[] firstRow = powers[0];
            int[] polyCoefficients = polynomial.coefficients;
            int degree = polynomial.degree;
            // Evaluates the polynomial at j Horner-style, starting from the leading coefficient
            // and folding in each lower coefficient with reduce and XOR.
            int value = polyCoefficients[degree];
            for (int k = degree - 1; k >= 0; k--) {
                value = BitPolynomialUtils.reduce(value, j, polynomial.field.polynomial) ^ polynomial.coefficients[k];
            }
            firstRow[j] = field.inverse(value);
        }
        // Row r is built from row r-1 and the column's own element j, so each row depends on the
        // one before it.
        for (int row = 1; row < t; row++) {
            for (int j = 0; j < n; j++) {
                powers[row][j] = BitPolynomialUtils.reduce(powers[row - 1][j], j, fieldPolynomial);
            }
        }
        for (int row = 0; row < t; row++) {
            for (int j = 0; j < n; j++) {
                // Row r accumulates, by XOR, every row k up to r combined with coefficient
                // d(t+k-r). For example, row 1 uses d(t-1) with row 0 and d(t) with row 1.
                for (int k = 0; k <= row; k++) {
                    checkRows[row][j] = BitPolynomialUtils.reduce(powers[k][j], polynomial.d((t + k) - row), fieldPolynomial) ^ checkRows[row][j];
                }
            }
        }
        // Adding 31 makes the shift by 5 round up to whole ints. For example, n = 8 needs 1 word
        // and n = 33 needs 2.
        int paddedColumns = n + 31;
        // expand every field element into m bit rows, packed 32 columns per int
        int[][] bits = (int[][]) Array.newInstance((Class<?>) cls, m * t, paddedColumns >>> 5);
        for (int j = 0; j < n; j++) {
            int word = j >>> 5;
            int bit = 1 << (j & 31);
            for (int row = 0; row < t; row++) {
                int element = checkRows[row][j];
                for (int k = 0; k < m; k++) {
                    if (((element >>> k) & 1) != 0) {
                        // Bit k of an element lands on bit row (row+1)*m-k-1, so the most
                        // significant bit comes first in each block of m rows. For example, with m
                        // = 4 and row 0, bit 0 goes to row 3 and bit 3 to row 0.
                        bits[(((row + 1) * m) - k) - 1][word] = bit ^ bits[(((row + 1) * m) - k) - 1][word];
                    }
                }
            }
        }
        BitMatrix bitMatrix = new BitMatrix();
        if (bits[0].length != paddedColumns >> 5) {
            Errors2.argumentError("Int array does not match given number of columns.");
            return null;
        }
        bitMatrix.numCols = n;
        bitMatrix.numRows = bits.length;
        bitMatrix.wordsPerRow = bits[0].length;
        int usedBits = n & 31;
        // The mask clears padding bits past column n in each row's last word. For example, n = 8
        // gives 0xFF, and a multiple of 32 keeps the whole word (-1).
        int lastWordMask = usedBits == 0 ? -1 : (1 << usedBits) - 1;
        for (int row = 0; row < bitMatrix.numRows; row++) {
            int[] rowBits = bits[row];
            int last = bitMatrix.wordsPerRow - 1;
            rowBits[last] = rowBits[last] & lastWordMask;
        }
        bitMatrix.bits = bits;
        return bitMatrix;
    }

    public static final long frameSizeBytes(FrameFormat frameFormat) {
        // The count is widened to long before multiplying, so a large count times unit size does
        // not wrap as an int product would.
        long whole = (long) frameFormat.getCount() * frameFormat.getUnitSize();
        // The fractional part times the unit size goes through roundUp before being added. For
        // example, count 3, unit size 4 and fraction 0.25 give a whole of 12 plus the rounded
        // value of 1.0.
        return MathUtils.roundUp(frameFormat.getFraction() * frameFormat.getUnitSize()) + whole;
    }

    public static boolean tryAttachOnce(AtomicReference atomicReference, Disposable disposable, Class cls) {
        if (disposable != null) {
            do {
                // The new disposable is installed only if the slot is empty; the loop retries as
                // long as the slot still reads null.
                if (atomicReference.compareAndSet(null, disposable)) {
                    return true;
                }
            } while (atomicReference.get() == null);
            // The slot already holds another value, so the new disposable is disposed instead of
            // attached.
            disposable.dispose();
            // The multiple-subscription error goes to RxJavaPlugins.onError only when the slot
            // does not hold the DISPOSED marker. Either way the call returns false.
            if (atomicReference.get() != DisposalState.DISPOSED) {
                String name = cls.getName();
                io.reactivex.plugins.RxJavaPlugins.onError(new ParseException2(StringHelpers.concat("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
            }
            return false;
        }
        // A null disposable is reported through nullError and never stored.
        Errors2.nullError("next is null");
        return false;
    }

    static {
        // Each lambda is built once with a fixed key and shared by every caller through the static
        // fields.
        PrivacySettingsContent privacySettingsContent = new PrivacySettingsContent((byte) 7);
        firstLambda = new ComposableLambdaImpl(743564010, false, privacySettingsContent);
        SecondContent secondContent = new SecondContent((byte) 19);
        secondLambda = new ComposableLambdaImpl(1759662059, false, secondContent);
        PrivacySettingsContent privacySettingsContent2 = new PrivacySettingsContent((byte) 8);
        thirdLambda = new ComposableLambdaImpl(1366251157, false, privacySettingsContent2);
    }
}
