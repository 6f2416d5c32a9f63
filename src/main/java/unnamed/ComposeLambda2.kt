/*
 * Dispatches one three-argument invoke to one of many behaviours chosen by kind, casting target
 * and the three arguments to whatever that branch expects. Most branches are composable bodies:
 * they take a scope or value, a UiComposer and a packed changed mask, use the mask to decide
 * whether to run or skip to the group end, and emit layout nodes, text and images while
 * remembering lambdas keyed on their inputs. Other branches act on fragments: they import a
 * private key and report the result by toast, or open the unstake, importing-wallet, quiz-result
 * and share-card flows, or launch a key-input task. Three kinds forward straight to
 * coroutine-library helpers, and two return modifiers that attach a magnifier driven by remembered
 * size state. Between calls only the composer's remembered values persist, so each call depends on
 * the caller passing argument types that match kind; a mismatch fails with ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import one.mixin.android.crypto.ChainCurve
import one.mixin.android.crypto.CryptoWalletHelper
import one.mixin.android.crypto.KeyDecoder
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.common.profile.ReferralBindPreviewBottomSheetDialogFragment
import one.mixin.android.ui.home.web3.stake.StakingFragment
import one.mixin.android.ui.home.web3.trade.ExpiryOption
import one.mixin.android.ui.landing.SetupPinFragment
import one.mixin.android.ui.wallet.ImportingWalletFragment
import one.mixin.android.ui.wallet.PrivateKeyImportFragment
import one.mixin.android.ui.wallet.WalletSecurityDetailFragment
import one.mixin.android.ui.wallet.home.WalletHomePendingKind
import one.mixin.android.ui.wallet.home.WalletHomeWatchKind
import one.mixin.android.ui.wallet.home.components.BannerComposables
import one.mixin.android.vo.User
import kotlin.coroutines.CoroutineContext

/** Runs one of several three-argument lambdas, picked by [kind], against [target]. */
class ComposeLambda2(@JvmField val kind: Byte, @JvmField val target: Any?) : ComposeFunction3 {

    /**
     * Handles kind 17. The chain id and wallet id are read from the fragment's own fields rather
     * than from p1, and only the key in p2 feeds the save. The key is normalised per chain and
     * saved under the spend key. The Boolean outcome picks one of two long toasts, and success
     * also posts a wallet event and finishes the activity.
     */
    private fun importPrivateKey(p1: Any?, p2: Any?, p3: Any?): Any? {
        val e = target as PrivateKeyImportFragment
        val chainIdArg = p1 as String
        val key = p2 as String
        val walletName = p3 as String?
        val keyState = e.keyState.value as WalletKeyState
        // checkNotNull throws IllegalStateException before any saving if the fragment has no
        // wallet id or chain id.
        val walletId = checkNotNull(e.walletId)
        val chainId = checkNotNull(e.chainId)
        // Starts as the raw input, so a chain id not matched below saves the key exactly as typed.
        var privateKey: String? = key
        val spendKey = keyState.spendKey
        var saved = false
        if (spendKey == null) {
            Logger.forest.error("Spend key is null, cannot save wallets.")
        } else {
            // Only three chain ids get reformatting. Any other chain leaves privateKey equal to
            // the input.
            when (chainId) {
                "76c802a2-7c88-447f-a93e-c29c9e5dd9c8" -> {
                    // runCatching turns any decode or format failure into null, which leads to the
                    // invalid-format log and the failure toast.
                    privateKey = runCatching {
                        ChainCurve.fromChainId(chainId).formatter().format(KeyDecoder.decode(key))
                    }.getOrNull()
                }
                "c6d0c728-2624-429b-8e0d-d9d19b6592fa", "e1bf305c-0d49-397d-85bd-55b9eaadafba" -> {
                    // WIF keys are validated and kept as they are; other input is decoded and must hold 32 bytes.
                    privateKey = try {
                        // Detects WIF-looking input by shape. The length must be 51 or 52, because
                        // the upper bound is exclusive, and the first character must be 5, K or L.
                        // For example, a 52-character key starting with L takes this path, while a
                        // 64-character hex string falls to the hex branch.
                        val length = key.length
                        if (51 <= length && length < 53 && (key.startsWith("5", false)
                                    || key.startsWith("K", false) || key.startsWith("L", false))) {
                            // Parsed only to validate the key. An invalid key throws, and the
                            // catch below turns that into null. The parsed result is discarded and
                            // the original text is kept.
                            WifKeys.parse(BitcoinNetwork.MAINNET, key)
                            key
                        } else {
                            // Non-WIF input is read as hex. A decode exception on bad characters
                            // also ends in null through the catch.
                            val bytes = HexCodec.decode(key)
                            // Only exactly 32 bytes are accepted. For example, 64 hex digits give
                            // 32 bytes and are converted, while 62 digits give 31 bytes and yield
                            // null.
                            if (bytes.size == 32) {
                                // Converts raw hex key bytes into the mainnet dumped form in
                                // Base58, so hex input is saved in the same text form as WIF
                                // input.
                                EcKeys.fromPrivate(bytes, true).dumpedKey(BitcoinNetwork.MAINNET).toBase58()
                            } else {
                                null
                            }
                        }
                    } catch (e1: Exception) {
                        null
                    }
                }
            }
            // A null here covers both a formatter failure and a rejected WIF or hex key. saved
            // stays false.
            if (privateKey == null) {
                Logger.forest.error("Invalid private key format for chainId: %s", chainId)
            } else {
                // The Boolean returned by saveWallet is the only thing that decides between the
                // success and failure paths below.
                saved = CryptoWalletHelper.saveWallet(AppContext.get(), spendKey, walletId, privateKey)
            }
        }
        if (saved) {
            // Re-reads walletId from the fragment instead of reusing the value checked earlier. It
            // throws if that field has become null.
            val currentWalletId = checkNotNull(e.walletId)
            val event = WalletEvent(currentWalletId, 1)
            // Subscribers to the event subject receive the wallet id paired with the value 1. This
            // is posted before the toast and before the activity is finished.
            EventBus.subject.onNext(event)
            val duration = ToastDuration.Long
            val message = ContextStrings.string(AppContext.get(), 2132018211)
            // From API 30 the toast goes through the helper. Below API 30 it is built here, and
            // its message TextView gets gravity 17, which is Gravity.CENTER.
            if (Build.VERSION.SDK_INT >= 30) {
                UiHelpers.showToast(duration, AppContext.get(), message)
            } else {
                val toast = Toast.makeText(AppContext.get(), message, duration.value)
                (UiHelpers.findToastView(toast, android.R.id.message) as TextView).gravity = 17
                toast.show()
            }
            // activity can be null when the fragment is detached, and the ?. call then skips
            // finishing.
            e.activity?.finish()
        } else {
            // Reached when the spend key is missing, the key could not be formatted, or saveWallet
            // returned false. The activity stays open so the user can retry.
            val duration = ToastDuration.Long
            val message = ContextStrings.string(AppContext.get(), 2132018054)
            if (Build.VERSION.SDK_INT >= 30) {
                UiHelpers.showToast(duration, AppContext.get(), message)
            } else {
                val toast = Toast.makeText(AppContext.get(), message, duration.value)
                (UiHelpers.findToastView(toast, android.R.id.message) as TextView).gravity = 17
                toast.show()
            }
        }
        // Every path returns Unit, so callers learn the outcome only through the event, the toast
        // and the activity finishing.
        return Unit
    }

