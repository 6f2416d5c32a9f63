/*
 * Static helpers gathered on one abstract class: Compose screens for a token amount sheet, camera
 * quirk and rotation helpers, QR bitmap creation, amount parsing and wallet home card ordering.
 * showTokenInfo resolves token fields, keeps a view model, a coroutine scope and two shared
 * states, then hosts a navigation graph built from them. amountInputContent draws the amount entry
 * screen and delegates digit input to numberKeypad. receiveQrContent draws a receive screen whose
 * QR image comes from createQrBitmap. Each composable computes per-argument change bits, skips its
 * body when nothing changed, pairs every start call with an end call, and finally registers a
 * restart object holding its arguments so the runtime can call it again. loadQuirkSettings chains
 * loadQuirkClassNames and resolveQuirkClasses, and toAmountValue uses stripPercent.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.wallet.home.WalletHomeCardType;
import one.mixin.android.vo.safe.TokenItem;

/**
 * Every member shown is static and none touches instance fields, so each helper stands alone and
 * is called without an instance.
 */
public abstract class SheetContent implements Consumer3 {
    /**
     * Sheet root that picks token details from either token object and hands them, with the
     * caller's texts, callbacks and amount limits, to a nav graph starting at the "input" route.
     * The graph is kept across compositions and rebuilt only when a captured input changes.
     */
    public static final void showTokenInfo(String amount, String primaryText, String secondaryText,
            String convertedAmount, Function1 onKeyClick, Function0 onDeleteLongClick, Function0 onSwitchClick,
            Function1 onCopy, Function1 onShare, PaymentRequestCallback callback, Function0 onDismiss,
            Modifier modifier, TokenItem token, Web3TokenItem web3Token, String symbol, BigDecimal minAmount,
            BigDecimal maxAmount, NavigationController navController, Composer composer, int changed) {
        // Opened here and closed at endRestartGroup below; everything composed in between belongs
        // to this restartable group.
        composer.startRestartGroup(-1605554158);
        // Each argument gets a three-bit slot above bit 0, which holds the caller's bits. Within a
        // slot the lower bit (2, 16, 128, ...) means the argument is unchanged since the last
        // composition and the next bit (4, 32, 256, ...) means it changed. For example amount sits
        // in bits 1 to 3, so a changed amount adds 4 and an unchanged one adds 2.
        int dirtyA = changed | (composer.changed(amount) ? 4 : 2) | (composer.changed(primaryText) ? 32 : 16)
                | (composer.changed(secondaryText) ? 256 : 128) | (composer.changed(convertedAmount) ? 2048 : 1024)
                | (composer.changedInstance(onKeyClick) ? 16384 : 8192);
        int dirtyB = dirtyA | (composer.changedInstance(onDeleteLongClick) ? 131072 : 65536);
        int dirty = dirtyB | (composer.changedInstance(onSwitchClick) ? 1048576 : 524288)
                | (composer.changedInstance(onCopy) ? 8388608 : 4194304)
                | (composer.changedInstance(onShare) ? 67108864 : 33554432)
                | (composer.changedInstance(callback) ? 536870912 : 268435456);
        // Second flag word for the arguments past the tenth. The constants 0x1200 and 0x400000
        // fill slots without asking the composer, so modifier and navController are never compared
        // here.
        int dirty1 = 0x1200 | (composer.changedInstance(onDismiss) ? 4 : 2)
                | (composer.changedInstance(token) ? 256 : 128) | (composer.changedInstance(web3Token) ? 2048 : 1024)
                | (composer.changed(symbol) ? 16384 : 8192) | (composer.changed(minAmount) ? 131072 : 65536)
                | (composer.changed(maxAmount) ? 1048576 : 524288) | 0x400000;
        boolean alwaysTrue = true;
        NavigationController currentNavController;
        // 0x12492493 keeps bit 0 plus the low bit of every slot, and 306783378 equals 0x12492492,
        // the value when every slot reads unchanged and bit 0 is clear; 0x492483 and 4793474
        // (0x492482) do the same for the second word. Any mismatch in either word runs the body,
        // otherwise the else branch skips to the group end.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492483) != 4793474)) {
            composer.startDefaults();
            int dirty1Defaults;
            Modifier defaultModifier;
            NavigationController rememberedNavController;
            // When the caller set bit 0 and defaults are still valid, the passed modifier and
            // navController are kept as they are. Otherwise a nav controller is remembered and the
            // modifier falls back to the empty one.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear bits 22 to 24, the bits that the 0x400000 constant set,
                // before dirty1Defaults feeds the invalidation check further down.
                dirty1Defaults = dirty1 & 0xfe3fffff;
                defaultModifier = modifier;
                rememberedNavController = navController;
            } else {
                // rememberController is called with no extra navigators, so the controller it
                // remembers is used both as the host's controller and as the graph's captured
                // controller.
                rememberedNavController = NavControllers.rememberController(new NavigatorType[0], composer);
                dirty1Defaults = dirty1 & 0xfe3fffff;
                defaultModifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            // Fallback used only for chainName when neither token object supplies one.
            String emptyText = "";
            String assetId;
            // Each detail is read from TokenItem first and then from Web3TokenItem. For example,
            // with token null and a web3Token whose asset id is "x", assetId becomes "x"; with
            // both null it becomes "". assetId, name and chainName fall back to an empty string,
            // while chainId, tokenSymbol, iconUrl and chainIconUrl fall back to null.
            if (token == null || (assetId = token.getAssetId()) == null) {
                if (web3Token != null) {
                    assetId = web3Token.getAssetId();
                } else {
                    assetId = "";
                }
            }
            String chainId;
            // Every branch also copies defaultModifier into modifier, so after this block modifier
            // holds the resolved value that the restart object below receives.
            if (token == null || (chainId = token.getChainId()) == null) {
                if (web3Token == null) {
                    modifier = defaultModifier;
                    chainId = null;
                } else {
                    chainId = web3Token.getChainId();
                    modifier = defaultModifier;
                }
            } else {
                modifier = defaultModifier;
            }
            String tokenSymbol;
            if (token == null || (tokenSymbol = token.getSymbol()) == null) {
                if (web3Token != null) {
                    tokenSymbol = web3Token.getSymbol();
                } else {
                    tokenSymbol = null;
                }
            }
            String iconUrl;
            if (token == null || (iconUrl = token.getIconUrl()) == null) {
                if (web3Token != null) {
                    iconUrl = web3Token.getIconUrl();
                } else {
                    iconUrl = null;
                }
            }
            String name;
            if (token == null || (name = token.getName()) == null) {
                if (web3Token != null) {
                    name = web3Token.getName();
                } else {
                    name = "";
                }
            }
            String chainIconUrl;
            if (token == null || (chainIconUrl = token.getChainIconUrl()) == null) {
                if (web3Token != null) {
                    chainIconUrl = web3Token.getChainIconUrl();
                } else {
                    chainIconUrl = null;
                }
            }
            String chainName;
            if (token == null || (chainName = token.getChainName()) == null) {
                chainName = web3Token != null ? web3Token.getChainName() : emptyText;
            }
            int precisionValue;
            Integer precision;
            // A non-null token wins even when web3Token is also present. The value is boxed so
            // that having no token at all gives null, which composer.changed then compares like
            // any other value.
            if (token != null) {
                precisionValue = token.getPrecision();
                precision = precisionValue;
            } else if (web3Token == null) {
                precision = null;
            } else {
                precisionValue = web3Token.getPrecision();
                precision = precisionValue;
            }
            // The view model needs a store owner from the composition. Without one, illegalState
            // is called with a message and the method returns.
            ViewModelOwner owner = LocalOwners.currentViewModelStoreOwner(composer);
            if (owner == null) {
                Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // InputViewModel is obtained for that owner through a Hilt factory remembered across
            // compositions, together with the owner's default creation extras.
            ModelFactory factory = HiltFactories.rememberFactory(OwnerDefaults.defaultFactory(owner), composer);
            ModelExtras extras = OwnerDefaults.defaultExtras(owner);
            InputViewModel viewModel = (InputViewModel) ViewModels.obtain(
                    KotlinClasses.FACTORY.classOf(InputViewModel.class), owner, factory, extras, composer);
            // Remembered values are read by position: each rememberedValue call reads the next
            // slot. The scope, pending, loading and graph reads must therefore stay in this order,
            // and adding or moving one would shift which stored object each call gets back.
            Object rememberedScope = composer.rememberedValue();
            EmptySentinel emptyMarker = ComposerDefaults.EMPTY;
            if (rememberedScope == emptyMarker) {
                // The scope is created once, on the empty-sentinel path, and tied to this
                // composition, so coroutines the graph launches with it belong to this sheet.
                rememberedScope = EffectScopes.createCompositionScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == emptyMarker) {
                // pendingState starts as null and loadingState as false. Both are created once and
                // passed into the graph, so every destination in it shares the same two states.
                pendingValue = StateFactories.mutableStateOf(null);
                composer.updateRememberedValue(pendingValue);
            }
            androidx.compose.runtime.MutableState pendingState = (androidx.compose.runtime.MutableState) pendingValue;
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == emptyMarker) {
                loadingValue = StateFactories.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            androidx.compose.runtime.MutableState loadingState = (androidx.compose.runtime.MutableState) loadingValue;
            // Set when any captured input changed: slot tests such as (dirty & 0xe) == 4 catch
            // changed arguments, and composer.changed covers the derived values. For example, if
            // only secondaryText changed, (dirty & 0x380) == 256 is true and a new InputNavGraph
            // replaces the stored one. The last term adds symbol's slot in the second word.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | (dirty & 0x380) == 256
                    | (dirty & 0x1c00) == 2048 | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072
                    | (dirty & 0x380000) == 1048576 | composer.changed(chainName) | composer.changedInstance(scope)
                    | composer.changedInstance(viewModel) | composer.changed(name)
                    | composer.changedInstance(rememberedNavController) | (dirty1Defaults & 0xe) == 4
                    | composer.changed(assetId) | (dirty1Defaults & 0x70000) == 131072
                    | (dirty1Defaults & 0x380000) == 1048576 | (dirty & 0x1c00000) == 8388608
                    | (dirty & 0xe000000) == 67108864 | (dirty & 0x70000000) == 536870912 | composer.changed(chainId)
                    | composer.changed(tokenSymbol) | composer.changed(iconUrl) | composer.changed(chainIconUrl)
                    | composer.changed(precision) | ((dirty1Defaults & 0xe000) != 16384 ? false : alwaysTrue);
            Object graph = composer.rememberedValue();
            // Reuses the stored graph only when nothing changed and a graph has already been
            // stored; the first composition always builds one.
            if (!invalid && graph != emptyMarker) {
                currentNavController = rememberedNavController;
            } else {
                // The builder captures every value its destinations need, including the shared
                // states, and the assignment inside the argument list also records which
                // controller the host below uses.
                InputNavGraph graphBuilder = new InputNavGraph(amount, primaryText, secondaryText, convertedAmount,
                        onKeyClick, onDeleteLongClick, onSwitchClick, currentNavController = rememberedNavController,
                        chainName, scope, viewModel, name, onDismiss, assetId, minAmount, maxAmount, loadingState,
                        pendingState, onCopy, onShare, callback, chainId, tokenSymbol, iconUrl, chainIconUrl,
                        precision, symbol);
                composer.updateRememberedValue(graphBuilder);
                graph = graphBuilder;
            }
            // The host starts at the "input" route and receives the remembered graph builder as
            // its Function1.
            NavHosts.navHost(currentNavController, "input", null, null, null, null, null, null, null, null,
                    (Function1) graph, composer, 48, 4092);
        } else {
            // Skipped composition: nothing is emitted, and the passed navController goes into the
            // restart object unchanged.
            composer.skipToGroupEnd();
            currentNavController = navController;
        }
        Modifier finalModifier = modifier;
        // endRestartGroup returns a scope only when this group may need to recompose. The block
        // stored on it calls this function again with the same arguments and the original changed
        // bits.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TokenInfoRestart(amount, primaryText, secondaryText, convertedAmount, onKeyClick,
                    onDeleteLongClick, onSwitchClick, onCopy, onShare, callback, onDismiss, finalModifier, token,
                    web3Token, symbol, minAmount, maxAmount, currentNavController, changed);
        }
    }

    /**
     * Receive screen: a top bar, a header whose texts depend on which of paymentLink and
     * destination are set, a QR code with the token icon and chain badge, optional address,
     * network and amount details, and two action buttons. When paymentLink is null, the QR content
     * is rebuilt from the asset fields, destination and amount.
     */
    public static final void receiveQrContent(String amountText, Function0 onBackClick, Function0 onMoreClick,
            Function1 onCopy, Function1 onShare, PaymentRequestCallback callback, Modifier modifier, String symbol,
            String iconUrl, String chainIconUrl, String networkName, String assetId, String chainId, String assetKey,
            Integer precision, String destination, String paymentLink, Composer composer, int changed) {
        // Starts as the payment link and is replaced below when the link is null, so buttons in
        // the no-link branches copy or share the rebuilt content.
        String qrContent = paymentLink;
        androidx.compose.ui.Alignment.Vertical buttonRowAlignment = UiKit.buttonRowAlignment;
        // The same placeholder resource serves both the token icon and the chain badge.
        Integer placeholderIcon = 2131231619;
        composer.startRestartGroup(-1662286641);
        // Same three-bit slot layout as in showTokenInfo. The constant 0x180000 fills the seventh
        // slot, the modifier's, so the modifier is never compared.
        int dirtyA = changed | (composer.changed(amountText) ? 4 : 2) | (composer.changedInstance(onBackClick) ? 32 : 16)
                | (composer.changedInstance(onMoreClick) ? 256 : 128) | (composer.changedInstance(onCopy) ? 2048 : 1024);
        int dirtyB = dirtyA | (composer.changedInstance(onShare) ? 16384 : 8192);
        int dirty = dirtyB | (composer.changedInstance(callback) ? 131072 : 65536) | 0x180000
                | (composer.changed(symbol) ? 8388608 : 4194304) | (composer.changed(iconUrl) ? 67108864 : 33554432)
                | (composer.changed(chainIconUrl) ? 536870912 : 268435456);
        // The second word holds no caller bits: each of the seven trailing arguments is compared
        // directly.
        int dirty1 = (composer.changed(networkName) ? 4 : 2) | (composer.changed(assetId) ? 32 : 16)
                | (composer.changed(chainId) ? 256 : 128) | (composer.changed(assetKey) ? 2048 : 1024)
                | (composer.changed(precision) ? 16384 : 8192) | (composer.changed(destination) ? 131072 : 65536)
                | (composer.changed(paymentLink) ? 1048576 : 524288);
        Modifier resultModifier;
        // 599186 is 0x92492, the all-unchanged value of the seven slots under mask 0x92493; the
        // first word uses the same test as in showTokenInfo.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x92493) != 599186)) {
            // Only the first space-separated token of amountText goes into the link. For example
            // "0.5 BTC" passes "0.5". If build returns null, qrContent becomes destination, or ""
            // when destination is also null.
            if (paymentLink == null) {
                String link = PaymentLinks.build(assetId, assetKey, chainId, precision, destination,
                        (String) CollectionsKt.first(StringsKt.split(amountText, new String[]{" "}, false, 0)));
                qrContent = link == null ? destination == null ? "" : destination : link;
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Root column fills the available space and paints the theme background behind all
            // content.
            Modifier rootModifier = BackgroundModifiers.background(SizeModifiers.fillMaxSize(base), UiDefaults.colors(composer).background);
            androidx.compose.ui.Alignment.Horizontal columnAlignment = Alignments.start;
            androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.TOP;
            androidx.compose.ui.layout.MeasurePolicy rootPolicy = ColumnPolicies.columnMeasurePolicy(top, columnAlignment, composer, 0);
            int rootHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            // Each layout node follows the same steps: start a reusable node, create it while
            // inserting or reuse the existing one, then set measure policy, locals, key hash and
            // modifier. Every start needs a matching endNode; this root is closed by the last
            // endNode of the method.
            composer.startReusableNode();
            boolean inserting = composer.isInserting();
            NodeConstructor constructor = UiNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            NodeUpdates.set(composer, rootPolicy, setPolicy);
            NodeSetter setLocals = ComposeKeys.SET_LOCALS;
            NodeUpdates.set(composer, rootLocals, setLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            NodeUpdates.set(composer, rootHashValue, setKeyHash);
            // Runs right after the key hash is set so the node's stored hash matches the current
            // composite key.
            NodeUpdates.updateKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            NodeUpdates.set(composer, rootMaterialized, setModifier);
            androidx.compose.ui.Alignment.Vertical barAlignment = UiKit.barRowAlignment;
            // Top bar row: back button, a weighted spacer, then the more button.
            Modifier barModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base), 4.0F, 8.0F);
            androidx.compose.foundation.layout.Arrangement.Horizontal start = ArrangementTop.START;
            androidx.compose.ui.layout.MeasurePolicy barPolicy = RowLayoutProvider.rowMeasurePolicy(start, barAlignment, composer, 48);
            int barHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalMap barLocals = composer.getCurrentCompositionLocalMap();
            Modifier barMaterialized = ModifierMaterializer.materialize(composer, barModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, barPolicy, setPolicy);
            NodeUpdates.set(composer, barLocals, setLocals);
            NodeHashes.apply(barHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, barMaterialized, setModifier);
            // dirty >> 3 & 0xe moves onBackClick's slot from bits 4 to 6 down to bits 1 to 3, the
            // slot iconButton reads for its first argument.
            IconButtons.iconButton(onBackClick, null, false, IconContents.BACK_ICON, composer,
                    dirty >> 3 & 0xe | 0x6000, 14);
            RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
            // The weighted spacer takes all free width, which pushes the more button to the far
            // end of the row.
            LoadingIndicator.spacer(composer, RowWeights.weighted(rowScope, base));
            IconButtons.iconButton(onMoreClick, null, false, IconContents.MORE_ICON, composer,
                    dirty >> 6 & 0xe | 0x6000, 14);
            composer.endNode();
            // Centered content column holding the header, QR area and details; it stays open until
            // the endNode after the details block.
            Modifier contentModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base), 28.0F, 0.0F, 2);
            androidx.compose.ui.layout.MeasurePolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(top, Alignments.centerHorizontally, composer, 48);
            int contentHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, contentPolicy, setPolicy);
            NodeUpdates.set(composer, contentLocals, setLocals);
            NodeHashes.apply(contentHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, contentMaterialized, setModifier);
            LoadingIndicator.spacer(composer, SizeModifiers.height(base, 54.0F));
            // Three headers: with a payment link, a symbol title and the amount; with neither link
            // nor destination, the signed-in account's name and identity number; with only a
            // destination, two symbol-based texts.
            if (paymentLink != null) {
                composer.startReplaceGroup(-1735080879);
                String title = StringResources.format(2132017461, new Object[]{symbol}, composer);
                long titleSize = SpUnits.sp(18);
                FontWeights bold = FontWeights.BOLD;
                TextComposables.text(title, null, UiDefaults.colors(composer).textPrimary, titleSize, bold, null, 0L,
                        TextAlignment.of(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
                LoadingIndicator.spacer(composer, SizeModifiers.height(base, 8.0F));
                String subtitle = StringResources.format(2132020031, new Object[]{amountText}, composer);
                long subtitleSize = SpUnits.sp(16);
                TextComposables.text(subtitle, null, UiDefaults.colors(composer).textMinor, subtitleSize, null, null, 0L,
                        TextAlignment.of(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
                composer.endReplaceGroup();
            } else if (destination == null) {
                composer.startReplaceGroup(-1734371475);
                // No current account, or a null name, gives an empty title instead of failing.
                Account account = Sessions.currentAccount();
                String fullName;
                if (account == null || (fullName = account.getFullName()) == null) {
                    fullName = "";
                }
                long titleSize = SpUnits.sp(18);
                FontWeights bold = FontWeights.BOLD;
                TextComposables.text(fullName, null, UiDefaults.colors(composer).textPrimary, titleSize, bold, null, 0L,
                        TextAlignment.of(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
                LoadingIndicator.spacer(composer, SizeModifiers.height(base, 8.0F));
                // Looked up again separately, with the same empty-string fallback for a missing
                // account or identity number.
                Account currentAccount = Sessions.currentAccount();
                String identityNumber;
                if (currentAccount == null || (identityNumber = currentAccount.getIdentityNumber()) == null) {
                    identityNumber = "";
                }
                String subtitle = StringResources.format(2132018781, new Object[]{identityNumber}, composer);
                long subtitleSize = SpUnits.sp(16);
                TextComposables.text(subtitle, null, UiDefaults.colors(composer).textMinor, subtitleSize, null, null, 0L,
                        TextAlignment.of(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1733620004);
                String title = StringResources.format(2132017461, new Object[]{symbol}, composer);
                long titleSize = SpUnits.sp(18);
                FontWeights bold = FontWeights.BOLD;
                TextComposables.text(title, null, UiDefaults.colors(composer).textPrimary, titleSize, bold, null, 0L,
                        TextAlignment.of(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
                LoadingIndicator.spacer(composer, SizeModifiers.height(base, 8.0F));
                String subtitle = StringResources.format(2132017462, new Object[]{symbol}, composer);
                long subtitleSize = SpUnits.sp(14);
                TextComposables.text(subtitle, null, UiDefaults.colors(composer).textMinor, subtitleSize, null, null, 0L,
                        TextAlignment.of(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
                composer.endReplaceGroup();
            }
            // From here, QR frame box, QR box and icon box are nested; the two endNode calls after
            // the icons close the icon box and then the frame.
            LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0F));
            BoxAlignment center = Alignments.center;
            Modifier qrFrameModifier = PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, 40.0F, 7);
            androidx.compose.ui.layout.MeasurePolicy qrFramePolicy = Spacers.measurePolicy(center, false);
            int qrFrameHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalMap qrFrameLocals = composer.getCurrentCompositionLocalMap();
            Modifier qrFrameMaterialized = ModifierMaterializer.materialize(composer, qrFrameModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, qrFramePolicy, setPolicy);
            NodeUpdates.set(composer, qrFrameLocals, setLocals);
            NodeHashes.apply(qrFrameHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, qrFrameMaterialized, setModifier);
            // The 200-unit square with 6-unit rounding and a white background matches the 200 dp
            // size and 6 dp corner radius that createQrBitmap uses.
            Modifier qrClip = Clips.clip(SizeModifiers.size(base, 200.0F), RoundedShapes.rounded(6.0F));
            long white = ColorValues.WHITE;
            Modifier qrModifier = BackgroundModifiers.background(qrClip, white);
            androidx.compose.ui.layout.MeasurePolicy qrPolicy = Spacers.measurePolicy(center, false);
            int qrHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalMap qrLocals = composer.getCurrentCompositionLocalMap();
            Modifier qrMaterialized = ModifierMaterializer.materialize(composer, qrModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, qrPolicy, setPolicy);
            NodeUpdates.set(composer, qrLocals, setLocals);
            NodeHashes.apply(qrHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, qrMaterialized, setModifier);
            Bitmap bitmap;
            BitmapImage qrImage;
            // The payment link's bitmap is used when createQrBitmap returns one. Otherwise the
            // content is rebuilt with the same rule as at the top of the method, including the
            // destination and empty-string fallbacks.
            if (paymentLink != null && (bitmap = createQrBitmap(paymentLink)) != null) {
                qrImage = new BitmapImage(bitmap);
            } else {
                String link = PaymentLinks.build(assetId, assetKey, chainId, precision, destination,
                        (String) CollectionsKt.first(StringsKt.split(amountText, new String[]{" "}, false, 0)));
                Bitmap fallbackBitmap = createQrBitmap(link == null ? destination == null ? "" : destination : link);
                qrImage = new BitmapImage(fallbackBitmap);
            }
            Images.image(qrImage, "QR Code", SizeModifiers.fillMaxSize(base), composer);
            composer.endNode();
            // Box aligned by iconBoxAlignment stacks the token icon and the chain badge over the
            // QR image.
            androidx.compose.ui.layout.MeasurePolicy iconPolicy = Spacers.measurePolicy(UiKit.iconBoxAlignment, false);
            int iconHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, iconPolicy, setPolicy);
            NodeUpdates.set(composer, iconLocals, setLocals);
            NodeHashes.apply(iconHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, iconMaterialized, setModifier);
            Modifier iconModifier = SizeModifiers.size(base, 44.0F);
            RoundedShape circle = RoundedShapes.CIRCLE;
            // dirty >> 24 & 0xe moves iconUrl's slot (bits 25 to 27) down to bits 1 to 3, the slot
            // the image loader reads for its first argument.
            AsyncImages.load(iconUrl, placeholderIcon, Clips.clip(iconModifier, circle), null, composer,
                    dirty >> 24 & 0xe, 8);
            // Small chain badge drawn over the bottom of the token icon
            AsyncImages.load(chainIconUrl, placeholderIcon,
                    Borders.border(Offsets.offset(SizeModifiers.size(base, 13.0F), 0.0F, 31.0F), 1.0F,
                            UiDefaults.colors(composer).background, circle),
                    null, composer, dirty >> 27 & 0xe, 8);
            composer.endNode();
            composer.endNode();
            LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0F));
            // The plain amount line shows only on the account screen, when neither destination nor
            // link is given. The other branch still opens an empty group with its own key so the
            // composer can tell the two branches apart.
            if (destination == null && paymentLink == null) {
                composer.startReplaceGroup(-1730876380);
                String amountLine = StringResources.format(2132020031, new Object[]{amountText}, composer);
                long amountSize = SpUnits.sp(14);
                long minorColor = UiDefaults.colors(composer).textMinor;
                TextComposables.text(amountLine, PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, 4.0F, 7), minorColor, amountSize, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1730590529);
                composer.endReplaceGroup();
            }
            String shownAddress;
            // Destination is preferred over the link for the shown address; with both null the
            // whole details block is left out.
            if (destination == null) {
                shownAddress = paymentLink;
            } else {
                shownAddress = destination;
            }
            boolean falseFlag;
            if (shownAddress == null) {
                composer.startReplaceGroup(-1730472017);
                composer.endReplaceGroup();
                falseFlag = false;
            } else {
                composer.startReplaceGroup(-1730472016);
                Modifier detailsModifier = PaddingModifiers.padding(base, 20.0F, 0.0F, 2);
                androidx.compose.ui.layout.MeasurePolicy detailsPolicy = ColumnPolicies.columnMeasurePolicy(top, columnAlignment, composer, 48);
                int detailsHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
                LocalMap detailsLocals = composer.getCurrentCompositionLocalMap();
                Modifier detailsMaterialized = ModifierMaterializer.materialize(composer, detailsModifier);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, detailsPolicy, setPolicy);
                NodeUpdates.set(composer, detailsLocals, setLocals);
                NodeHashes.apply(detailsHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, detailsMaterialized, setModifier);
                // The label text depends on whether a payment link is present.
                String addressLabel = StringResources.get(paymentLink != null ? 2132017640 : 2132017195, composer);
                long labelSize = SpUnits.sp(14);
                TextComposables.text(addressLabel, null, UiDefaults.colors(composer).textMinor, labelSize, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                // Adaptive text starts at 16 sp and may shrink down to the 8 sp minimum so long
                // addresses still fit.
                AdaptiveTexts.text(shownAddress, null, UiDefaults.colors(composer).textPrimary, SpUnits.sp(16), null, 0L,
                        null, 0L, 0, false, 6, null, new MinFontSize(SpUnits.sp(8)), composer, 3072, 3072, 24562);
                LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0F));
                Modifier infoRowModifier = SizeModifiers.fillMaxWidth(base);
                androidx.compose.ui.layout.MeasurePolicy infoRowPolicy = RowLayoutProvider.rowMeasurePolicy(start, buttonRowAlignment, composer, 0);
                int infoRowHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
                LocalMap infoRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier infoRowMaterialized = ModifierMaterializer.materialize(composer, infoRowModifier);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, infoRowPolicy, setPolicy);
                NodeUpdates.set(composer, infoRowLocals, setLocals);
                NodeHashes.apply(infoRowHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, infoRowMaterialized, setModifier);
                androidx.compose.ui.layout.MeasurePolicy networkPolicy = ColumnPolicies.columnMeasurePolicy(top, columnAlignment, composer, 48);
                int networkHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
                LocalMap networkLocals = composer.getCurrentCompositionLocalMap();
                Modifier networkMaterialized = ModifierMaterializer.materialize(composer, base);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, networkPolicy, setPolicy);
                NodeUpdates.set(composer, networkLocals, setLocals);
                NodeHashes.apply(networkHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, networkMaterialized, setModifier);
                String networkLabel = StringResources.get(2132019506, composer);
                long networkLabelSize = SpUnits.sp(14);
                long networkLabelColor = UiDefaults.colors(composer).textMinor;
                Modifier networkLabelModifier = PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, 4.0F, 7);
                // falseFlag is false on both paths that set it and is used only as a constant
                // operand in later invalidation checks.
                falseFlag = false;
                TextComposables.text(networkLabel, networkLabelModifier, networkLabelColor, networkLabelSize, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                // A null network name is shown as "Unknown".
                String networkText = networkName == null ? "Unknown" : networkName;
                long networkTextSize = SpUnits.sp(16);
                TextComposables.text(networkText, null, UiDefaults.colors(composer).textPrimary, networkTextSize, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composer.endNode();
                // Weighted column takes the rest of the row, and its end alignment pushes the
                // amount to the right edge.
                Modifier amountColumnModifier = RowWeights.weighted(rowScope, base);
                androidx.compose.ui.layout.MeasurePolicy amountColumnPolicy = ColumnPolicies.columnMeasurePolicy(top, UiKit.endColumnAlignment, composer,
                        48);
                int amountColumnHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
                LocalMap amountColumnLocals = composer.getCurrentCompositionLocalMap();
                Modifier amountColumnMaterialized = ModifierMaterializer.materialize(composer, amountColumnModifier);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, amountColumnPolicy, setPolicy);
                NodeUpdates.set(composer, amountColumnLocals, setLocals);
                NodeHashes.apply(amountColumnHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, amountColumnMaterialized, setModifier);
                String amountLabel = StringResources.get(2132017230, composer);
                long amountLabelSize = SpUnits.sp(14);
                long amountLabelColor = UiDefaults.colors(composer).textMinor;
                TextComposables.text(amountLabel, PaddingModifiers.padding(base, 0.0F, 0.0F, 0.0F, 4.0F, 7), amountLabelColor,
                        amountLabelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                        131056);
                long amountTextSize = SpUnits.sp(16);
                // dirty & 0xe passes amountText's own slot bits, since amountText is this call's
                // first argument too.
                TextComposables.text(amountText, null, UiDefaults.colors(composer).textPrimary, amountTextSize, null, null, 0L,
                        TextAlignment.of(6), 0L, 0, false, 0, 0, null, null, composer, dirty & 0xe | 0xc00, 0, 130546);
                // Closes the amount column, the info row and the details column, in that order.
                composer.endNode();
                composer.endNode();
                composer.endNode();
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            // Closes the content column opened after the top bar.
            composer.endNode();
            LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0F));
            // Weighted spacer pushes the button row to the bottom of the root column.
            LoadingIndicator.spacer(composer, new WeightModifier(1.0F, true));
            Modifier buttonsModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base), 20.0F, 16.0F);
            // Buttons are spaced 28 units apart and each takes an equal weighted share of the row.
            androidx.compose.ui.layout.MeasurePolicy buttonsPolicy = RowLayoutProvider.rowMeasurePolicy(
                    new SpacedArrangement(28.0F, true, new AlignmentLambda((byte) 12)), buttonRowAlignment, composer, 6);
            int buttonsHash = Long.hashCode(ComposerKeys.currentKeyHash(composer));
            LocalMap buttonsLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonsMaterialized = ModifierMaterializer.materialize(composer, buttonsModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, buttonsPolicy, setPolicy);
            NodeUpdates.set(composer, buttonsLocals, setLocals);
            NodeHashes.apply(buttonsHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, buttonsMaterialized, setModifier);
            // Sentinel that marks a remember slot as not yet filled.
            EmptySentinel emptyMarker = ComposerDefaults.EMPTY;
            if (paymentLink != null) {
                composer.startReplaceGroup(-964648907);
                String firstLabel = StringResources.get(2132017407, composer);
                // paymentLink's slot sits at bits 19 to 21 of the second word, and 1048576 there
                // means the link changed. The share callback is rebuilt when onShare's slot reads
                // changed (16384) or when the link changed.
                int linkDirty = dirty1 & 0x380000;
                int firstInvalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | (linkDirty == 1048576 ? 1 : 0);
                Object firstAction = composer.rememberedValue();
                if (firstInvalid != 0 || firstAction == emptyMarker) {
                    firstAction = new StringCallback((byte) 1, paymentLink, onShare);
                    composer.updateRememberedValue(firstAction);
                }
                Buttons.button(firstLabel, (Function0) firstAction, UiDefaults.colors(composer).secondaryButton,
                        UiDefaults.colors(composer).textPrimary, RowWeights.weighted(rowScope, base), false, 0L, 0L,
                        composer, 0, 224);
                String secondLabel = StringResources.get(2132018126, composer);
                // The copy callback is rebuilt when onCopy's slot reads changed (2048) or when the
                // link changed.
                boolean secondInvalid = (dirty & 0x1c00) == 2048 | (linkDirty == 1048576 ? true : falseFlag);
                Object secondAction = composer.rememberedValue();
                if (secondInvalid || secondAction == emptyMarker) {
                    secondAction = new StringCallback((byte) 2, paymentLink, onCopy);
                    composer.updateRememberedValue(secondAction);
                }
                Buttons.button(secondLabel, (Function0) secondAction, UiDefaults.colors(composer).accent, white,
                        RowWeights.weighted(rowScope, base), false, 0L, 0L, composer, 3072, 224);
                composer.endReplaceGroup();
            } else if (destination == null) {
                composer.startReplaceGroup(-963902985);
                String firstLabel = StringResources.get(2132018126, composer);
                // qrContent is derived, so its change is checked with composer.changed rather than
                // with a slot bit.
                boolean firstInvalid = (dirty & 0x1c00) == 2048 | composer.changed(qrContent);
                Object firstAction = composer.rememberedValue();
                if (firstInvalid || firstAction == emptyMarker) {
                    firstAction = new StringCallback((byte) 3, qrContent, onCopy);
                    composer.updateRememberedValue(firstAction);
                }
                Buttons.button(firstLabel, (Function0) firstAction, UiDefaults.colors(composer).secondaryButton,
                        UiDefaults.colors(composer).textPrimary, RowWeights.weighted(rowScope, base), false, 0L, 0L,
                        composer, 0, 224);
                String secondLabel = StringResources.get(2132017575, composer);
                // Rebuilt when any value the payment request captures changed: assetKey,
                // networkName and chainId in the second word, callback and amountText in the first
                // word, plus qrContent.
                boolean secondInvalid = (dirty1 & 0x1c00) == 2048 | (dirty1 & 0xe) == 4 | (dirty1 & 0x380) == 256
                        | (dirty & 0x70000) == 131072 | composer.changed(qrContent)
                        | ((dirty & 0xe) == 4 ? true : falseFlag);
                Object secondAction = composer.rememberedValue();
                if (secondInvalid || secondAction == emptyMarker) {
                    secondAction = new PaymentRequestAction(assetKey, networkName, chainId, callback, qrContent,
                            amountText);
                    composer.updateRememberedValue(secondAction);
                }
                Buttons.button(secondLabel, (Function0) secondAction, UiDefaults.colors(composer).accent, white,
                        RowWeights.weighted(rowScope, base), false, 0L, 0L, composer, 3072, 224);
                composer.endReplaceGroup();
            } else {
                // Destination-only screen: share first, then copy, and both callbacks use
                // qrContent.
                composer.startReplaceGroup(-963001133);
                String firstLabel = StringResources.get(2132017405, composer);
                boolean firstInvalid = (dirty & 0xe000) == 16384 | composer.changed(qrContent);
                Object firstAction = composer.rememberedValue();
                if (firstInvalid || firstAction == emptyMarker) {
                    firstAction = new StringCallback((byte) 4, qrContent, onShare);
                    composer.updateRememberedValue(firstAction);
                }
                Buttons.button(firstLabel, (Function0) firstAction, UiDefaults.colors(composer).secondaryButton,
                        UiDefaults.colors(composer).textPrimary, RowWeights.weighted(rowScope, base), false, 0L, 0L,
                        composer, 0, 224);
                String secondLabel = StringResources.get(2132018126, composer);
                boolean secondInvalid = (dirty & 0x1c00) == 2048 | composer.changed(qrContent);
                Object secondAction = composer.rememberedValue();
                if (secondInvalid || secondAction == emptyMarker) {
                    secondAction = new StringCallback((byte) 5, qrContent, onCopy);
                    composer.updateRememberedValue(secondAction);
                }
                Buttons.button(secondLabel, (Function0) secondAction, UiDefaults.colors(composer).accent, white,
                        RowWeights.weighted(rowScope, base), false, 0L, 0L, composer, 3072, 224);
                composer.endReplaceGroup();
            }
            // Closes the button row; the final endNode closes the root column.
            composer.endNode();
            LoadingIndicator.spacer(composer, SizeModifiers.height(base, 20.0F));
            composer.endNode();
            // On a full composition the restart object receives the empty modifier, not the
            // argument.
            resultModifier = base;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // As in showTokenInfo, a non-null scope gets a block that reruns this function with its
        // arguments and original changed bits.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.setBlock(new ReceiveContentRestart(amountText, onBackClick, onMoreClick, onCopy, onShare,
                    callback, resultModifier, symbol, iconUrl, chainIconUrl, networkName, assetId, chainId, assetKey,
                    precision, destination, paymentLink, changed));
        }
    }

    /**
     * Amount entry screen: a title bar with close button, the amount text with its secondary line
     * and switch button, a min or max warning, the numeric keypad and a continue button or
     * spinner. Validation reads convertedAmount when it is not blank and amount otherwise.
     */
    public static final void amountInputContent(String amount, String primaryText, String secondaryText,
            String convertedAmount, Function1 onKeyClick, Function0 onDeleteLongClick, Function0 onSwitchClick,
            Function0 onContinueClick, Function0 onCloseClick, Modifier modifier, String symbol,
            BigDecimal minAmount, BigDecimal maxAmount, boolean loading, Composer composer, int changed) {
        composer.startRestartGroup(-1246905585);
        int dirtyA = changed | (composer.changed(amount) ? 4 : 2) | (composer.changed(primaryText) ? 32 : 16)
                | (composer.changed(secondaryText) ? 256 : 128);
        // The constant 0x30000000 fills the modifier's slot (bits 28 to 30), so the modifier is
        // never compared.
        int dirty = dirtyA | (composer.changed(convertedAmount) ? 2048 : 1024)
                | (composer.changedInstance(onKeyClick) ? 16384 : 8192)
                | (composer.changedInstance(onDeleteLongClick) ? 131072 : 65536)
                | (composer.changedInstance(onSwitchClick) ? 1048576 : 524288)
                | (composer.changedInstance(onContinueClick) ? 8388608 : 4194304)
                | (composer.changedInstance(onCloseClick) ? 67108864 : 33554432) | 0x30000000;
        // The second word covers symbol, the two limits and loading, each compared directly.
        int dirty1 = (composer.changed(symbol) ? 4 : 2) | (composer.changed(minAmount) ? 32 : 16)
                | (composer.changed(maxAmount) ? 256 : 128) | (composer.changed(loading) ? 2048 : 1024);
        Modifier resultModifier;
        // 1170 is 0x492, the all-unchanged value of the second word's four slots under mask 0x493.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            Modifier rootModifier = Backgrounds.backgroundWithShape(Sizes.FILL_MAX_SIZE,
                    UiDefaults.colors(composer).background, BasicShapes.RECTANGLE);
            androidx.compose.ui.layout.MeasurePolicy rootPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer, 0);
            int rootHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ModifierMaterializer.materialize(composer, rootModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor constructor = UiNodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            NodeUpdates.set(composer, rootPolicy, setPolicy);
            NodeSetter setLocals = ComposeKeys.SET_LOCALS;
            NodeUpdates.set(composer, rootLocals, setLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            NodeUpdates.set(composer, rootHashValue, setKeyHash);
            NodeUpdates.updateKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            NodeUpdates.set(composer, rootMaterialized, setModifier);
            androidx.compose.ui.Alignment.Vertical barAlignment = UiKit.barRowAlignment;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier barModifier = SizeModifiers.fillMaxWidth(PaddingModifiers.padding(base, 4.0F, 6.0F), 1.0F);
            androidx.compose.ui.layout.MeasurePolicy barPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, barAlignment, composer, 48);
            int barHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap barLocals = composer.getCurrentCompositionLocalMap();
            Modifier barMaterialized = ModifierMaterializer.materialize(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, barPolicy, setPolicy);
            NodeUpdates.set(composer, barLocals, setLocals);
            NodeHashes.apply(barHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, barMaterialized, setModifier);
            // The left button gets a do-nothing action created once. With weighted spacers on both
            // sides of the title it mirrors the close button, so the title stays between two
            // equal-width buttons.
            Object noOp = composer.rememberedValue();
            if (noOp == ComposerDefaults.EMPTY) {
                noOp = new NoOpAction((byte) 27);
                composer.updateRememberedValue(noOp);
            }
            IconButtons.iconButton((Function0) noOp, null, false, IconContents.PLACEHOLDER_ICON, composer, 24582, 14);
            LoadingIndicator.spacer(composer, new WeightModifier(1.0F, true));
            String title = StringResources.get(2132017509, composer);
            FontWeights bold = FontWeights.BOLD;
            long titleSize = SpUnits.sp(18);
            TextComposables.text(title, null, UiDefaults.colors(composer).textPrimary, titleSize, bold, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 199680, 0, 131026);
            BuilderAppender.weightSpacer(1.0F, true, composer);
            // dirty >> 24 & 0xe moves onCloseClick's slot (bits 25 to 27) down to bits 1 to 3.
            IconButtons.iconButton(onCloseClick, null, false, IconContents.CLOSE_ICON, composer,
                    dirty >> 24 & 0xe | 0x6000, 14);
            composer.endNode();
            // Weighted column fills the height left between the title bar and the keypad and
            // centers its content both ways.
            Modifier amountModifier = PaddingModifiers.padding(new WeightModifier(1.0F, true), 32.0F, 0.0F, 2);
            androidx.compose.ui.Alignment.Horizontal centeredColumn = Alignments.centerHorizontally;
            CenterArrangement centerArrangement = ArrangementTop.CENTER;
            androidx.compose.ui.layout.MeasurePolicy amountPolicy = ColumnPolicies.columnMeasurePolicy(centerArrangement, centeredColumn, composer, 54);
            int amountHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap amountLocals = composer.getCurrentCompositionLocalMap();
            Modifier amountMaterialized = ModifierMaterializer.materialize(composer, amountModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, amountPolicy, setPolicy);
            NodeUpdates.set(composer, amountLocals, setLocals);
            NodeHashes.apply(amountHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, amountMaterialized, setModifier);
            // primaryText's slot (bits 4 to 6) shifted down to bits 1 to 3 for the text call.
            int primaryDirty = dirty >> 3 & 0xe;
            // Shrink the main amount text as it gets longer, but never below 24
            int length = primaryText.length();
            float fontSize = 56.0F;
            if (length > 8) {
                length -= 4;
                fontSize = 56.0F - (length << 1);
            }
            long primarySize = SpUnits.pack(4294967296L, fontSize < 24.0F ? 24.0F : fontSize);
            FontWeights semiBold = FontWeights.SEMI_BOLD;
            TextComposables.text(primaryText, null, UiDefaults.colors(composer).textPrimary, primarySize, semiBold, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, primaryDirty | 0x30000, 0, 130514);
            resultModifier = base;
            Modifier secondaryModifier = PaddingModifiers.padding(BuilderAppender.spaceThenFill(base, 6.0F, composer, base, 1.0F),
                    32.0F, 0.0F, 2);
            androidx.compose.ui.layout.MeasurePolicy secondaryPolicy = RowLayoutProvider.rowMeasurePolicy(centerArrangement, barAlignment, composer, 54);
            int secondaryHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap secondaryLocals = composer.getCurrentCompositionLocalMap();
            Modifier secondaryMaterialized = ModifierMaterializer.materialize(composer, secondaryModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, secondaryPolicy, setPolicy);
            NodeUpdates.set(composer, secondaryLocals, setLocals);
            NodeHashes.apply(secondaryHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, secondaryMaterialized, setModifier);
            long secondarySize = SpUnits.sp(16);
            TextComposables.text(secondaryText, null, UiDefaults.colors(composer).textPrimary, secondarySize, null, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, dirty >> 6 & 0xe | 0xc00, 0, 130546);
            // Clip is applied after the size, so the circle covers the 30-unit switch button.
            Modifier switchModifier = Clips.clip(SizeModifiers.size(resultModifier, 30.0F), RoundedShapes.CIRCLE);
            // dirty >> 18 brings onSwitchClick's slot (bits 19 to 21) down to bits 1 to 3 and
            // onContinueClick's slot (bits 22 to 24) to bits 4 to 6, which the button call below
            // reads through & 0x70.
            int callbackDirty = dirty >> 18;
            IconButtons.iconButton(onSwitchClick, switchModifier, false, IconContents.SWITCH_ICON, composer,
                    callbackDirty & 0xe | 0x6000, 12);
            composer.endNode();
            // Blank convertedAmount falls back to amount; text that does not parse gives null and
            // no warning.
            BigDecimal parsedAmount = Numbers.toBigDecimalOrNull(StringsKt.isBlank(convertedAmount) ? amount : convertedAmount);
            String limitMessage = null;
            if (parsedAmount != null) {
                BigDecimal zero = BigDecimal.ZERO;
                // Only positive amounts can show a warning. The max check comes first and needs a
                // positive max; otherwise the min check runs. For example, with max 100 and an
                // amount of 150, the max message is shown.
                if (parsedAmount.compareTo(zero) > 0) {
                    if (maxAmount != null && maxAmount.compareTo(zero) > 0 && parsedAmount.compareTo(maxAmount) > 0) {
                        composer.startReplaceGroup(1228520215);
                        // Zero maps to a scale-0 zero, and other limits drop trailing zeros, so
                        // toPlainString prints "100" for 100.00 and "0.5" for 0.50.
                        BigDecimal displayLimit = maxAmount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                                : maxAmount.stripTrailingZeros();
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = displayLimit.toPlainString();
                        formatArgs[1] = symbol;
                        limitMessage = StringResources.format(2132019937, formatArgs, composer);
                        composer.endReplaceGroup();
                    } else if (minAmount != null && parsedAmount.compareTo(minAmount) < 0) {
                        composer.startReplaceGroup(1228815924);
                        BigDecimal displayLimit = minAmount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                                : minAmount.stripTrailingZeros();
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = displayLimit.toPlainString();
                        formatArgs[1] = symbol;
                        limitMessage = StringResources.format(2132019936, formatArgs, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1229047834);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(1228371291);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1228371291);
                composer.endReplaceGroup();
            }
            // The warning text is shown only when a message was built; startGroupWithSpacer opens
            // the group that the endReplaceGroup below closes.
            if (limitMessage == null) {
                composer.startReplaceGroup(1229089157);
                composer.endReplaceGroup();
            } else {
                BuilderAppender.startGroupWithSpacer(6.0F, 1229089158, composer, composer, base);
                long limitSize = SpUnits.sp(14);
                TextComposables.text(limitMessage, null, UiDefaults.colors(composer).error, limitSize, semiBold, null, 0L,
                        new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130514);
                Unit unit = Unit.INSTANCE;
                composer.endReplaceGroup();
            }
            composer.endNode();
            // Keypad sits under the amount column with padding applied to the empty modifier.
            Modifier keypadModifier = PaddingModifiers.padding(resultModifier, 0.0F, 0.0F, 0.0F, 16.0F, 7);
            // dirty >> 12 moves onKeyClick's slot (bits 13 to 15) to bits 1 to 3 and
            // onDeleteLongClick's (bits 16 to 18) to bits 4 to 6. 0x180 is a non-zero modifier
            // slot, so numberKeypad uses these bits instead of comparing the modifier itself.
            int keypadDirty = dirty >> 12;
            numberKeypad(onKeyClick, onDeleteLongClick, keypadModifier, composer,
                    keypadDirty & 0xe | 0x180 | keypadDirty & 0x70);
            LoadingIndicator.spacer(composer, SizeModifiers.height(resultModifier, 20.0F));
            // Parsed again for the button state, with unparsable text treated as zero so the limit
            // checks below always have a number.
            BigDecimal currentAmount = Numbers.toBigDecimalOrNull(StringsKt.isBlank(convertedAmount) ? amount : convertedAmount);
            if (currentAmount == null) {
                currentAmount = BigDecimal.ZERO;
            }
            // Stored as 0 or 1. aboveMin is 0 only when a min exists and the amount is below it.
            // belowMax is 0 only when a non-zero max exists and the amount exceeds it; unlike the
            // warning above, a negative max still counts here.
            int aboveMin = minAmount != null && currentAmount.compareTo(minAmount) < 0 ? 0 : 1;
            int belowMax = maxAmount != null && maxAmount.compareTo(BigDecimal.ZERO) != 0
                    && currentAmount.compareTo(maxAmount) > 0 ? 0 : 1;
            // The button is enabled only for an amount above zero that passes both limits. For
            // example "0.00" parses to 0.0 and disables the button, and with min 10 an amount of 5
            // also disables it.
            Float floatAmount = Numbers.toFloatOrNull(StringsKt.isBlank(convertedAmount) ? amount : convertedAmount);
            boolean enabled = (floatAmount != null ? floatAmount.floatValue() : 0.0F) > 0.0F && aboveMin != 0
                    && belowMax != 0;
            Modifier buttonBoxModifier = SizeModifiers.height(
                    PaddingModifiers.padding(SizeModifiers.fillMaxWidth(resultModifier, 1.0F), 48.0F, 0.0F, 2), 48.0F);
            androidx.compose.ui.layout.MeasurePolicy buttonBoxPolicy = Spacers.measurePolicy(Alignments.center, false);
            int buttonBoxHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap buttonBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonBoxMaterialized = ModifierMaterializer.materialize(composer, buttonBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, buttonBoxPolicy, setPolicy);
            NodeUpdates.set(composer, buttonBoxLocals, setLocals);
            NodeHashes.apply(buttonBoxHash, composer, setKeyHash, composer);
            NodeUpdates.set(composer, buttonBoxMaterialized, setModifier);
            // While loading, a 24-unit spinner replaces the continue button inside the same
            // 48-high box.
            if (!loading) {
                composer.startReplaceGroup(-1571465216);
                String continueLabel = StringResources.get(2132018039, composer);
                long accent = UiDefaults.colors(composer).accent;
                long white = ColorValues.WHITE;
                long disabledColor = UiDefaults.colors(composer).disabled;
                Buttons.button(continueLabel, onContinueClick, accent, white,
                        SizeModifiers.fillMaxWidth(resultModifier, 1.0F), enabled, disabledColor, white, composer,
                        callbackDirty & 0x70 | 0xc06c00, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1570963946);
                ProgressIndicators.circular(SizeModifiers.size(resultModifier, 24.0F), UiDefaults.colors(composer).accent, 0.0F, 0L,
                        0, composer, 6, 28);
                composer.endReplaceGroup();
            }
            // Closes the button box and adds the 20-unit spacer before the root column is closed.
            BuilderAppender.endWithSpacer(composer, true, base, 20.0F, composer);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new AmountInputRestart(amount, primaryText, secondaryText, convertedAmount,
                    onKeyClick, onDeleteLongClick, onSwitchClick, onContinueClick, onCloseClick, resultModifier,
                    symbol, minAmount, maxAmount, loading, changed);
        }
    }

    /**
     * Twelve-key grid in three columns, sent to a remembered content builder that receives both
     * callbacks and the current Context.
     */
    public static final void numberKeypad(Function1 onKeyClick, Function0 onDeleteLongClick, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(-515702594);
        int dirty;
        // Caller bits that are already set for a slot are trusted. Only slots left at zero ask the
        // composer, which is why a caller that passes 0x180 skips the modifier comparison.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onKeyClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDeleteLongClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 146 is 0x92, the value when all three slots read unchanged and bit 0 is clear.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
            // Context is read from the composition and passed to the grid content, and a new
            // context also triggers a rebuild of that content.
            Context context = (Context) composer.consume(AlignmentHolder.CONTEXT);
            // With three columns the twelve keys form four rows: 1 2 3, 4 5 6, 7 8 9, then ".",
            // "0" and "<<".
            List keys = Lists.of(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "<<"});
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer,
                    0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            LocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(UiNodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(composer, columnPolicy, ComposeKeys.SET_MEASURE_POLICY);
            NodeUpdates.set(composer, locals, ComposeKeys.SET_LOCALS);
            NodeUpdates.set(composer, keyHash, ComposeKeys.SET_KEY_HASH);
            NodeUpdates.updateKeyHash(composer);
            NodeUpdates.set(composer, materialized, ComposeKeys.SET_MODIFIER);
            FixedColumns columns = new FixedColumns(3);
            SpacedArrangement verticalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 10));
            SpacedArrangement horizontalSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 10));
            Modifier gridModifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 16.0F, 0.0F, 2);
            // Content is rebuilt when the context, onDeleteLongClick's slot (32) or onKeyClick's
            // slot (4) shows a change.
            boolean invalid = composer.changedInstance(context) | (dirty & 0x70) == 32 | (dirty & 0xe) == 4;
            Object content = composer.rememberedValue();
            if (invalid || content == ComposerDefaults.EMPTY) {
                content = new KeypadContent((byte) 11, keys, context, onDeleteLongClick, onKeyClick);
                composer.updateRememberedValue(content);
            }
            Grids.verticalGrid(columns, gridModifier, null, null, horizontalSpacing, verticalSpacing, null, false, null,
                    (Function1) content, composer, 1769520, 924);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new KeypadRestart(onKeyClick, onDeleteLongClick, modifier, changed);
        }
    }

    /**
     * Reads quirk settings from a metadata Bundle. The default-enabled flag is true when the key
     * is absent, and the two lists of class names are resolved to quirk classes, with entries that
     * do not resolve dropped.
     */
    public static QuirkSettingsValues loadQuirkSettings(Context context, Bundle bundle) {
        boolean defaultQuirkEnabled = bundle.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
        String[] forceEnabled = loadQuirkClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_ENABLED");
        String[] forceDisabled = loadQuirkClassNames(context, bundle, "androidx.camera.core.quirks.FORCE_DISABLED");
        CameraLog.debug("QuirkSettingsLoader", "Loaded quirk settings from metadata:");
        CameraLog.debug("QuirkSettingsLoader", "  KEY_DEFAULT_QUIRK_ENABLED = " + defaultQuirkEnabled);
        CameraLog.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_ENABLED = " + Arrays.toString(forceEnabled));
        CameraLog.debug("QuirkSettingsLoader", "  KEY_QUIRK_FORCE_DISABLED = " + Arrays.toString(forceDisabled));
        HashSet enabledClasses = resolveQuirkClasses(forceEnabled);
        // The values object gets its own copies of both sets rather than the sets returned by
        // resolveQuirkClasses.
        HashSet enabledCopy = new HashSet<>(enabledClasses);
        HashSet disabledClasses = resolveQuirkClasses(forceDisabled);
        HashSet disabledCopy = new HashSet<>(disabledClasses);
        return new QuirkSettingsValues(defaultQuirkEnabled, enabledCopy, disabledCopy);
    }

    /**
     * QR bitmap 200 dp square with an 8 dp margin, with its corners then rounded using that margin
     * and a 6 dp radius. Only the first element of the encoder's returned pair, the bitmap, is
     * used.
     */
    public static final Bitmap createQrBitmap(String content) {
        int size = Dimensions.dpToPx(200);
        int margin = Dimensions.dpToPx(8);
        return Bitmaps.roundCorners((Bitmap) QrCodes.encode(content, size, margin, 0, 0, size, 12).first, margin,
                Dimensions.dpToPx(6));
    }

    /**
     * For opposite-facing cameras the result is source minus dest, plus 360, mod 360; otherwise it
     * is the sum mod 360. For example, source 90 and dest 270 give 180 when opposite and 0 when
     * not. Inputs in 0 to 359 keep the opposite-facing result non-negative.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees,
            boolean isOppositeFacing) {
        int result;
        if (isOppositeFacing) {
            result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
        } else {
            result = (sourceRotationDegrees + destRotationDegrees) % 360;
        }
        // The message is built only when logging at level 2 is enabled for the tag, which avoids
        // the string building otherwise.
        if (CameraLog.isLoggable(2, "CameraOrientationUtil")) {
            CameraLog.debug("CameraOrientationUtil",
                    StringBuilders.ofTwoInts(destRotationDegrees, sourceRotationDegrees,
                    "getRelativeImageRotation: destRotationDegrees=", ", sourceRotationDegrees=",
                    ", isOppositeFacing=").append(isOppositeFacing).append(", result=").append(result).toString());
        }
        return result;
    }

    /**
     * Returns an empty array when the key is absent, when the value is not a resource id, or when
     * the resource is missing, so callers never receive null.
     */
    public static String[] loadQuirkClassNames(Context context, Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            return new String[0];
        }
        // Bundle.getInt returns the -1 default both for a missing value and for a value of another
        // type, and both cases lead to the warning below.
        int resourceId = bundle.getInt(key, -1);
        if (resourceId == -1) {
            CameraLog.warn("QuirkSettingsLoader", "Resource ID not found for key: ".concat(key));
            return new String[0];
        }
        try {
            return context.getResources().getStringArray(resourceId);
        } catch (Resources.NotFoundException e) {
            CameraLog.warnWithError("QuirkSettingsLoader", "Quirk class names resource not found: " + resourceId, e);
            return new String[0];
        }
    }

    /**
     * Trims the text, removes one trailing "%", and trims again. For example " 12.5 % " gives
     * "12.5", while "%" or a blank string gives null, as does null input.
     */
    public static final String stripPercent(String text) {
        if (text != null) {
            String trimmed = StringsKt.trim((CharSequence) text).toString();
            if (trimmed != null) {
                String withoutPercent = StringsKt.trim((CharSequence) StringsKt.removeSuffix(trimmed, "%")).toString();
                if (withoutPercent != null && !StringsKt.isBlank(withoutPercent)) {
                    return withoutPercent;
                }
            }
        }
        return null;
    }

    /**
     * Loads each name with Class.forName and keeps only classes assignable to CameraQuirk. Unknown
     * names and non-quirk classes are logged and skipped, and duplicate names collapse into a
     * single set entry.
     */
    public static HashSet resolveQuirkClasses(String[] classNames) {
        HashSet classes = new HashSet<>();
        for (String className : classNames) {
            Class quirkClass;
            try {
                Class<CameraQuirk> quirkType = CameraQuirk.class;
                quirkClass = Class.forName(className);
                if (!quirkType.isAssignableFrom(quirkClass)) {
                    CameraLog.warn("QuirkSettingsLoader", className + " does not implement the Quirk interface.");
                    quirkClass = null;
                }
            } catch (ClassNotFoundException e) {
                CameraLog.warnWithError("QuirkSettingsLoader", "Class not found: " + className, e);
                quirkClass = null;
            }
            if (quirkClass != null) {
                classes.add(quirkClass);
            }
        }
        return classes;
    }

    /**
     * Maps rotation codes 0, 1, 2 and 3 to 0, 90, 180 and 270 degrees; any other value is passed
     * to illegalArgument with the value in its message.
     */
    public static int surfaceRotationToDegrees(int rotation) {
        if (rotation != 0) {
            if (rotation != 1) {
                if (rotation != 2) {
                    if (rotation == 3) {
                        return 270;
                    }
                    Checks.illegalArgument(Concat.append(rotation, "Unsupported surface rotation: "));
                    return 0;
                }
                return 180;
            }
            return 90;
        }
        return 0;
    }

    /**
     * mask bit 0 forces raw to false, bit 1 turns secondFlag off, and bit 2 drops the type
     * parameter. The bounds set holds only the type parameter when one remains, otherwise it is
     * null.
     */
    public static TypeAttributes toAttributes(int usage, boolean isRaw, TypeParameter typeParameter, int mask) {
        boolean raw = (mask & 1) != 0 ? false : isRaw;
        boolean secondFlag = (mask & 2) == 0;
        Set noBounds = null;
        if ((mask & 4) != 0) {
            typeParameter = null;
        }
        if (usage == 0) {
            // A usage of 0 is rejected by throwing null, which raises a NullPointerException.
            throw null;
        }
        Set bounds = typeParameter != null ? SetUtils.setOf(typeParameter) : noBounds;
        return new TypeAttributes(usage, secondFlag, raw, bounds, 34);
    }

    /**
     * Null input gives null. An amount that does not parse becomes zero rather than failing, and
     * the percent goes through stripPercent, so it may end up null.
     */
    public static final AmountValue toAmountValue(RawAmount raw) {
        if (raw == null) {
            return null;
        }
        BigDecimal amount = Numbers.toBigDecimalOrNull(raw.getAmount());
        return new AmountValue(amount == null ? BigDecimal.ZERO : amount, stripPercent(raw.getPercent()));
    }

    /**
     * Adds or removes the BANNER card and records the loaded flag and the banner list in a copy of
     * the state. The banner is hidden only when banners are not loaded yet and the list is empty.
     */
    public static final WalletHomeState withBanners(WalletHomeState state, List banners, boolean loaded) {
        boolean bannerFlag = false;
        int showBanner;
        if (!loaded && banners.isEmpty()) {
            showBanner = 0;
        } else {
            showBanner = 1;
        }
        List cards = state.cards;
        if (showBanner == 0) {
            // minus removes the first BANNER entry; hiding also keeps the state's current
            // dismissed flag in the copy below.
            cards = CollectionsKt.minus(cards, WalletHomeCardType.BANNER);
        } else if (cards.isEmpty()) {
            // An empty card list is rebuilt from defaults using wallet type, balance, token, web3
            // and pending-swap presence and privacy mode.
            cards = HomeCards.defaultCards(state.walletType, false, true, false, false, state.balanceInfo != null,
                    !state.tokens.isEmpty(), false, false, false, state.web3Info != null, state.pendingSwap != null,
                    state.privacyMode, false, 512);
        } else if (!cards.contains(WalletHomeCardType.BANNER)) {
            // Put the banner right after the balance or empty-guide card, or first if neither is there
            Iterator iterator = cards.iterator();
            // index ends at the position of the first BALANCE or EMPTY_GUIDE card, or -1 when
            // there is none.
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                WalletHomeCardType type = (WalletHomeCardType) iterator.next();
                if (type == WalletHomeCardType.BALANCE || type == WalletHomeCardType.EMPTY_GUIDE) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                cards = CollectionsKt.plus(SingletonLists.of(WalletHomeCardType.BANNER), cards);
            } else {
                // For example, cards [BALANCE, A] give index 0, so insertAt is 1 and the result is
                // [BALANCE, BANNER, A]; with no anchor card, BANNER goes first.
                int insertAt = index + 1;
                cards = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.take(cards, insertAt), WalletHomeCardType.BANNER),
                        CollectionsKt.drop(cards, insertAt));
            }
        }
        // When the banner is shown, bannerFlag (false) is written as the dismissed value; the copy
        // also stores loaded and banners. The result is then passed through withTokens with its
        // own token list.
        WalletHomeState updated = WalletHomeState.copy(state, cards, showBanner == 0 ? state.bannerDismissed : bannerFlag,
                null, null, false, null, null, loaded, banners, 536870905);
        return HomeStates.withTokens(updated, updated.tokens);
    }
}