    /**
     * Handles kind 22. It opens the unstake screen only when both the validator and the activation
     * are present; otherwise it shows a long toast and stays put.
     */
    private fun openUnstake(p1: Any?, p2: Any?, p3: Any?): Any {
        val e = target as StakingFragment
        val account = p1 as StakeAccount
        val validator = p2 as StakeValidator?
        val activation = p3 as StakeActivation?
        if (validator != null && activation != null) {
            // The account, validator and activation are attached as parcelables under fixed
            // argument keys before navigateTo hands the fragment over under the tag
            // UnstakeFragment.
            val fragment: Fragment = UnstakeFragment()
            val bundle = Bundle()
            bundle.putParcelable("args_validator", validator)
            bundle.putParcelable("args_stake_account", account)
            bundle.putParcelable("args_stake_activation", activation)
            fragment.arguments = bundle
            FragmentNavigation.navigateTo(e, fragment, "UnstakeFragment")
            return Unit
        }
        // A missing validator or activation falls through to this toast. The toast code repeats
        // the API 30 split used in importPrivateKey.
        val duration = ToastDuration.Long
        val message = ContextStrings.string(AppContext.get(), 2132018913)
        if (Build.VERSION.SDK_INT >= 30) {
            UiHelpers.showToast(duration, AppContext.get(), message)
        } else {
            val toast = Toast.makeText(AppContext.get(), message, duration.value)
            (UiHelpers.findToastView(toast, android.R.id.message) as TextView).gravity = 17
            toast.show()
        }
        return Unit
    }

    /**
     * Handles kind 23. Inside its own replace group it chains a magnifier element onto the
     * modifier in p1; p3 is only type-checked. Three remembered slots are read in a fixed order:
     * size state, center lambda, size callback. That order must stay the same on every pass,
     * because rememberedValue hands back slots in sequence.
     */
    private fun bindSelection(p1: Any?, p2: Any?, p3: Any?): Any {
        val e = target as SelectionController
        val modifier = p1 as UiModifier
        val composer = p2 as UiComposer
        p3 as Int
        composer.startReplaceGroup(1980580247)
        val density = composer.consume(CompositionLocals.localDensity) as ScreenDensity
        // The size state is created once as PackedSize(0L) and never replaced. The same state
        // object therefore survives recompositions and is shared by both lambdas below.
        var sizeState = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        if (sizeState === empty) {
            sizeState = StateFactory.mutableStateOf(PackedSize(0L))
            composer.updateRememberedValue(sizeState)
        }
        val size = sizeState as MutableValue
        // The center lambda is rebuilt whenever a different controller instance arrives, so it
        // never captures a stale target.
        val targetChanged = composer.changedInstance(e)
        var center = composer.rememberedValue()
        if (targetChanged || center === empty) {
            center = SelectionOffsetLambda(e, size, 6)
            composer.updateRememberedValue(center)
        }
        val function = center as Function0<*>
        // The size callback depends only on density and the shared size state. A density change
        // rebuilds it; a new controller does not.
        val densityChanged = composer.changed(density)
        var onSize = composer.rememberedValue()
        if (densityChanged || onSize === empty) {
            onSize = DensitySizeLambda(density, size, 2)
            composer.updateRememberedValue(onSize)
        }
        val function1 = onSize as Function1<*, *>
        // For this kind the result is the combined modifier, not Unit.
        val result = ModifierSupport.then(modifier, MagnifierLambda(function, function1, 16))
        // Closes the replace group opened at the top. It must run before returning so the
        // composer's group nesting stays balanced.
        composer.end(false)
        return result
    }

    /**
     * Each branch casts target and p1–p3 to its own types. Composable branches return Unit, kinds
     * 19 and 23 return a modifier, kind 6 returns a Boolean, and kinds 4, 14 and 20 return
     * whatever their library helper returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These shared constants are read once per call and used by several composable branches
        // below.
        val rectangleShape = ClipShapes.RECTANGLE
        val topArrangement = ArrangementTop.TOP
        val nodeFactory = NodeFactories.layoutNode
        val modifier = BaseModifier.instance
        val empty = ComposerDefaults.empty
        when (kind.toInt()) {
            // Draws a grid on a full-size canvas whose line metrics scale with the available
            // width. Bits 1–2 of the changed mask describe scope.
            0 -> {
                val list = target as ArrayList<*>
                val scope = p1 as ConstraintsScope
                val composer = p2 as UiComposer
                var changed = p3 as Int
                // When the scope bits (mask 6) are 0, the caller did not know whether scope
                // changed, so the composer is asked: 4 marks it changed and 2 marks it unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(scope)) 2 else 4
                }
                // Skipping is allowed only when changed and 0x13 equals 18, meaning scope is
                // marked unchanged (2), bit 16 is set and bit 0 is clear. For example, changed 0
                // with a new scope becomes 4, and 4 and 0x13 is 0, so the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Splits the width in pixels into 128 units. For example, 256 px gives unit 2,
                    // f1 14, f2 8, and max = max(3.5, 2) = 3.5. At 64 px, unit is 0.5, f1 is 3.5,
                    // and max is floored at 2.
                    val unit = (composer.consume(CompositionLocals.localDensity) as ScreenDensity).toPx(scope.maxWidth) / 128.0f
                    val f1 = 7.0f * unit
                    val f2 = unit * 4.0f
                    val max = Math.max(f1 / 4.0f, 2.0f)
                    val fillModifier = SizeModifiers.fillMaxSizeModifier
                    // Uses or instead of || so every changed call runs and records its value on
                    // each pass. Short-circuiting would skip records and misalign the later slots.
                    val invalid = composer.changedInstance(list) or composer.changedFloat(f1) or
                            composer.changedFloat(f2) or composer.changedFloat(max)
                    var onDraw = composer.rememberedValue()
                    // The draw lambda is rebuilt when the list instance or any of the three
                    // derived floats changes. Otherwise the remembered one is reused.
                    if (invalid || onDraw === empty) {
                        onDraw = GridDrawLambda(list, f1, f2, max)
                        composer.updateRememberedValue(onDraw)
                    }
                    CanvasDrawing.canvas(fillModifier, onDraw as Function1<*, *>, composer, 6)
                } else {
                    // Skipping keeps what was emitted last time, so nothing is redrawn until an
                    // input changes.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Lays out a column padded by the inner padding in p1. It holds fixed section items
            // separated by 20-high spacers, then a 60-high clickable row whose click is bound to
            // host. Bits 1–2 of the mask track padding.
            1 -> {
                val host = target as ActionTarget
                val padding = p1 as InnerPadding
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(padding)) 2 else 4
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val columnModifier = PaddingModifiers.padding(modifier, padding)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    // Node emission sequence: start a reusable node, create it only while
                    // inserting or else reuse the existing one, then set the measure policy,
                    // locals and key hash before the modifier. Each startReusableNode is matched
                    // by an end(true) further down.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeKeys.setMeasurePolicy
                    NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeKeys.setLocalMap
                    NodeUpdater.set(composer, localMap, setLocalMap)
                    val setKeyHash = ComposeKeys.setKeyHash
                    NodeUpdater.set(composer, keyHash, setKeyHash)
                    NodeUpdater.finishUpdate(composer)
                    val setModifier = ComposeKeys.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    SettingsSections.leadingItem(0, composer)
                    // platformItem is emitted only on API 31 and above. Each branch opens a group
                    // with its own key, so a change in platform branch replaces the group instead
                    // of misreading slots.
                    if (Build.VERSION.SDK_INT >= 31) {
                        composer.startReplaceGroup(294175112)
                        SettingsSections.platformItem(0, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(294231811)
                        composer.end(false)
                    }
                    Spacers.spacer(SizeModifiers.height(modifier, 20.0f), composer, 6)
                    SettingsSections.middleItem(0, composer)
                    Spacers.spacer(SizeModifiers.height(modifier, 20.0f), composer, 6)
                    SettingsSections.trailingItem(0, composer)
                    Spacers.spacer(SizeModifiers.height(modifier, 20.0f), composer, 6)
                    val rowBase = SizeModifiers.height(modifier, 60.0f)
                    val localColors = Theme.localColors
                    val rowBackground = BackgroundModifiers.background(
                        rowBase, (composer.consume(localColors) as AppColors).background, rectangleShape
                    )
                    val hostChanged = composer.changedInstance(host)
                    // The click lambda is rebuilt when host changes, so a tap always reaches the
                    // current host.
                    var onClick = composer.rememberedValue()
                    if (hostChanged || onClick === empty) {
                        onClick = HostClickLambda(host, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    // Clickable is applied before the 16-unit horizontal padding in the chain, so
                    // the padded edges stay inside the clickable and coloured area.
                    val rowModifier = PaddingModifiers.paddingWithDefaults(
                        ClickModifiers.clickableWithDefaults(rowBackground, false, null, null, onClick as Function0<*>, 15),
                        16.0f, 0.0f, 16.0f, 0.0f, 10
                    )
                    val verticalAlignment = Alignments.centerVertically
                    // The row reuses the setters obtained for the column above, with its own
                    // policy, locals, key hash and modifier.
                    val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierSupport.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, rowLocalMap, setLocalMap)
                    UiHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    val title = StringResources.string(2132018684, composer)
                    val titleModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    val fontSize = SpUnits.sp(14)
                    TextComposables.text(
                        title, titleModifier, (composer.consume(localColors) as AppColors).textPrimary, fontSize,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056
                    )
                    // Two end(true) calls close the row node and then the column node, in reverse
                    // order of their starts.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders a watch banner: an 18-size icon, a 6-wide gap, a label chosen by the
            // banner's kind, and a trailing icon. Only bits 0 and 4 of the mask decide skipping;
            // the row scope is not compared.
            2 -> {
                val banner = target as WatchBanner
                val rowScope = p1 as RowLayoutScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val painter = Images.painter(2131232233, 0, composer)
                    val base = BaseModifier.instance
                    ImageComposables.image(painter, null, SizeModifiers.size(base, 18.0f), null, null, 0.0f, null, composer, 440, 120)
                    LayoutSpacers.spacer(composer, SizeModifiers.width(base, 6.0f))
                    val watchKind = banner.kind
                    val detail = banner.detail
                    // SINGLE_ADDRESS formats detail as text. MULTIPLE_ADDRESSES parses detail as a
                    // count that falls back to 0, so "3" gives 3 and "abc" gives 0. Any other kind
                    // throws from inside the composition.
                    val text: String = when (watchKind) {
                        WalletHomeWatchKind.SINGLE_ADDRESS -> {
                            composer.startReplaceGroup(-213166008)
                            val s = StringResources.formatted(2132020180, arrayOf<Any?>(detail), composer)
                            composer.end(false)
                            s
                        }
                        WalletHomeWatchKind.MULTIPLE_ADDRESSES -> {
                            composer.startReplaceGroup(-213162243)
                            val count = detail.toIntOrNull()
                            val s = StringResources.formatted(2132020181, arrayOf<Any?>(count ?: 0), composer)
                            composer.end(false)
                            s
                        }
                        else -> throw ComposeErrors.noBranch(composer, -213168274, false)
                    }
                    // The label is drawn at size 12 in the theme's primary text colour.
                    TextComposables.text(
                        text, null, (composer.consume(Theme.localColors) as AppColors).textPrimary, SpUnits.sp(12),
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    ImageComposables.image(
                        Images.painter(2131232235, 0, composer), null,
                        PaddingModifiers.paddingWithDefaults(base, 4.0f, 0.0f, 0.0f, 0.0f, 14), null, null, 0.0f,
                        null, composer, 440, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Renders a pending banner row: icons, an optional gap, a weighted label chosen by
            // pending kind, and a trailing icon. Bits 1–2 of the mask track rowScope.
            3 -> {
                val banner = target as PendingBanner
                val rowScope = p1 as RowLayoutScope
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(rowScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The icons are always emitted first, even when the banner has no items.
                    BannerComposables.pendingIcons(banner, composer, 8)
                    val items = banner.items
                    val pendingKind = banner.kind
                    val isEmpty = items.isEmpty()
                    val base = BaseModifier.instance
                    // An 8-wide gap follows the icons only when items is non-empty. The helper
                    // receives the group key, and this code closes that group with end(false). The
                    // empty case opens and closes a group with a different key.
                    if (!isEmpty) {
                        ComposeHelpers.groupedWidthSpacer(8.0f, -1355434059, composer, composer, base)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1355373516)
                        composer.end(false)
                    }
                    val detail = banner.detail
                    // Both deposit kinds and MULTIPLE_TRANSACTIONS format detail, and their counts
                    // fall back to 0 when detail is not numeric. SINGLE_TRANSACTION uses a fixed
                    // string through groupedString. Unknown kinds throw.
                    val text: String = when (pendingKind) {
                        WalletHomePendingKind.SINGLE_DEPOSIT -> {
                            composer.startReplaceGroup(438814478)
                            val s = StringResources.formatted(2132017459, arrayOf<Any?>(detail), composer)
                            composer.end(false)
                            s
                        }
                        WalletHomePendingKind.MULTIPLE_DEPOSITS -> {
                            composer.startReplaceGroup(438818402)
                            val count = detail.toIntOrNull()
                            val s = StringResources.formatted(2132017463, arrayOf<Any?>(count ?: 0), composer)
                            composer.end(false)
                            s
                        }
                        WalletHomePendingKind.SINGLE_TRANSACTION ->
                            GroupHelpers.groupedString(composer, 438822945, 2132018277, composer, false)
                        WalletHomePendingKind.MULTIPLE_TRANSACTIONS -> {
                            composer.startReplaceGroup(438826598)
                            val count = detail.toIntOrNull()
                            val s = StringResources.formatted(2132018282, arrayOf<Any?>(count ?: 0), composer)
                            composer.end(false)
                            s
                        }
                        else -> throw ComposeErrors.noBranch(composer, 438812654, false)
                    }
                    val color = (composer.consume(Theme.localColors) as AppColors).textPrimary
                    val fontSize = SpUnits.sp(13)
                    val fontWeight = FontWeights.medium
                    // weighted(base, false) makes the text take the row's remaining width, which
                    // leaves room for the trailing icon.
                    TextComposables.text(
                        text, rowScope.weighted(base, false), color, fontSize, fontWeight, null, 0L, null, 0L, 2,
                        false, 1, 0, null, null, composer, 199680, 3120, 120784
                    )
                    // The trailing icon, padded and offset by 4, is drawn for the four pending
                    // kinds handled above. Each outcome uses its own group key.
                    if (pendingKind != WalletHomePendingKind.SINGLE_DEPOSIT && pendingKind != WalletHomePendingKind.MULTIPLE_DEPOSITS
                        && pendingKind != WalletHomePendingKind.SINGLE_TRANSACTION
                        && pendingKind != WalletHomePendingKind.MULTIPLE_TRANSACTIONS
                    ) {
                        composer.startReplaceGroup(-1354766412)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1354999935)
                        ImageComposables.image(
                            Images.painter(2131231602, 0, composer), null,
                            OffsetModifiers.offsetWithDefaults(
                                PaddingModifiers.paddingWithDefaults(base, 2.0f, 0.0f, 0.0f, 0.0f, 14), 4.0f, 0.0f, 2
                            ),
                            null, null, 0.0f, null, composer, 440, 120
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Handles kind 4. It forwards to a static helper on BufferedChannel with the select
            // instance from p1, passes p2 and p3 through unchanged, and returns the helper's
            // result as is.
            4 -> return BufferedChannel.c(target as BufferedChannel<*>, p1 as SelectInstance<*>, p2, p3)
            // Builds two titled sections, each with one item. Each item's click lambda is
            // remembered with a key on actions and context, and its task is remembered with a key
            // on actions only. ContextActionLambda gets 1 for the first section and 0 for the
            // second.
            5 -> {
                val actions = target as ItemActions
                val columnScope = p1 as ColumnLayoutScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val context = composer.consume(AlignmentHolder.localContext) as Context
                    SectionItems.title(StringResources.string(2132019890, composer), composer, 0)
                    // or keeps both changedInstance calls running every pass so the composer's
                    // recorded values stay aligned.
                    val firstChanged = composer.changedInstance(actions) or composer.changedInstance(context)
                    var onFirstClick = composer.rememberedValue()
                    if (firstChanged || onFirstClick === empty) {
                        onFirstClick = ContextActionLambda(actions, context, 1)
                        composer.updateRememberedValue(onFirstClick)
                    }
                    val firstClick = onFirstClick as Function0<*>
                    val firstTaskChanged = composer.changedInstance(actions)
                    var firstTask = composer.rememberedValue()
                    if (firstTaskChanged || firstTask === empty) {
                        // The task is created with a null second argument and reused until a
                        // different actions instance arrives.
                        firstTask = PrimaryItemTask(actions, null)
                        composer.updateRememberedValue(firstTask)
                    }
                    SectionItems.item(firstClick, firstTask as Function2<*, *, *>, composer, 0)
                    SectionItems.title(StringResources.string(2132019889, composer), composer, 0)
                    val secondChanged = composer.changedInstance(actions) or composer.changedInstance(context)
                    var onSecondClick = composer.rememberedValue()
                    if (secondChanged || onSecondClick === empty) {
                        onSecondClick = ContextActionLambda(actions, context, 0)
                        composer.updateRememberedValue(onSecondClick)
                    }
                    val secondClick = onSecondClick as Function0<*>
                    val secondTaskChanged = composer.changedInstance(actions)
                    // The remembered slots are read in the same fixed order on every pass: first
                    // click, first task, second click, second task.
                    var secondTask = composer.rememberedValue()
                    if (secondTaskChanged || secondTask === empty) {
                        secondTask = SecondaryItemTask(actions, null)
                        composer.updateRememberedValue(secondTask)
                    }
                    SectionItems.item(secondClick, secondTask as Function2<*, *, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Handles a request to set the selection to start..end on a text field node. It
            // returns true only when a new, in-range selection was dispatched.
            6 -> {
                val node = target as TextFieldNode
                var start = p1 as Int
                var end = p2 as Int
                val isOriginal = p3 as Boolean
                // Offsets in transformed coordinates are mapped back through offsetMapping first.
                // When isOriginal is true they are used as given.
                if (!isOriginal) {
                    start = node.offsetMapping.toOriginal(start)
                    end = node.offsetMapping.toOriginal(end)
                }
                val handled: Boolean
                if (node.enabled) {
                    // selection packs start in its high 32 bits and end in its low 32 bits, so
                    // 0x0000000300000007 means start 3 and end 7. A request equal to the current
                    // selection changes nothing and returns false.
                    val selection = node.value.selection
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie in 0..text length inclusive, either order allowed.
                        // With text length 5, (5, 2) is accepted, while (2, 6) hides the toolbar
                        // and handles and returns false.
                        if (Math.min(start, end) >= 0
                            && Math.max(start, end) <= node.value.annotated.text.length
                        ) {
                            // A non-empty range given in transformed coordinates enters selection
                            // mode. A collapsed range, or any request in original coordinates,
                            // hides the toolbar and handles instead.
                            if (!isOriginal && start != end) {
                                node.selectionManager.enterSelection(true)
                            } else {
                                val manager = node.selectionManager
                                manager.setShowFloatingToolbar(false)
                                manager.setHandleState(HandleState.None)
                            }
                            // The new value keeps the current annotated text and packs the
                            // requested range. It is sent through onValueChange rather than
                            // written to the node directly.
                            node.state.onValueChange.invoke(TextValue(node.value.annotated, RangePacker.pack(start, end), null))
                            handled = true
                        } else {
                            val manager = node.selectionManager
                            manager.setShowFloatingToolbar(false)
                            manager.setHandleState(HandleState.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    // A disabled field never changes selection and always reports false.
                    handled = false
                }
                return handled
            }
            // Shows the option's label resource as plain text with default styling.
            7 -> {
                val option = target as ExpiryOption
                val rowScope = p1 as RowLayoutScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.string(option.labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Picks a plural string by the set's size and also inserts that size as the format
            // argument. For example, three selected entries choose the form for 3 and show 3, in
            // white.
            8 -> {
                val set = target as Set<*>
                val rowScope = p1 as RowLayoutScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.plural(2131886091, set.size, arrayOf<Any?>(set.size), composer), null,
                        Colors.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Lays out a horizontally scrolling row with one chip per list item. Chip width is
            // shared evenly, with a minimum. Bits 1–2 of the mask track scope.
            9 -> {
                val list = target as List<*>
                val scope = p1 as ConstraintsScope
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // Subtracts 16 (the 8 passed twice to paddingSymmetric) and a 3-wide gap
                    // between each pair of chips, then divides by the count. For example, width
                    // 360 with 4 chips gives (360 − 16 − 9) / 4 = 83.75.
                    var chipWidth = (scope.maxWidth - 16.0f - (list.size - 1) * 3.0f) / list.size
                    // Widths at or below 72 are raised to 72. For example, 6 chips at width 360
                    // would get about 54.8, so they become 72, overflow, and the horizontal scroll
                    // takes over.
                    if (DpMath.compare(chipWidth, 72.0f) <= 0) {
                        chipWidth = 72.0f
                    }
                    val rowModifier = PaddingModifiers.paddingSymmetric(
                        ScrollModifiers.horizontalScroll(
                            SizeModifiers.fillMaxWidth(modifier, 1.0f), ScrollModifiers.rememberScrollState(composer), false
                        ),
                        8.0f, 8.0f
                    )
                    val rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, Alignments.top, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierSupport.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, ComposeKeys.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeKeys.setLocalMap)
                    NodeUpdater.set(composer, keyHash, ComposeKeys.setKeyHash)
                    NodeUpdater.finishUpdate(composer)
                    // The helper receives the modifier setter, a group key and the list. The
                    // returned iterator drives the per-chip loop.
                    val iterator = LayoutHelpers.setModifierAndIterate(composer, materialized, ComposeKeys.setModifier, -1495609910, list)
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val next = index + 1
                        if (index < 0) {
                            CollectionErrors.indexOverflow()
                            throw NullPointerException()
                        }
                        val chip = item as ChipItem
                        Chips.chip(
                            chip.text, SizeModifiers.widthInWithDefaults(modifier, chipWidth, 0.0f, 2), chip.backgroundColor,
                            14.0f, 6.0f, SpUnits.sp(13), chip.textColor, composer, 224256, 0
                        )
                        // A 3-wide spacer follows every chip except the last, and the last opens
                        // an empty group with another key, so each item closes one group with
                        // end(false).
                        if (index != list.size - 1) {
                            ComposeHelpers.groupedWidthSpacer(3.0f, 1717826942, composer, composer, modifier)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1717934574)
                            composer.end(false)
                        }
                        index = next
                    }
                    // Closes a group with end(false) and then the row node started above with
                    // end(true).
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Replaces the current screen with ImportingWalletFragment, carrying the key, chain
            // id, optional wallet name, the detail screen's mode and a from-detail flag.
            10 -> {
                val detail = target as WalletSecurityDetailFragment
                val chainId = p1 as String
                val key = p2 as String
                val walletName = p3 as String?
                val fragmentManager = detail.N()
                val transaction = fragmentManager.beginTransaction()
                val mode = detail.mode
                val fragment: Fragment = ImportingWalletFragment()
                val bundle = Helpers.bundleOf("arg_key", key, "arg_chain_id", chainId)
                // When walletName is null, arg_wallet_name is left out of the bundle rather than
                // stored as null.
                if (walletName != null) {
                    bundle.putString("arg_wallet_name", walletName)
                }
                // The mode is stored by its ordinal, so the reading side depends on the enum's
                // constant order.
                bundle.putInt("arg_mode", mode.ordinal)
                bundle.putBoolean("arg_from_detail", true)
                fragment.arguments = bundle
                // replace swaps whatever the container holds for this fragment under the tag
                // importing. commit schedules the transaction rather than running it immediately.
                transaction.replace(2131362341, fragment, "importing")
                transaction.commit()
                return Unit
            }
            // Builds an app card that shares an address and sends it through the sheet's callback.
            // After that it calls i1, whether or not a callback exists.
            11 -> {
                val sheet = target as ShareAddressBottomSheet
                val chainName = p1 as String
                val address = p2 as String
                val label = p3 as String
                val callback = sheet.callback
                // With no callback, no card is built or sent.
                if (callback != null) {
                    val account = SessionStore.account()
                    val fullName = account?.fullName()
                    val account1 = SessionStore.account()
                    // The description combines the label, the chain name, and the account's full
                    // name followed by its identity number in parentheses. The account is read
                    // twice, once for each part.
                    val description = sheet.getString(
                        2132019577, label, chainName,
                        StringJoin.concat(fullName, "(", account1?.identityNumber(), ")")
                    ).toString()
                    val actionLabel = sheet.getString(2132019575)
                    // The card's single action carries the address and a fixed colour.
                    val actions = Lists.of(CardAction(actionLabel, "#3D75E3", address))
                    val title = sheet.getString(2132019398)
                    val shareable = true
                    val card = AppCard(
                        "YOUR_APP_ID", null, null, null, title, description, null, null,
                        shareable, actions
                    )
                    // The card is serialised to JSON, and the JSON string becomes the content of
                    // an app-card forward message.
                    val content = JsonHolder.serializer.toJson(card)
                    val category = MessageCategories.Category.appCard
                    callback.invoke(ForwardMessage(category, content))
                }
                sheet.i1()
                return Unit
            }
            // Wraps content in a plain column node. content runs as the column's child, between
            // the node setup and its end(true).
            12 -> {
                val content = target as ColumnContent
                val itemScope = p1 as ItemScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierSupport.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, ComposeKeys.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeKeys.setLocalMap)
                    NodeUpdater.set(composer, keyHash, ComposeKeys.setKeyHash)
                    NodeUpdater.finishUpdate(composer)
                    NodeUpdater.set(composer, materialized, ComposeKeys.setModifier)
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Passes straight through to the content lambda when the mask allows running; the row
            // scope is not used.
            13 -> {
                val content = target as Function2<Any?, Any?, *>
                val rowScope = p1 as RowLayoutScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    content.invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Handles kind 14. It forwards to a static helper on MutexImpl with the select
            // instance from p1, passes p2 and p3 through unchanged, and returns the helper's
            // result as is.
            14 -> return MutexImpl.b(target as MutexImpl, p1 as SelectInstance<*>, p2, p3)
            15 -> {
                val fragment = target as KeyInputFragment
                val first = p1 as String
                val second = p2 as String
                val third = p3 as String
                // The scope comes from the fragment's view lifecycle, not the fragment's own
                // lifecycle, and the three strings are handed to KeyInputTask unchanged.
                LifecycleScopes.coroutineScope(fragment.viewLifecycleOwner.lifecycle)
                    .launch(LaunchContexts.shared, block = KeyInputTask(fragment, first, second, third, null))
                return Unit
            }
            // Decorates a text field with a hint and then draws the inner field. Here bits 1–2 of
            // the mask describe innerField, which is compared by instance.
            16 -> {
                val value = target as TextValue
                val innerField = p1 as Function2<Any?, Any?, *>
                val composer = p2 as UiComposer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(innerField)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The hint is composed only while the text is blank, for example empty or only
                    // spaces. Each case has its own group key so the slot layout stays consistent.
                    if (value.annotated.text.isBlank()) {
                        composer.startReplaceGroup(-1666463810)
                        val hint = StringResources.string(2132019765, composer)
                        val fontSize = SpUnits.sp(18)
                        TextComposables.text(
                            hint, null, (composer.consume(Theme.localColors) as AppColors).textSecondary, fontSize,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1666203534)
                        composer.end(false)
                    }
                    // changed and 0xe forwards only innerField's bits to it; for example, 0x14
                    // becomes 4.
                    innerField.invoke(composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> return importPrivateKey(p1, p2, p3)
            // Shows a white label whose resource depends on whether the fragment's current step is
            // Done.
            18 -> {
                val fragment = target as ReferralBindPreviewBottomSheetDialogFragment
                val rowScope = p1 as RowLayoutScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        StringResources.string(
                            if (fragment.currentStep() == ReferralBindPreviewBottomSheetDialogFragment.Step.Done) 2132017477
                            else 2132017594, composer
                        ),
                        null, Colors.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 384, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Mirrors bindSelection for a text selection owner: the same three remembered slots in
            // the same order, with the owner keying the center lambda and density keying the size
            // callback. The result is the combined modifier.
            19 -> {
                val owner = target as TextSelectionOwner
                val baseModifier = p1 as UiModifier
                val composer = p2 as UiComposer
                p3 as Int
                composer.startReplaceGroup(-1914520728)
                val density = composer.consume(CompositionLocals.localDensity) as ScreenDensity
                var sizeState = composer.rememberedValue()
                if (sizeState === empty) {
                    sizeState = StateFactory.mutableStateOf(PackedSize(0L))
                    composer.updateRememberedValue(sizeState)
                }
                val size = sizeState as MutableValue
                val ownerChanged = composer.changedInstance(owner)
                var center = composer.rememberedValue()
                if (ownerChanged || center === empty) {
                    center = OwnerOffsetLambda(owner, size, 24)
                    composer.updateRememberedValue(center)
                }
                val function = center as Function0<*>
                val densityChanged = composer.changed(density)
                var onSize = composer.rememberedValue()
                if (densityChanged || onSize === empty) {
                    onSize = DensitySizeLambda(density, size, 0)
                    composer.updateRememberedValue(onSize)
                }
                val function1 = onSize as Function1<*, *>
                val result = ModifierSupport.then(baseModifier, MagnifierLambda(function, function1, 16))
                composer.end(false)
                return result
            }
            // Handles kind 20. It passes the throwable, Unit and coroutine context straight to a
            // static helper on SemaphoreAndMutexImpl and returns its result.
            20 -> return SemaphoreAndMutexImpl.a(
                target as SemaphoreAndMutexImpl, p1 as Throwable, p2 as Unit,
                p3 as CoroutineContext
            )
            // Shows a quiz-result bottom sheet. Whether the answer was correct travels in the
            // arguments bundle.
            21 -> {
                val fragment: Fragment = target as SetupPinFragment
                val isCorrect = p1 as Boolean
                val primaryAction = p2 as Function0<*>
                val secondaryAction = p3 as Function0<*>
                val dialog = QuizResultBottomSheetDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("args_is_correct", isCorrect)
                dialog.arguments = bundle
                // Both actions are set as properties after construction rather than through the
                // bundle, so they are not part of the saved arguments.
                dialog.primaryAction = primaryAction
                dialog.secondaryAction = secondaryAction
                dialog.show(fragment.N(), "QuizResultBottomSheetDialogFragment")
                return Unit
            }
            22 -> return openUnstake(p1, p2, p3)
            23 -> return bindSelection(p1, p2, p3)
            else -> {
                // Any kind outside 0–23, including negative bytes, lands here and renders a user
                // profile header inside a full-width column.
                val user = target as User
                val columnScope = p1 as ColumnLayoutScope
                val composer = p2 as UiComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val localColors = Theme.localColors
                    val columnModifier = SizeModifiers.fillMaxWidth(
                        BackgroundModifiers.background(modifier, (composer.consume(localColors) as AppColors).background, rectangleShape),
                        1.0f
                    )
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, ComposeKeys.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, ComposeKeys.setLocalMap)
                    NodeUpdater.set(composer, keyHash, ComposeKeys.setKeyHash)
                    NodeUpdater.finishUpdate(composer)
                    NodeUpdater.set(composer, materialized, ComposeKeys.setModifier)
                    Spacers.spacer(SizeModifiers.height(modifier, 42.0f), composer, 6)
                    // A 92-size avatar sits between two spacers, 42 above and 12 below.
                    Images.avatar(user, 92.0f, composer, 56)
                    Spacers.spacer(SizeModifiers.height(modifier, 12.0f), composer, 6)
                    val fullName = user.fullName
                    // A null full name renders as an empty string rather than failing.
                    val name = fullName ?: ""
                    val nameModifier = SizeModifiers.widthIn(modifier, 0.0f, 280.0f)
                    val nameSize = SpUnits.sp(18)
                    TextComposables.text(
                        name, nameModifier, (composer.consume(localColors) as AppColors).textPrimary, nameSize,
                        null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120816
                    )
                    Spacers.spacer(SizeModifiers.height(modifier, 8.0f), composer, 6)
                    // The identity number is inserted into a formatted resource string and drawn
                    // in the secondary colour.
                    val idText = StringResources.formatted(2132018781, arrayOf<Any?>(user.identityNumber), composer)
                    val idSize = SpUnits.sp(14)
                    TextComposables.text(
                        idText, null, (composer.consume(localColors) as AppColors).textSecondary, idSize, null, null,
                        0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818
                    )
                    ColumnHelpers.spacerAndEndNode(modifier, 42.0f, composer, 6, true)
                    Spacers.spacer(SizeModifiers.height(modifier, 8.0f), composer, 6)
                    val context = composer.consume(AlignmentHolder.localContext) as Context
                    // highlights holds the one substring of linkText to be styled as a link. The
                    // click lambda is rebuilt when the context instance or that string changes.
                    val highlights = arrayOfNulls<String>(1)
                    val highlight = StringResources.string(2132018903, composer)
                    highlights[0] = highlight
                    val linkModifier = PaddingModifiers.paddingSymmetricWithDefaults(modifier, 16.0f, 0.0f, 2)
                    val linkText = StringResources.string(2132019905, composer)
                    val linkSize = SpUnits.sp(12)
                    val linkColor = (composer.consume(localColors) as AppColors).textSecondary
                    // The style carries only the colour and the size; the last argument sets which
                    // fields fall back to defaults.
                    val style = TextStyleSpec(linkColor, linkSize, null, 0L, 0L, null, 0, 0L, null, 16777212)
                    val invalid = composer.changedInstance(context) or composer.changed(highlight)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = LinkClickLambda(context, highlight, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    LinkText.highlightText(linkModifier, linkText, highlights, null, style, onClick as Function1<*, *>, composer, 6)
                    Spacers.spacer(SizeModifiers.height(modifier, 16.0f), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
